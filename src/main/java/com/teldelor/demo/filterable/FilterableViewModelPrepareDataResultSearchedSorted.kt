/*
 * Searches the post-filtered list with the current searchText, then sorts the matches, each step
 * on the default context. It then sets enableExpand and, unless isExpanded, cuts the result to
 * initialEmbeddedItemsCount items.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlin.math.min
import kotlinx.coroutines.withContext

internal suspend fun <T : FavoriteInterface> FilterableViewModel<T>.prepareDataResultSearchedSorted(
    postFiltered: List<FilterItemWrapper<T>>,
    sortAscending: Boolean,
): List<FilterItemWrapper<T>> {
    val searchedList = withContext(contextDefault) {
        search(searchText, postFiltered)
    }
    val sortedList = withContext(contextDefault) {
        sort(sortAscending, searchedList)
    }

    // The check is strictly greater, so a list exactly initialEmbeddedItemsCount long leaves
    // expansion disabled; min keeps subList in bounds for shorter lists.
    enableExpand = sortedList.size > FilterableViewModel.initialEmbeddedItemsCount

    // Collapsed view shows only the first three items
    return if (isExpanded) sortedList else sortedList
        .subList(
            0,
            min(
                FilterableViewModel.initialEmbeddedItemsCount,
                sortedList.size
            )
        )
}
