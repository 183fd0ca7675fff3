/*
 * Stores one meeting per id in user_meeting, with host and guest ids, subject, place, start and
 * end times, status and flags. It is the parent of the check-in, guest, host, image, media,
 * product and rating rows, all of which are deleted with it. Host, guest, start, end and table are
 * indexed for lookups.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.teldelor.demo.tools.db.entity.helpers.MeetingStatus
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "user_meeting",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["host"]),
        Index(value = ["guest"]),
        Index(value = ["start"]),
        Index(value = ["end"]),
        Index(value = ["table"])
    ]
)
/**
 * start and end are ZonedDateTime and need a registered type converter. table is an SQL keyword,
 * so hand-written queries must quote that column.
 */
data class UserMeetingEntity(
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "locked")
    var locked: Boolean = false,
    @ColumnInfo(name = "type")
    var type: String? = null,
    @ColumnInfo(name = "host")
    var host: Long? = null,
    @ColumnInfo(name = "guest")
    var guest: Long? = null,
    @ColumnInfo(name = "subject")
    var subject: String? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "location")
    var location: String? = null,
    @ColumnInfo(name = "start")
    var start: ZonedDateTime? = null,
    @ColumnInfo(name = "end")
    var end: ZonedDateTime? = null,
    @ColumnInfo(name = "status")
    var status: MeetingStatus? = null,
    @ColumnInfo(name = "online")
    var isOnline: Boolean = false,
    @ColumnInfo(name = "table")
    var table: Long? = null,
    @ColumnInfo(name = "signature")
    var signature: String = "",
    @ColumnInfo(name = "organizer")
    var organizer: String? = null
) : Parcelable
