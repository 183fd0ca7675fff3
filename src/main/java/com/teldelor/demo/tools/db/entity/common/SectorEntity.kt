/*
 * Room row for a sector of a hall, parcelable so it can pass between Android components. hall is a
 * nullable id with no foreign key, and coords is kept as unindexed raw text.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "sector",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["title"]),
        Index(value = ["hall"])
    ]
)
data class SectorEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "hall")
    var hall: Long? = null,
    @ColumnInfo(name = "coords")
    var coords: String? = null
) : Parcelable
