/*
 * DAO for content images, with reads scoped to one exhibitor or to all images, and a combined
 * write for images and media.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContentImageDAO : BaseDAO<ContentEntity.ContentImageEntity>() {

    /**
     * Both lists go through one generated method that Room runs as a single transaction; each list
     * is written to its own entity's table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(images: List<ContentEntity.ContentImageEntity>, media: List<ContentEntity.ContentMediaEntity>)

    /**
     * Only images linked to the exhibitor through relation_exhibitor_image are returned; the Flow
     * re-emits on changes to either table.
     */
    @Query("SELECT content_image.* FROM content_image INNER JOIN relation_exhibitor_image AS r ON r.content = content_image.id WHERE r.exhibitor = :exhibitor")
    abstract fun byExhibitor(exhibitor: Long): Flow<List<ContentEntity.ContentImageEntity>>

    /**
     * Emits every image row whenever the table changes.
     */
    @Query("SELECT * FROM content_image")
    abstract fun all(): Flow<List<ContentEntity.ContentImageEntity>>
}
