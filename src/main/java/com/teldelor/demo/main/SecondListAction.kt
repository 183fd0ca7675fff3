/*
 * Takes the first ApplicationMenuItemBase in the pair's second list and wraps it as a
 * MenuActionContainer, otherwise yields null.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal fun secondListAction(list: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?): MenuActionContainer? {
    // A null pair and a list holding no base items both give null.
    if(list == null) return null
    val other = list.second ?: emptyList()
    val second = other.mapNotNull {
        it as? ApplicationMenuItemBase
    }.firstOrNull()
    return second?.let {
        MenuActionContainer(it)
    }
}
