/*
 * Holds the recommendation table, which is only ever rewritten as a whole.
 */
package com.teldelor.demo.tools.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.user.RecommendEntity

@Dao
abstract class RecomDAO : BaseDAO<RecommendEntity>() {

    @Query("DELETE FROM user_recomendations")
    abstract fun deleteAll()

    /**
     * Empties and refills the table in one transaction; an empty list leaves it empty.
     */
    @Transaction
    open fun updateAll(recommendations: List<RecommendEntity>) {
        deleteAll()
        insert(recommendations)
    }
}
