/*
 * Forwards each list deduplicated and in first-occurrence order; an empty list is forwarded as
 * empty.
 */
package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.FlowCollector

class DbRepositoryRoomDistinctSessionDatesCollector(private val collector: FlowCollector<List<Long>>) : FlowCollector<List<Long>> {

  override suspend fun emit(value: List<Long>) {
    collector.emit(value.distinct())
  }
}
