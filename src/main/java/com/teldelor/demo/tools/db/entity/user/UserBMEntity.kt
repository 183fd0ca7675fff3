/*
 * Keeps one row per id in user_bm with an optional rank and type, both null until set; the id is
 * the only key.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "user_bm",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
data class UserBMEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "rank")
    var rank: Double? = null,
    @ColumnInfo(name = "type")
    var type: Int? = null
) : Parcelable
