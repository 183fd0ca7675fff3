package com.teldelor.demo.tools.analytics.db

class DbRepositoryImpl(private val db: AnalyticDatabase) : DbRepository {

    override fun saveInfo(entity: AnalyticEntity) = db.analyticDAO().insert(entity)

    override fun info(prepared: Boolean): List<AnalyticEntity> = db.analyticDAO().getAll(prepared)

    override fun updatePrepared(ids: List<Long>) = db.analyticDAO().setPrepared(ids)

    override fun removeItemsByIdList(ids: List<Long>) = db.analyticDAO().deleteByIds(ids)

    override fun addTiming(entity: AnalyticTimingEntity) = db.timingDAO().insert(entity)

    override fun deleteTiming(uuid: String) = db.timingDAO().deleteByUUID(uuid)

    override fun timingToSend(): List<AnalyticTimingEntity> = db.timingDAO().getAll()
}
