/*
 * Wraps a flow of recommended-visitor account lists so that each list is filtered by
 * filterViewProfile before the caller receives it.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DbRepositoryRoomViewableRecommendedVisitors(private val flow: Flow<List<Account>>, private val config: Config?, private val excluded: List<Long>) : Flow<List<Account>> {
  override suspend fun collect(collector: FlowCollector<List<Account>>) {
    // Every collection builds its own filtering collector around the caller's collector, passing
    // the same config and excluded values.
    flow.collect(DbRepositoryRoomViewableRecommendedVisitorsCollector(collector, config, excluded))
  }
}
