package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * Config - maps people config
 *
 */
data class MapsPeopleConfig(
  @SerializedName("event")
  val event: Long = 0,
  @SerializedName("api-key")
  val apiKey: String? = null,
  @SerializedName("location")
  val location: MapsPeopleConfigLocation? = null,
  @SerializedName("zoom")
  val zoom: Float = 16.0f
)
