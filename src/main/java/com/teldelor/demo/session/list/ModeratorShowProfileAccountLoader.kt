/*
 * Looks up one account by the slug given at construction.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.Account

class ModeratorShowProfileAccountLoader(
    private val viewModel: SpeakersListViewModel,
    private val slug: String
) {

    suspend fun load(): Account? {
        // Returns null when the view model holds no repository.
        return viewModel.repository?.accountBySlug(slug)
    }
}
