package com.teldelor.demo.tools.request.response

import com.google.gson.annotations.SerializedName

data class UpdateImageResponse(
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("url") val url: String? = null,
    @SerializedName("error") val error: String? = null,
)
