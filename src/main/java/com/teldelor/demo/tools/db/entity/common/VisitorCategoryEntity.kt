/*
 * Room row for a visitor category whose four flags all default to false, so a category stored
 * without them hides nothing and leaves table meetings off. Account reaches it through its
 * category column, which it also exposes as accountCategory.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "visitor_category",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
data class VisitorCategoryEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "hide_meetings")
    var hideMeetings: Boolean = false,
    @ColumnInfo(name = "hide_matchmaking")
    var hideMatchmaking: Boolean = false,
    @ColumnInfo(name = "hide_delegates")
    var hideDelegates: Boolean = false,
    @ColumnInfo(name = "enable_table_meetings")
    var enableTableMeetings: Boolean = false
) : Parcelable
