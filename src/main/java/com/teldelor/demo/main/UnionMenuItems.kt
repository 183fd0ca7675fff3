/*
 * Returns the entries of the container's unionList that are ApplicationMenuItemBase, in their
 * order, dropping all others.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal fun  unionMenuItems(result: MainViewModel.UpdateMenuContainer): List<ApplicationMenuItemBase> {
    return result.unionList.mapNotNull {
        it as? ApplicationMenuItemBase
    }
}
