/*
 * Translates the query filters in preFilters into FilterModel entries already marked checked, so
 * the session list can start with those filters applied. Each recognised filter kind maps to one
 * of three groups by groupId: 0 for tracks, 1 for tags and 2 for types.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.utils.links.QueryFilter

//region Filters section
/**
 * Function for preparing start configuration query for event filters
 * @return List<FilterModel>? - if found track, tag, type or category
 * */
internal fun SessionsViewModel.preFilterModels(): List<FilterModel>? {
    // Returns null only when preFilters is null. If none of its entries is a session filter kind,
    // the result is an empty list, because mapNotNull drops every null.
    return preFilters?.mapNotNull {
        when (it) {
            is QueryFilter.SessionCategory -> {
                // A category shares the SessionTrack group and groupId 0 with tracks.
                FilterModel(
                    id = it.value,
                    groupType = FilterModel.FilterType.SessionTrack,
                    itemType = FilterModel.FilterItemType.Checkable,
                    groupId = 0
                ).apply { isChecked = true }
            }
            is QueryFilter.SessionEType -> {
                // SessionEType and SessionType both land in the SessionType group with groupId 2.
                FilterModel(
                    id = it.value,
                    groupType = FilterModel.FilterType.SessionType,
                    itemType = FilterModel.FilterItemType.Checkable,
                    groupId = 2
                ).apply { isChecked = true }
            }
            is QueryFilter.SessionTag -> {
                FilterModel(
                    id = it.value,
                    groupType = FilterModel.FilterType.SessionTag,
                    itemType = FilterModel.FilterItemType.Checkable,
                    groupId = 1
                ).apply { isChecked = true }
            }
            is QueryFilter.SessionTrack -> {
                FilterModel(
                    id = it.value,
                    groupType = FilterModel.FilterType.SessionTrack,
                    itemType = FilterModel.FilterItemType.Checkable,
                    groupId = 0
                ).apply { isChecked = true }
            }
            is QueryFilter.SessionType -> {
                FilterModel(
                    id = it.value,
                    groupType = FilterModel.FilterType.SessionType,
                    itemType = FilterModel.FilterItemType.Checkable,
                    groupId = 2
                ).apply { isChecked = true }
            }
            else -> { null }
        }
    }
}
//endregion
