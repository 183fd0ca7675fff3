package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo

/** A stand's title with its hall's title. */
data class StandTitleHelper(
    @ColumnInfo(name = "hall")
    val hall: String?,
    @ColumnInfo(name = "stand")
    val stand: String?,
)
