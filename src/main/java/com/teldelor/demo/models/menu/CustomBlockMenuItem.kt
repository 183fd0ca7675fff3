package com.teldelor.demo.models.menu

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A menu item showing the event's own pages ([info]), one tab each. */
@Parcelize
data class CustomBlockMenuItem(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("type") override val menuType: ApplicationMenuType? = ApplicationMenuType.CustomBlock,
    @SerializedName("title") override val title: String? = null,
    @SerializedName("bottom_navigation_order") override val bottomNavigationOrder: Int? = null,
    @SerializedName("info") val info: List<CustomBlockMenuDescription>? = null,
) : ApplicationMenuItemBase()
