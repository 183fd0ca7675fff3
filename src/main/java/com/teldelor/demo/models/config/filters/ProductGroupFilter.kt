package com.teldelor.demo.models.config.filters

import com.google.gson.annotations.SerializedName

/** A named group of categories shown as one section of a filter list, placed by [order]. */
data class ProductGroupFilter(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("categories") val categories: List<Long>? = null,
    @SerializedName("order") val order: Int = 0,
)
