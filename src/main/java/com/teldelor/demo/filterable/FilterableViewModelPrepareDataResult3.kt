package com.teldelor.demo.filterable

import kotlinx.coroutines.withContext

/**
 * Returns null when none of the three flags is set; otherwise filters on contextDefault.
 */
internal suspend fun <T> FilterableViewModel<T>.prepareDataResult3(
    filtering: Boolean,
    updateColors: Boolean,
    updateUserAccountId: Boolean,
): List<FilterItemWrapper<T>>? = if (filtering || updateColors || updateUserAccountId) {
    withContext(contextDefault) {
        doFilter(checkedFilterList, sourceItems)
    }
} else {
    null
}
