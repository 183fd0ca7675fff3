/*
 * Builds the filter list in the order given by filterConfig, picking the matching model for each
 * type, then passes it to updateFilters with the current selection.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterConfigType

internal fun SessionsViewModel.collectFilters(types: FilterModel?, tags: FilterModel?, tracks: FilterModel?): List<FilterModel> {
	val configFilters = mutableListOf<FilterModel>()
	filterConfig.forEach { type ->
		val config = when (type) {
			FilterConfigType.SessionType -> types
			FilterConfigType.SessionTag -> tags
			FilterConfigType.SessionTrack -> tracks
			else -> null
		}
		// Unmatched types and null models are skipped, so the list only holds supplied filters.
		if (config != null) configFilters.add(config)
	}
	updateFilters(configFilters, channelSelectedFilters.value)

	return configFilters
}
