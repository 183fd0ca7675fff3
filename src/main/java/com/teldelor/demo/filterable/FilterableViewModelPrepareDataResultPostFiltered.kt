/*
 * Applies postFiltering to the given list, falling back to the unchanged input when postFiltering
 * returns null.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal suspend fun <T : FavoriteInterface> FilterableViewModel<T>.prepareDataResultPostFiltered(
    forPostFiltering: List<FilterItemWrapper<T>>,
): List<FilterItemWrapper<T>> = postFiltering(forPostFiltering) ?: forPostFiltering
