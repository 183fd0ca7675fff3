package com.teldelor.demo.tools.request.networking.response

import com.google.gson.annotations.SerializedName

data class MeetingCreateResponse(
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("id") val id: Long = 0,
    @SerializedName("message") val message: String? = null,
)
