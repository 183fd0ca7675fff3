package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.ContentEntity

class DbRepositoryRoomSaveContents(private val list: List<ContentEntity>, private val room: DbRepositoryRoom) {
    suspend operator fun invoke() {
    // Other ContentEntity subtypes are dropped; an empty list still makes one insert call with two
    // empty lists.
    val images = list.filterIsInstance<ContentEntity.ContentImageEntity>()
    val media = list.filterIsInstance<ContentEntity.ContentMediaEntity>()
    // Both images and media are handed to the image DAO in one call
    room.db.contentImageDAO().insert(images, media)
}
}
