package com.teldelor.demo.tools.analytics.network

import com.google.gson.annotations.SerializedName

/** The IP-lookup answer: where the device's public address is. */
data class IpInfoEntity(
    @SerializedName("status") val status: Status? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("query") val ip: String? = null,
) {
    enum class Status {
        @SerializedName("success") Success,
        @SerializedName("fail") Fail,
    }
}
