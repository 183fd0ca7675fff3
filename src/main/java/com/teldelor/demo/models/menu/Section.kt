package com.teldelor.demo.models.menu

import com.google.gson.annotations.SerializedName

/** A titled group of menu items. */
data class Section(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<ApplicationMenuItemBase>? = null,
) : ApplicationMenuInterface
