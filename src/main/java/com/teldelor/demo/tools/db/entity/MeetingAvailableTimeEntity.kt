/*
 * One row per available time slot, from time_from to time_to, under an integer keyHash, plus a
 * timestamp.
 */
package com.teldelor.demo.tools.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The three columns together form the key, so re-inserting the same slot for a hash conflicts
 * instead of duplicating. The unique index repeats those key columns, and the single-column
 * indices speed lookups by hash or by either bound.
 */
@Entity(
    tableName = "meeting_available",
    primaryKeys = ["keyHash", "time_from", "time_to"],
    indices = [
        Index(value = ["keyHash", "time_from", "time_to"], unique = true),
        Index(value = ["keyHash"]),
        Index(value = ["time_from"]),
        Index(value = ["time_to"])
    ]
)
data class MeetingAvailableTimeEntity(
    @ColumnInfo(name = "keyHash")
    var keyHash: Int = 0,
    @ColumnInfo(name = "time_from")
    var timeFrom: Long = 0,
    @ColumnInfo(name = "time_to")
    var timeTo: Long = 0,
    @ColumnInfo(name = "timestamp")
    var timestamp: Long = 0
)
