/*
 * Links meetings to image ids, one row per meeting and image pair, so the same image is listed
 * once per meeting.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "user_meeting_image",
    primaryKeys = ["meeting", "image"],
    indices = [
        Index(value = ["meeting", "image"], unique = true),
        Index(value = ["meeting"]),
        Index(value = ["image"])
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
 * Deleting the meeting deletes these rows, checked at commit. The image column has no foreign key,
 * so only the meeting side cascades.
 */
data class UserMeetingImageRelationEntity(
    @ColumnInfo(name = "meeting")
    var meeting: Long = 0,
    @ColumnInfo(name = "image")
    var image: Long = 0
)
