/*
 * Maps each emitted session list into items on the view model and pushes them as the new list.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal class SessionSealedListCollector(private val viewModel: SessionsViewModel) {
    suspend operator fun invoke(list: List<SessionSealed>) {
        val items = viewModel.mapItemsList(list)
        viewModel.update(items)
    }
}
