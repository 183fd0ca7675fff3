package com.teldelor.demo.tools.request.networking.response

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("message") val message: String? = null,
)
