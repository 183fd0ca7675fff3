/*
 * Holds an exhibitor category and three per-category switches for meetings, buyers list and table
 * meetings, all false by default, and can be written to a Parcel.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "exhibitor_category",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
data class ExhibitorCategoryEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "hide_meetings")
    var hideMeetings: Boolean = false,
    @ColumnInfo(name = "disable_buyers_list")
    var disableBuyersList: Boolean = false,
    @ColumnInfo(name = "enable_table_meetings")
    var enableTableMeetings: Boolean = false
) : Parcelable {
    /** Categories are ordered by id, as the category filters list them. */
    val position: Long
        get() = id
}
