package com.teldelor.demo.tools.db.entity.helpers

import androidx.annotation.StringRes
import com.teldelor.demo.R

/** State of a user meeting; stored by name in user_meeting.status. */
enum class MeetingStatus(@StringRes val titleId: Int) {
    Pending(R.string.meeting_status_pending),
    Confirmed(R.string.meeting_status_confirmed),
    Cancelled(R.string.meeting_status_cancelled)
}
