/*
 * Stores one rating per meeting and account pair, with a rate, a like value and notes. A second
 * rating for the same pair conflicts with the key.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "user_meeting_rating",
    primaryKeys = ["meeting", "account"],
    indices = [
        Index(value = ["meeting", "account"], unique = true),
        Index(value = ["meeting"]),
        Index(value = ["account"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = UserMeetingEntity::class,
            parentColumns = ["id"],
            childColumns = ["meeting"],
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
/**
 * The property like maps to column rlike, so queries must use rlike. The row is deleted when its
 * meeting is, and rate and like start at 0.
 */
data class UserMeetingRatingEntity(
    @ColumnInfo(name = "meeting")
    var meeting: Long = 0,
    @ColumnInfo(name = "account")
    var account: Long = 0,
    @ColumnInfo(name = "rate")
    var rate: Int = 0,
    @ColumnInfo(name = "rlike")
    var like: Int = 0,
    @ColumnInfo(name = "notes")
    var notes: String? = null
)
