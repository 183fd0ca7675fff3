package com.teldelor.demo.tools.analytics.socket

import com.teldelor.demo.tools.analytics.db.AnalyticTimingEntity

/**
 * A screen-time record sent on the chat socket; the server acknowledges it by its uuid.
 */
data class AnalyticSocketMessage(
    val entity: AnalyticTimingEntity,
    val appId: Int,
    val type: String = "analytic"
)
