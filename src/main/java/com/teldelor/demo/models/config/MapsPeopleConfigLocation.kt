package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * Config - maps people location
 *
 */
data class MapsPeopleConfigLocation(
  @SerializedName("lat")
  val lat: Double = 0.0,
  @SerializedName("lon")
  val lon: Double = 0.0
)
