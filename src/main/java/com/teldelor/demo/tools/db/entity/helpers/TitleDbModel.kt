package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo
import androidx.room.Ignore

/** An account's name, for lists that show names only. */
data class TitleDbModel(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "firstName")
    val firstName: String?,
    @ColumnInfo(name = "lastName")
    val lastName: String?,
) {
    @Ignore
    val title: String = listOfNotNull(firstName, lastName).joinToString(" ")
}
