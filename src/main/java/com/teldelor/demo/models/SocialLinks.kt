package com.teldelor.demo.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialLinks(
    @SerializedName("instagram") val instagram: String? = null,
    @SerializedName("facebook") val facebook: String? = null,
    @SerializedName("twitter") val twitter: String? = null,
    @SerializedName("youtube") val youtube: String? = null,
    @SerializedName("linkedin") val linkedin: String? = null,
) : Parcelable
