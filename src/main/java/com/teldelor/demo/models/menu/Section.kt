package com.teldelor.demo.models.menu

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.models.config.TitleMenuUppercase

/** A titled group of menu items. */
data class Section(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<ApplicationMenuItemBase>? = null,
) : ApplicationMenuInterface {
    fun getMenuItems(titleUppercase: TitleMenuUppercase?): List<ApplicationMenuItemBase>? = items
}
