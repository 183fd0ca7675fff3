/*
 * DAO for content media rows, read per exhibitor, all at once, or by id.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAO
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContentMediaDAO : BaseDAO<ContentEntity.ContentMediaEntity>() {

    /**
     * Joins through relation_exhibitor_media, so unlinked media never appear.
     */
    @Query("SELECT content_media.* FROM content_media INNER JOIN relation_exhibitor_media AS r ON r.content = content_media.id WHERE r.exhibitor = :exhibitor")
    abstract fun byExhibitor(exhibitor: Long): Flow<List<ContentEntity.ContentMediaEntity>>

    /**
     * Flow of the whole table, re-emitted after each change.
     */
    @Query("SELECT * FROM content_media")
    abstract fun all(): Flow<List<ContentEntity.ContentMediaEntity>>

    /**
     * Blocking lookup; null when no media row has that id.
     */
    @Query("SELECT * FROM content_media WHERE id = :id")
    abstract fun byId(id: Long): ContentEntity.ContentMediaEntity?
}
