/*
 * A meeting id with a new status, held as the MeetingStatus enum.
 */
package com.teldelor.demo.tools.db.entity.update

import androidx.room.ColumnInfo
import com.teldelor.demo.tools.db.entity.helpers.MeetingStatus

data class UserMeetingStatusUpdate(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "status")
    val status: MeetingStatus
)
