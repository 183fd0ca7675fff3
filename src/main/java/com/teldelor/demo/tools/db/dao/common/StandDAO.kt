/*
 * Read-only queries over the stand table that join halls and exhibitors to get display names.
 * titlesForExhibitors and hallTitle return once, while the floor-plan Flow and the exhibitor-stand
 * Flow re-emit whenever Room sees their tables change.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.floorplan.floorPlanVisiglobe.ExhibitorStand
import com.teldelor.demo.floorplan.mapsindoor.StandAccountsHelper
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StandDAO : BaseDAO<StandEntity>() {

    /**
     * The LEFT JOIN keeps stands with no matching hall and gives them a null hall. An empty
     * exhibitors list matches nothing.
     */
    @Query("SELECT hall.title AS hall, stand.title AS stand FROM stand LEFT JOIN hall ON hall.id = stand.hall WHERE stand.exhibitor IN (:exhibitors)")
    abstract fun titlesForExhibitors(exhibitors: List<Long>): List<StandTitleHelper>

    /**
     * Because of the INNER JOIN, a stand with no hall yields null, just as an unknown title does.
     * If several stands share the title, LIMIT 1 returns any one of them.
     */
    @Query("SELECT hall.title FROM stand INNER JOIN hall ON hall.id = stand.hall WHERE stand.title = :stand LIMIT 1")
    abstract fun hallTitle(stand: String): String?

    @Transaction
    @Query("SELECT * FROM stand")
    abstract fun floorPlanStands(): Flow<List<StandAccountsHelper>>

    /**
     * The LEFT JOIN keeps stands with no exhibitor, and their exhibitorTitle and slug are null.
     */
    @Query("SELECT stand.title AS standTitle, exhibitor.company AS exhibitorTitle, exhibitor.slug AS slug FROM stand LEFT JOIN exhibitor ON exhibitor.id = stand.exhibitor")
    abstract fun exhibitorStandList(): Flow<List<ExhibitorStand>>
}
