/*
 * Narrows wrapped items by groups of checked filters. Within one group, the matches of each filter
 * are unioned. Each group's union then becomes the input to the next group, so groups combine as
 * an intersection.
 */
package com.teldelor.demo.filterable

import android.util.Log
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal fun <T : FavoriteInterface> filterByMap(
    model: FilterableViewModel<T>,
    checkedFilterList: kotlin.collections.Map<Int, Set<FilterModel>>,
    items: List<FilterItemWrapper<T>>
): List<FilterItemWrapper<T>> {
    // Set true for any non-empty map, even when every group in it holds no filters.
    model.isFilteredList = checkedFilterList.isNotEmpty()
    return if (checkedFilterList.isEmpty()) items
    else {
        var filterResults = items
        for (filterList in checkedFilterList.entries) {
            // An empty group is skipped and leaves the current results unchanged.
            if (filterList.value.isNotEmpty()) { // group filters list
                // The hash set removes items matched by several filters in a group, but the list
                // made from it does not keep the input order.
                val resultList = hashSetOf<FilterItemWrapper<T>>()
                for (filterModel in filterList.value) { // filters into a single group
                    Log.d(model.thisTag, "#filterModel: ${filterModel.id}")
                    // A null result adds nothing. If every filter in a group returns null, the
                    // group yields an empty list.
                    model.applyFilterModel(filterModel, filterResults)?.let { list ->
                        Log.d(model.thisTag, "#result: ${list.map { it.item.id }}")
                        resultList.addAll(list)
                    }
                }
                Log.d(model.thisTag, "#filterResult: ${resultList.map { it.item.id }}")
                filterResults = resultList.toList()
            }
        }

        Log.d(model.thisTag, "#keyFilterResult: ${filterResults.map { it.item.id }}")
        filterResults
    }
}
