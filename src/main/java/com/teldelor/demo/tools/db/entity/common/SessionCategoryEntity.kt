/*
 * Room row for a session category, parcelable so it can pass between components. orderNum, stored
 * as order_num, is indexed and defaults to 0; title, description and color are all nullable text.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "session_category",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["title"]),
        Index(value = ["description"]),
        Index(value = ["color"]),
        Index(value = ["order_num"])
    ]
)
data class SessionCategoryEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "color")
    var color: String? = null,
    @ColumnInfo(name = "order_num")
    var orderNum: Int = 0
) : Parcelable
