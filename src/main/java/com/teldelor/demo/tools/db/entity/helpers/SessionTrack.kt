package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo

/** A session track (session category) as the filters list it. */
data class SessionTrack(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "order_num")
    val order: Int,
)
