package com.teldelor.demo.tools.request.socket.model

import com.google.gson.annotations.SerializedName

/** A member named when a group chat is created. */
data class UserGroupInfoData(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String? = null,
)
