package com.teldelor.demo.tools.analytics.socket

interface AnalyticsTimingInfoInterface {
    val timingAnalyticName: String?
}
