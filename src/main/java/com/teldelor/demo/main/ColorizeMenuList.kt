/*
 * Turns the first list of a menu pair into display containers, flagging the item whose id matches
 * the selection and attaching its badge count.
 */
package com.teldelor.demo.main

import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal fun MainViewModel.colorizeMenuList(
    list: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?,
    menuToSelect: ApplicationMenuItemBase?,
    colorTime: Long
): List<MenuItemContainer> {
    if(list == null) return emptyList()
    return (list.first ?: emptyList()).map { ami ->
        val menuItem = ami as? ApplicationMenuItemBase
        // Both ids must be non-null and equal, so two items that both have a null id are never
        // counted as selected.
        val isSelected = menuItem?.id != null && menuItem?.id == menuToSelect?.id
        MenuItemContainer(
            ami,
            colorTime,
            isSelected,
            menuItem?.menuType?.let { type -> menuBadges[type] } ?: 0
        )
    }
}
