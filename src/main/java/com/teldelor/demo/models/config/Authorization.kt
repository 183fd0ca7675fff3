package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The login and password that open the app when start authorization is configured. */
@Keep
data class Authorization(
    @SerializedName("user") val user: String? = null,
    @SerializedName("password") val password: String? = null
)
