package com.teldelor.demo.social.model

import com.google.gson.annotations.SerializedName

/** Which social feeds the event shows: account names / search terms per network. */
data class SocialConfig(
    @SerializedName("facebook") val facebook: String? = null,
    @SerializedName("pinterest") val pinterest: String? = null,
    @SerializedName("youtube") val youtube: List<String> = emptyList(),
    @SerializedName("twitter") val twitter: String? = null,
)
