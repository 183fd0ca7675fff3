/*
 * Fetches every speaker session tag through the view model's repository.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SpeakerSessionTag

class SpeakerSessionTagsLoader(private val viewModel: SpeakersListViewModel) {

    suspend fun load(): List<SpeakerSessionTag>? {
        // Null when the view model has no repository.
        return viewModel.repository?.speakerSessionTags()
    }
}
