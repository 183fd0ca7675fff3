package com.teldelor.demo.models.menu

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A menu item showing the feeds of the social networks in [info]. */
@Parcelize
data class SocialMenuItem(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("type") override val menuType: ApplicationMenuType? = ApplicationMenuType.Social,
    @SerializedName("title") override val title: String? = null,
    @SerializedName("bottom_navigation_order") override val bottomNavigationOrder: Int? = null,
    @SerializedName("info") val info: List<SocialAppMenuDescription>? = null,
) : ApplicationMenuItemBase()
