package com.teldelor.demo.filterable

/**
 * A null from postFiltering leaves the input list unchanged.
 */
internal suspend fun <T> FilterableViewModel<T>.prepareDataResultPostFiltered(
    forPostFiltering: List<FilterItemWrapper<T>>,
): List<FilterItemWrapper<T>> = postFiltering(forPostFiltering) ?: forPostFiltering
