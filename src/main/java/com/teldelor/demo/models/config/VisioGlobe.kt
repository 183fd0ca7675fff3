package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Config - a Visioglobe floor plan entry: the event whose floor plan is the Visioglobe one. */
@Keep
class VisioGlobe(
    @SerializedName("event")
    val event: Long = 0,
)
