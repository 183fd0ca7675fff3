/*
 * Hall DAO exposing all halls as a Flow sorted by title.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.HallEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class HallDAO : BaseDAO<HallEntity>() {

    /**
     * Re-emits the sorted list whenever the hall table changes.
     */
    @Query("SELECT * FROM hall ORDER BY title")
    abstract fun halls(): Flow<List<HallEntity>>
}
