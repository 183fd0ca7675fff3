/*
 * Holds a meeting table's title and the id of its zone, indexed by zone.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "meeting_table",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["zone"])
    ]
)
/**
 * zone is non-null and defaults to 0 when unset.
 */
data class MeetingTableEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "zone")
    var zone: Long = 0
)
