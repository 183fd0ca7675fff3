package com.teldelor.demo.models.menu

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One page of a custom block: its tab name and HTML content. */
@Parcelize
data class CustomBlockMenuDescription(
    @SerializedName("name") val name: String? = null,
    @SerializedName("content") val content: String? = null,
) : Parcelable
