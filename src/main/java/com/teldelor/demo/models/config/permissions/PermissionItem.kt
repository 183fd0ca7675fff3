package com.teldelor.demo.models.config.permissions

import com.google.gson.annotations.SerializedName

/**
 * One rule of the event's permissions: what users of category [from] may do with accounts of
 * category [to] (a null category matches any).
 */
data class PermissionItem(
    @SerializedName("from") val from: Long? = null,
    @SerializedName("to") val to: Long? = null,
    @SerializedName("meet") val meet: Boolean = false,
    @SerializedName("message") val message: Boolean = false,
    @SerializedName("profile") val profile: Boolean = false,
)
