package com.teldelor.demo.tools.db.entity.helpers

/** State of a user meeting; stored by name in user_meeting.status. */
enum class MeetingStatus {
    Pending, Confirmed, Cancelled
}
