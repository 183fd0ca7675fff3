/*
 * Room queries for analytics rows, which are selected by their prepared flag and marked prepared
 * or deleted in batches by id.
 */
package com.teldelor.demo.tools.analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AnalyticDAO {

    @Insert
    fun insert(entity: AnalyticEntity)

    @Query("SELECT * FROM analytic WHERE prepared = :prepared")
    fun getAll(prepared: Boolean): List<AnalyticEntity>

    /**
     * An empty id list changes no rows.
     */
    @Query("UPDATE analytic SET prepared = 1 WHERE id IN (:ids)")
    fun setPrepared(ids: List<Long>)

    @Query("DELETE FROM analytic WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Long>)
}
