/*
 * Links meetings to product ids, one row per meeting and product pair, so a product is listed once
 * per meeting.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "user_meeting_product",
    primaryKeys = ["meeting", "product"],
    indices = [
        Index(value = ["meeting", "product"], unique = true),
        Index(value = ["meeting"]),
        Index(value = ["product"])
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
 * Deleting the meeting deletes these rows, checked at commit. The product column has no foreign
 * key, so only the meeting side cascades.
 */
data class UserMeetingProductEntity(
    @ColumnInfo(name = "meeting")
    var meeting: Long = 0,
    @ColumnInfo(name = "product")
    var product: Long = 0
)
