package com.teldelor.demo.tools.request.networking.response

import com.google.gson.annotations.SerializedName

data class MeetingCancelResponse(
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("msg") val msg: String? = null,
)
