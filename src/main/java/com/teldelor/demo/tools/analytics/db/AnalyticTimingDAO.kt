package com.teldelor.demo.tools.analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AnalyticTimingDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg event: AnalyticTimingEntity)

    @Query("DELETE FROM timing WHERE uuid=:id")
    fun deleteByUUID(id: String?)

    @Query("DELETE FROM timing")
    fun deleteAll()

    @Query("SELECT * FROM timing")
    fun getAll(): List<AnalyticTimingEntity>
}
