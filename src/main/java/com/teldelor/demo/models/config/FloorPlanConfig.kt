package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * Config - floor plan config
 *
 */
data class FloorPlanConfig(
    @SerializedName("visioglobe")
    val visioGlobe: List<VisioGlobe>? = null,
    @SerializedName("maps-people")
    val mapsPeople: List<MapsPeopleConfig>? = null,
)
