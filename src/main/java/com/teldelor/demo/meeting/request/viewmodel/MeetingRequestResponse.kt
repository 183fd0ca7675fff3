/*
 * Gson maps the status flag and message from the reply; either stays null when absent.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.google.gson.annotations.SerializedName

data class MeetingRequestResponse(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("msg") val msg: String? = null,
)
