/*
 * Records the time points checked under an integer keyHash. Each (keyHash, time) pair is the key,
 * so each pair appears only once.
 */
package com.teldelor.demo.tools.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "meeting_check",
    primaryKeys = ["keyHash", "time"],
    indices = [
        Index(value = ["keyHash", "time"], unique = true),
        Index(value = ["keyHash"]),
        Index(value = ["time"])
    ]
)
/**
 * If not given, timestamp is the construction time in whole seconds. For example,
 * 1,700,000,000,123 ms becomes 1,700,000,000.
 */
data class MeetingCheckTimeEntity(
    @ColumnInfo(name = "keyHash")
    var hash: Int = 0,
    @ColumnInfo(name = "time")
    var time: Long = 0,
    @ColumnInfo(name = "timestamp")
    var timestamp: Long = System.currentTimeMillis() / 1000
)
