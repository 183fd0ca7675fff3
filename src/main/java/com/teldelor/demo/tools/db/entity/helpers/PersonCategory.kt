package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo

/** A category with the number of accounts that hold it. */
data class PersonCategory(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "parent")
    val parent: Long?,
    @ColumnInfo(name = "items")
    val items: Int,
)
