package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Config - delegates list config
 *
 */
@Keep
data class DelegateListConfig(
    @SerializedName("show_members")
    val showMembers: Boolean = true,

    @SerializedName("show_speakers")
    val showSpeakers: Boolean = true,

    @SerializedName("show_moderators")
    val showModerators: Boolean = true,

    @SerializedName("show_inactive")
    val showInactive: Boolean = true,

    /**
     * List of custom categories to show
     */
    @SerializedName("show_custom_categories")
    val showCustomCategories: CustomCategoriesToShow? = null,

    /**
     * filters container
     */
    @SerializedName("exclude_filters")
    val excludeFilters: ExcludeFiltersContainer? = null
)
