package com.teldelor.demo.tools.analytics.db

enum class TimingEntityType {
    Ordinal,
    Notification
}
