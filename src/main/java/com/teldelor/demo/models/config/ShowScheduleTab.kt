package com.teldelor.demo.models.config

import androidx.annotation.Keep

/** The schedule tab shown first. */
@Keep
enum class ShowScheduleTab {
    SessionsTab,
    MeetingsTab,
    MyScheduleTab
}
