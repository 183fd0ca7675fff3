/*
 * Room row for a sponsor, parcelable so it can pass between components. exhibitor is an optional
 * id with no foreign key. Sponsorship rows point here and are deleted with the sponsor. partner,
 * enabled and searchMark default to false and weight to 0.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "sponsor",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["title"]),
        Index(value = ["website"]),
        Index(value = ["exhibitor"])
    ]
)
data class SponsorEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "website")
    var website: String? = null,
    @ColumnInfo(name = "exhibitor")
    var exhibitor: Long? = null,
    @ColumnInfo(name = "partner")
    var partner: Boolean = false,
    @ColumnInfo(name = "enabled")
    var enabled: Boolean = false,
    @ColumnInfo(name = "search_mark")
    var searchMark: Boolean = false,
    @ColumnInfo(name = "weight")
    var weight: Int = 0,
    @ColumnInfo(name = "signature")
    var signature: String = ""
) : Parcelable
