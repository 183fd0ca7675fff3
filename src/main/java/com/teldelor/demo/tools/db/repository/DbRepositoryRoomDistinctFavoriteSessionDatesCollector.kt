package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.FlowCollector

class DbRepositoryRoomDistinctFavoriteSessionDatesCollector<T>(private val collector: FlowCollector<List<Long>>) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    val it = value as List<Long>
    // Each upstream list yields exactly one downstream emission, in upstream order.
    val _transform = it.distinct()
    collector.emit(_transform)
  }
}
