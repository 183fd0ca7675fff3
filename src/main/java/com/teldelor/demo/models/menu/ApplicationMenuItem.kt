/*
 * A plain menu item read from the config's menu JSON, built for any item whose type is neither
 * custom_block nor social, and parcelable for passing between screens.
 */
package com.teldelor.demo.models.menu

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplicationMenuItem(
    @SerializedName("id") override val id: Int = 0,
    @SerializedName("type") override val menuType: ApplicationMenuType? = null,
    @SerializedName("title") override val title: String? = null,
    @SerializedName("bottom_navigation_order") override val bottomNavigationOrder: Int? = null,
) : ApplicationMenuItemBase()
