package com.teldelor.demo.tools.request.networking.response

import com.google.gson.annotations.SerializedName

/** The lowest app version the server still serves, per platform. */
data class AppVersionResponse(@SerializedName("required") val required: Required? = null) {
    data class Required(@SerializedName("android") val android: String? = null)
}
