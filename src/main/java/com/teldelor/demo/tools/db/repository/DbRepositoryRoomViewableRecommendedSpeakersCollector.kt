/*
 * Applies filterViewProfile to each emitted account list, using the stored config (which may be
 * null) and the excluded values, then forwards the result downstream.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

class DbRepositoryRoomViewableRecommendedSpeakersCollector(
    private val collector: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<Long>
) : FlowCollector<List<Account>> {

    override suspend fun emit(value: List<Account>) {
        collector.emit(value.filterViewProfile(config, excluded))
    }
}
