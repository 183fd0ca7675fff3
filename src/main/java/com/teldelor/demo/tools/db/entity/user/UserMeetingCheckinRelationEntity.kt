/*
 * Records which accounts are checked in to which meeting, one row per meeting and account pair.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "user_meeting_checkin",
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
 * The property checkin holds the account column. Deleting the UserMeetingEntity with this meeting
 * id deletes the row, and the single-column indices serve lookups from either side.
 */
data class UserMeetingCheckinRelationEntity(
    @ColumnInfo(name = "meeting")
    var meetingId: Long = 0,
    @ColumnInfo(name = "account")
    var checkin: Long = 0
)
