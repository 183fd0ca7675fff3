/*
 * Wraps the first ApplicationMenuItemBase found in the pair's first list as a menu action, or
 * yields null.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal fun firstListAction(list: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?): MenuActionContainer? {
    if(list == null) return null
    val other = list.first ?: emptyList()
    // Entries of other types are skipped rather than ending the search.
    val first = other.mapNotNull {
        it as? ApplicationMenuItemBase
    }.firstOrNull()
    return first?.let {
        MenuActionContainer(it)
    }
}
