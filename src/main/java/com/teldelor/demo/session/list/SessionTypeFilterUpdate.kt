/*
 * Rebuilds the type filter and then refreshes the combined filters.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity

// region filters
internal fun SessionsViewModel.updateSessionTypeFilter(list: List<SessionTypeEntity>) {
    // Types with a null or empty title are dropped first.
    this.typeFilter = prepareTypeFiltersList(list.filter {
        !it.title.isNullOrEmpty()
    })
    updateFilters()
}
// endregion
