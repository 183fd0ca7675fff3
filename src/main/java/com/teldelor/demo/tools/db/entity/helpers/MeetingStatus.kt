package com.teldelor.demo.tools.db.entity.helpers

enum class MeetingStatus {
    Pending,
    Confirmed,
    Cancelled
}
