package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * Config - Exclude filter
 *
 */
data class ExcludeFilter(
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("answer")
    val answer: String? = null,
    @SerializedName("section")
    val section: String? = null
)
