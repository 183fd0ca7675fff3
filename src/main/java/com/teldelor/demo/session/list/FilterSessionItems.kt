package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

//region Filtering section
/**
 * Applying of checked filters (by types)
 * @param checkedFilters - map of checked filters
 * @param items - list of event items that been filtered before (by query)
 * */
internal fun SessionsViewModel.filterSessionItems(
    checkedFilters: Map<Int, Set<FilterModel>>,
    items: List<FilterItemWrapper<SessionSealed>>
): List<FilterItemWrapper<SessionSealed>> {

    if (checkedFilters.isEmpty()) {
        return items
    } else {
        var list = items

        // Groups combine as AND: each non-empty group narrows the previous result. Models within a
        // group combine as OR.
        checkedFilters.forEach {
            if (it.value.isNotEmpty()) {
                // A HashSet keeps an item matched by several models only once.
                val nextList = HashSet<FilterItemWrapper<SessionSealed>>()

                it.value.forEach { model ->
                    val filteringList = applyFilterModel(
                        filterModel = model,
                        list = list
                    )

                    // A null result adds nothing.
                    filteringList?.let {l ->
                        nextList.addAll(l)
                    }
                }

                // Item order is not kept after this step.
                list = nextList.toList()
            }
        }

        return list
    }
}
// endregion
