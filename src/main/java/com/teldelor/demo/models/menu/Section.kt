package com.teldelor.demo.models.menu

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.models.config.TitleMenuUppercase

/** A titled group of menu items. */
data class Section(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<ApplicationMenuItemBase>? = null,
) : ApplicationMenuInterface {
    fun getMenuItems(titleUppercase: TitleMenuUppercase?): List<ApplicationMenuItemBase>? =
        items?.map { it.withTitleUppercase(titleUppercase) }
}

/** The connection and schedule titles in upper case where the settings ask for it. */
internal fun ApplicationMenuItemBase.withTitleUppercase(titleUppercase: TitleMenuUppercase?): ApplicationMenuItemBase {
    val upper = when (menuType) {
        ApplicationMenuType.Connections -> titleUppercase?.connection == true
        ApplicationMenuType.Schedule -> titleUppercase?.schedule == true
        else -> false
    }
    return if (upper && this is ApplicationMenuItem) copy(title = title?.uppercase()) else this
}
