package com.teldelor.demo.social.model

import com.google.gson.annotations.SerializedName

/** A post of a social feed; [time] in epoch seconds. */
data class SocialPost(
    @SerializedName("network") val network: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("time") val time: Long = 0,
)
