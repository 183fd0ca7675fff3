/*
 * Returns the container's menu id only when some nav bar item has that id, otherwise null.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuItemBase

class SelectedMenuItemIdFinder(
    private val container: MenuActionContainer?,
    private val model: MainViewModel,
) {
    suspend operator fun invoke(): Int? {
        // A null container or null id gives null.
        return container?.menu?.id?.takeIf { id ->
            model._navBarMenuItems.value.any {
                (it.menu as? ApplicationMenuItemBase)?.id == id
            }
        }
    }
}
