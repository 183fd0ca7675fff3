package com.teldelor.demo.models.menu

import android.os.Parcelable

/** A menu item that opens a screen; [bottomNavigationOrder] places it in the bottom bar too. */
abstract class ApplicationMenuItemBase : ApplicationMenuInterface, Parcelable {
    abstract val id: Int
    abstract val menuType: ApplicationMenuType?
    abstract val title: String?
    abstract val bottomNavigationOrder: Int?
}
