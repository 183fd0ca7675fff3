package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.utils.links.QueryFilter

//region Filters section
/**
 * Function for preparing start configuration query for event filters
 * @return List<FilterModel>? - if found track, tag, type or category
 * */
internal fun SessionsViewModel.preFilterModels(): List<FilterModel>? {
    // Returns null when preFilters is null. Other query filter kinds are dropped, so the list may
    // be empty. Every model starts selected.
    return preFilters?.mapNotNull {
        when (it) {
            is QueryFilter.SessionCategory -> {
                // Categories get the track filter type and group 0, so they join the track group.
                FilterModel(
                    value = it.value,
                    filterType = FilterModel.FilterType.SessionTrack,
                    isSelected = true,
                    itemType = FilterModel.FilterItemType.Checkable,
                    groupId = 0
                )
            }
            is QueryFilter.SessionEType -> {
                // SessionEType is built exactly like SessionType, in group 2.
                FilterModel(
                    value = it.value,
                    filterType = FilterModel.FilterType.SessionType,
                    isSelected = true,
                    itemType = FilterModel.FilterItemType.Checkable,
                    groupId = 2
                )
            }
            is QueryFilter.SessionTag -> {
                // Group ids: 0 is tracks, 1 is tags, 2 is types.
                FilterModel(
                    value = it.value,
                    filterType = FilterModel.FilterType.SessionTag,
                    isSelected = true,
                    itemType = FilterModel.FilterItemType.Checkable,
                    groupId = 1
                )
            }
            is QueryFilter.SessionTrack -> {
                FilterModel(
                    value = it.value,
                    filterType = FilterModel.FilterType.SessionTrack,
                    isSelected = true,
                    itemType = FilterModel.FilterItemType.Checkable,
                    groupId = 0
                )
            }
            is QueryFilter.SessionType -> {
                FilterModel(
                    value = it.value,
                    filterType = FilterModel.FilterType.SessionType,
                    isSelected = true,
                    itemType = FilterModel.FilterItemType.Checkable,
                    groupId = 2
                )
            }
            else -> { null }
        }
    }
}
//endregion
