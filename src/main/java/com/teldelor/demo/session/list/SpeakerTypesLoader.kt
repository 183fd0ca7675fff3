/*
 * Loads the speaker session types from the view model's repository.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionType

class SpeakerTypesLoader(private val viewModel: SpeakersListViewModel) {

    suspend fun load(): List<SessionType>? {
        // Null if no repository is set.
        return viewModel.repository?.speakerSessionTypes()
    }
}
