package com.teldelor.demo.models.config.filters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Config - a group of product categories shown as its own filter section. */
@Keep
data class ProductGroupFilter(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("categories") val categories: List<Long>? = null,
    @SerializedName("order") val order: Int? = null
)
