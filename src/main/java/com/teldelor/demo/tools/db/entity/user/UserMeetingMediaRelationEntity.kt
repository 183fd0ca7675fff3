/*
 * Links meetings to media ids, one row per meeting and media pair, so the same media is listed
 * once per meeting.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "user_meeting_media",
    primaryKeys = ["meeting", "media"],
    indices = [
        Index(value = ["meeting", "media"], unique = true),
        Index(value = ["meeting"]),
        Index(value = ["media"])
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
 * Deleting the meeting deletes these rows, checked at commit. The media column has no foreign key,
 * so only the meeting side cascades.
 */
data class UserMeetingMediaRelationEntity(
    @ColumnInfo(name = "meeting")
    var meeting: Long = 0,
    @ColumnInfo(name = "media")
    var media: Long = 0
)
