package com.teldelor.demo.main.menu

import com.teldelor.demo.models.menu.ApplicationMenuInterface

/** A drawer or bottom-bar row: the menu entry, its colour signature, selection and unread badge. */
data class MenuItemContainer(
    val menu: ApplicationMenuInterface,
    val colorTime: Long = 0L,
    val isSelected: Boolean = false,
    val badge: Int = 0,
)
