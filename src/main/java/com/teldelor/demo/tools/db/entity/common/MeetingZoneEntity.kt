/*
 * Holds a meeting zone with title, location, capacity and color.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "meeting_zone",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true)
    ]
)
/**
 * capacity defaults to 0; color is stored as text and is null when unset; only id is indexed.
 */
data class MeetingZoneEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "location")
    var location: String? = null,
    @ColumnInfo(name = "capacity")
    var capacity: Int = 0,
    @ColumnInfo(name = "color")
    var color: String? = null
)
