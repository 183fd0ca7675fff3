package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Config - meetings; [meetingTimeStep] is the step of the selectable start times, in seconds. */
@Keep
data class MeetingConfig(
    @SerializedName("meeting_time_step") val meetingTimeStep: Int = 900
)
