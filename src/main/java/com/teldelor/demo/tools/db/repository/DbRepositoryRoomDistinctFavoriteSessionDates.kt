/*
 * Wraps a flow of Long lists so that every list it emits reaches the downstream collector with
 * duplicate values removed.
 */
package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DbRepositoryRoomDistinctFavoriteSessionDates(private val flow: Flow<List<Long>>) : Flow<List<Long>> {
  override suspend fun collect(collector: FlowCollector<List<Long>>) {
    flow.collect(DbRepositoryRoomDistinctFavoriteSessionDatesCollector(collector))
  }
}
