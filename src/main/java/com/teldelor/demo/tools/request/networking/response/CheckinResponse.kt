package com.teldelor.demo.tools.request.networking.response

import com.google.gson.annotations.SerializedName

/** [success] is the check-in id; null when the server refused, with the reason in [error]. */
data class CheckinResponse(
    @SerializedName("success") val success: Long? = null,
    @SerializedName("error") val error: String? = null,
)
