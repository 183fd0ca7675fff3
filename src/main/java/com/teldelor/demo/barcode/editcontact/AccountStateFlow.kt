/*
 * Merges the source flows through the coroutines library's internal combiner, which the file-level
 * suppression makes callable; array positions follow the order of the flows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

internal class AccountStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val contact: Account,
    private val model: EditContactViewModel
) : Flow<Any?> {
    /**
     * Each collection runs its own combination, so every collector triggers its own view model
     * writes.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.combineInternal(
            flows,
            CombinedValuesFactory(flows),
            { os ->
                combineAccountState(os, contact, model)
            }
        )
    }
}
