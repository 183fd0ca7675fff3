/*
 * Room row for a stand, parcelable. exhibitor, sector and hall are nullable ids with no foreign
 * keys, so deleting any of them leaves the stand in place, and coord is raw text. Account loads
 * its stands by matching this exhibitor column.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "stand",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["title"]),
        Index(value = ["exhibitor"]),
        Index(value = ["sector"]),
        Index(value = ["hall"])
    ]
)
data class StandEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long? = null,
    @ColumnInfo(name = "sector")
    var sector: Long? = null,
    @ColumnInfo(name = "hall")
    var hall: Long? = null,
    @ColumnInfo(name = "coord")
    var coord: String? = null
) : Parcelable
