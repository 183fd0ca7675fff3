package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo

/** A product as the meeting request lists it. */
data class ProductSimpleDbModel(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "signature")
    val signature: String,
)
