/*
 * Stores a hall's title, coords text and url, indexed by title, and can be written to a Parcel.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "hall",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["title"])
    ]
)
/**
 * Every column except id is nullable text.
 */
data class HallEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "coords")
    var coords: String? = null,
    @ColumnInfo(name = "url")
    var url: String? = null
) : Parcelable
