package com.teldelor.demo.models.config

import android.util.Base64
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Basic-auth credentials of the API server. */
@Keep
data class ServerCredentials(
    @SerializedName("user") val user: String? = null,
    @SerializedName("password") val password: String? = null
) {
    /** "user:password" in Base64, as an Authorization: Basic header carries it. */
    val base64Credentials: String
        get() = Base64.encodeToString("${user.orEmpty()}:${password.orEmpty()}".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
