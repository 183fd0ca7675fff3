package com.teldelor.demo.tools.request.networking.response

import com.google.gson.annotations.SerializedName

/** [times]: the busy start times (epoch seconds) of the hosts and guests. */
data class MeetingCheckTimesResponse(
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("times") val times: Map<Long, Boolean>? = null,
)
