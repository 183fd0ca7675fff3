/*
 * Builds bottom navigation entries from the pair's second list: only base items, ordered by
 * bottomNavigationOrder, each marked selected when its id equals the selection's and given its
 * badge count.
 */
package com.teldelor.demo.main

import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal fun MainViewModel.navigationMenuList(
    list: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?,
    colorTime: Long,
    menuToSelect: ApplicationMenuItemBase?
): List<MenuItemContainer>? {
    if (list == null) return null
    val second = list.second ?: return null
    return second.mapNotNull {
        it as? ApplicationMenuItemBase
    }.sortedBy { it.bottomNavigationOrder }.map { menu ->
        val isSelected = menuToSelect.let { it != null && menu.id == it.id }
        MenuItemContainer(
            menu,
            colorTime,
            isSelected,
            menu.menuType?.let { type -> menuBadges[type] } ?: 0
        )
    }.toList()
}
