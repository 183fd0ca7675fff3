/*
 * Inserts one content entity through the DAO that matches its subtype, image or media; content of
 * any other type is not saved.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.ContentEntity

class DbRepositoryRoomSaveContent(private val content: ContentEntity, private val room: DbRepositoryRoom) {
    suspend operator fun invoke() {
    if (content is ContentEntity.ContentImageEntity) {
        room.db.contentImageDAO().insert(content)
    } else if (content is ContentEntity.ContentMediaEntity) {
        room.db.contentMediaDAO().insert(content)
    }
}
}
