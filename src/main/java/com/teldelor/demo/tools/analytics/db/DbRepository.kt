package com.teldelor.demo.tools.analytics.db

/**
 * Storage of analytics actions (sent in batches by the worker) and timing entries (sent through
 * the socket until acknowledged).
 */
interface DbRepository {
    fun saveInfo(entity: AnalyticEntity)
    fun info(prepared: Boolean): List<AnalyticEntity>
    fun updatePrepared(ids: List<Long>)
    fun removeItemsByIdList(ids: List<Long>)
    fun addTiming(entity: AnalyticTimingEntity)
    fun deleteTiming(uuid: String)
    fun timingToSend(): List<AnalyticTimingEntity>
}
