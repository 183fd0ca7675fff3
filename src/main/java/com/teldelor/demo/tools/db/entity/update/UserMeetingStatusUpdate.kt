package com.teldelor.demo.tools.db.entity.update

import androidx.room.ColumnInfo

data class UserMeetingStatusUpdate(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "status")
    val status: String
)
