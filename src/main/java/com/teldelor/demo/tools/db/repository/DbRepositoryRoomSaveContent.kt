package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.ContentEntity

class DbRepositoryRoomSaveContent(private val content: ContentEntity, private val room: DbRepositoryRoom) {
    suspend operator fun invoke() {
    val it = this.content
    // Only image and media entities are stored; any other ContentEntity subtype is skipped without
    // error.
    if (it is ContentEntity.ContentImageEntity) {
        room.db.contentImageDAO().insert(it)
    } else if (it is ContentEntity.ContentMediaEntity) {
        room.db.contentMediaDAO().insert(it)
    }
}
}
