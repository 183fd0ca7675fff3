/*
 * Observes the user's media rows and their progress rows as two separate Flows.
 * UserProgressDAO.updateMediaFavorite inserts and deletes entities of both types.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaProgressEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMediaDAO : BaseDAO<UserMediaEntity>() {

    @Query("SELECT * FROM user_media")
    abstract fun all(): Flow<List<UserMediaEntity>>

    /**
     * Re-emits the full list every time the progress table changes.
     */
    @Query("SELECT * FROM user_media_progress")
    abstract fun progress(): Flow<List<UserMediaProgressEntity>>
}
