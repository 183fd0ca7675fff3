package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper

@Dao
abstract class StandDAO : BaseDAO<StandEntity>() {

    @Query("SELECT hall.title AS hall, stand.title AS stand FROM stand LEFT JOIN hall ON hall.id = stand.hall WHERE stand.exhibitor IN (:exhibitors)")
    abstract fun titlesForExhibitors(exhibitors: List<Long>): List<StandTitleHelper>

    @Query("SELECT hall.title FROM stand INNER JOIN hall ON hall.id = stand.hall WHERE stand.title = :stand LIMIT 1")
    abstract fun hallTitle(stand: String): String?
}
