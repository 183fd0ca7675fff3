/*
 * Rebuilds trackFilter from session tracks before updateFilters runs, so the refresh sees the new
 * list.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionTrack

// region filters
internal fun SessionsViewModel.updateTrackFilter(list: List<SessionTrack>) {
    this.trackFilter = prepareTrackFiltersList(list)
    updateFilters()
}
// endregion
