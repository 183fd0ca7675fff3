/*
 * Records the local zone id, then refreshes the time through updateTime.
 */
package com.teldelor.demo.meeting.request.viewmodel

import java.time.ZoneId

/**
 * Handle time zone
 */
internal suspend fun MeetingRequestViewModel.onLocalTimeZone(id: ZoneId) {
    localTimeZoneId = id
    updateTime()
}
