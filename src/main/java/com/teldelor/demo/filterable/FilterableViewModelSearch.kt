/*
 * Filters wrappers by search text: with null or empty text every wrapper is kept and its
 * itemParameter reset to 0; otherwise a new list holds only those searchText accepts.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal fun <T : FavoriteInterface> FilterableViewModel<T>.searchFiltered(
    text: String?,
    filtered: List<FilterItemWrapper<T>>,
): List<FilterItemWrapper<T>> {
    return if (text.isNullOrEmpty()) {
        filtered.forEach {
            it.itemParameter = 0
        }
        filtered
    } else {
        ArrayList<FilterItemWrapper<T>>().also { searchResult ->
            filtered.forEach {
                if (searchText(it, text)) {
                    searchResult.add(it)
                }
            }
        }
    }
}
