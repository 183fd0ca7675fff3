/*
 * Runs doFilter over checkedFilterList and sourceItems on the default context when filtering,
 * colors or the user account changed, and otherwise returns null.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

internal suspend fun <T : FavoriteInterface> FilterableViewModel<T>.prepareDataResultFiltered(
    filtering: Boolean,
    updateColors: Boolean,
    updateUserAccountId: Boolean,
): List<FilterItemWrapper<T>>? = if (filtering || updateColors || updateUserAccountId) {
    withContext(contextDefault) {
        doFilter(checkedFilterList, sourceItems)
    }
} else {
    // Null means none of the three flags was set and no filtering ran.
    null
}
