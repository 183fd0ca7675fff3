package com.teldelor.demo.models.config.filters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Config - filter settings of the lists. */
@Keep
data class ConfigFilters(
    @SerializedName("product_groups") val productGroups: List<ProductGroupFilter>? = null
)
