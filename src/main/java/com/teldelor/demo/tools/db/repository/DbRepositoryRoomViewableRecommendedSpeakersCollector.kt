package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies filterViewProfile to every upstream account list, using the config and exclusions fixed
 * at construction.
 */
class DbRepositoryRoomViewableRecommendedSpeakersCollector<T>(
    private val collector: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<Long>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Upstream must emit List<Account>; the generic T carries no check, so this cast relies on
        // that contract.
        val _transform = (value as List<Account>).filterViewProfile(config, excluded)
        collector.emit(_transform)
    }
}
