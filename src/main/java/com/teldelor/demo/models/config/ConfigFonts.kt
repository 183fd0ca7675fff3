package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Config - font names of titles and of text (files fonts/<name>.ttf in the assets). */
@Keep
data class ConfigFonts(
    @SerializedName("header") val header: String? = null,
    @SerializedName("text") val text: String? = null
)
