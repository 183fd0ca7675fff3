/*
 * The Gson shape of a server reply; ResponseHandler reads its error, then its message, from HTTP
 * error bodies.
 */
package com.teldelor.libraries.utils.networking

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("error") val error: String? = null
)
