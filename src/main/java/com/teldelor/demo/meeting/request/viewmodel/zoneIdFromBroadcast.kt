package com.teldelor.demo.meeting.request.viewmodel

import android.content.Context
import android.content.Intent

import java.time.ZoneId

/**
 * Returns the system default ZoneId when a broadcast is received
 */
internal suspend fun zoneIdFromBroadcast(context: Context, intent: Intent): ZoneId {
    // Context and intent are ignored, and the JVM default zone is returned.
    return ZoneId.systemDefault()
}
