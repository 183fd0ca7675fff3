/*
 * Applies a loaded config, updating the day first and then the meeting step.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.models.config.MeetingConfig

/**
 * Handle meeting config loaded
 */
internal suspend fun MeetingRequestViewModel.onMeetingConfig(config: MeetingConfig) {
    updateDay(config)
    // Dividing by 60 turns 1800 into 30.
    setMeetingStepInMinutes(config.meetingTimeStep / 60)
}
