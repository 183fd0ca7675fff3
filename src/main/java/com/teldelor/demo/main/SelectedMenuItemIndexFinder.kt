/*
 * Finds the index of the container's menu item in the menu list, or -1 when none matches.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuItemBase

class SelectedMenuItemIndexFinder(
    private val model: MainViewModel,
    private val container: MenuActionContainer?,
) {
    suspend operator fun invoke(): Int {
        // A null container matches the first item whose id resolves to null.
        return model._menuItems.value.indexOfFirst { (it.menu as? ApplicationMenuItemBase)?.id == container?.menu?.id }
    }
}
