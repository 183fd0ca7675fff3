/*
 * Observes the user's image rows and their progress rows as two separate Flows.
 * UserProgressDAO.updateImageFavorite inserts and deletes entities of both types.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.user.UserImageEntity
import com.teldelor.demo.tools.db.entity.user.UserImageProgressEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserImageDAO : BaseDAO<UserImageEntity>() {

    @Query("SELECT * FROM user_image")
    abstract fun all(): Flow<List<UserImageEntity>>

    /**
     * Re-emits the full list every time the progress table changes.
     */
    @Query("SELECT * FROM user_image_progress")
    abstract fun progress(): Flow<List<UserImageProgressEntity>>
}
