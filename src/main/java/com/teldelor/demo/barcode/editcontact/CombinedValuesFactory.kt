/*
 * Supplies a null-filled array with one slot per source flow for combining.
 */
package com.teldelor.demo.barcode.editcontact

import kotlinx.coroutines.flow.Flow

internal class CombinedValuesFactory(private val flows: Array<Flow<Any?>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
