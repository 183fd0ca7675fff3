/*
 * Rebuilds tagFilter from tag entities, then refreshes the combined filters via updateFilters.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.TagSessionEntity

internal fun SessionsViewModel.updateTagFilter(list: List<TagSessionEntity>) {
    this.tagFilter = prepareTagFiltersList(list)
    updateFilters()
}
