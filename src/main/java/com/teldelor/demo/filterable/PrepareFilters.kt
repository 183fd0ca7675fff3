package com.teldelor.demo.filterable

import android.util.Log
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.libraries.utils.extension.objectScopeName
import kotlinx.coroutines.CoroutineScope

/**
 * Prepares the filters list for a list of items and applies pending pre-filters to it.
 *
 * @param itemsList The list of items to prepare the filters for.
 * @param coroutineScope The coroutine scope whose name is logged.
 * @return The prepared filters list.
 */
@Suppress("UNCHECKED_CAST")
internal suspend inline fun <T : FavoriteInterface> prepareFilters(
    model: FilterableViewModel<T>,
    itemsList: List<T>,
    coroutineScope: CoroutineScope
): List<FilterModel> {

    // Pre-filters are resolved against the freshly built filters list, so they need that list
    // first.
    val list = model.prepareFiltersList(itemsList)

    // Apply pre-filters if available.
    model.preFiltersList?.let { prefilters ->
        model.checkedFilterList.clear()

        // Pending pre-filters replace any previously checked filters rather than merging with
        // them.
        val resultMap = hashMapOf<Int, HashSet<FilterModel>>()
        Log.d(model.thisTag, "${coroutineScope.objectScopeName}: prefilter: $prefilters")

        // The pre-filters are passed as a mutable copy, leaving the stored list untouched.
        model.handlePrefilters(list, prefilters.toMutableList(), resultMap)
        model.checkedFilterList.putAll(resultMap)
        // Clearing means the pre-filters apply to one prepared list only.
        model.preFiltersList = null // Clear after use.
    }
    return list
}
