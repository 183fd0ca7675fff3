package com.teldelor.demo.models.config.permissions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Config - what the user may do with accounts of one visitor [category] (null: any category):
 * view their profile, ask them for a meeting, message them.
 */
@Keep
data class PermissionItem(
    @SerializedName("category") val category: Long? = null,
    @SerializedName("profile") val profile: Boolean = false,
    @SerializedName("meeting") val meeting: Boolean = false,
    @SerializedName("message") val message: Boolean = false
)
