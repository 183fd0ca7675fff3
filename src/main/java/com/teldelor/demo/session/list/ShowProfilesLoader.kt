/*
 * Resolves the speaker and moderator profile slugs to accounts, speaker first, and posts each
 * account it finds as a single event on the view model.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.models.livedata.SingleEventInfo
import kotlinx.coroutines.withContext

class ShowProfilesLoader(
    private val viewModel: SpeakersListViewModel,
    private val showSpeakerProfile: String?,
    private val showModeratorProfile: String?
) {

    suspend fun load() {
        showSpeakerProfile?.let {
            // Only the query runs on the IO context; the event is set after the call returns to
            // the caller's context.
            withContext(viewModel.contextIO) {
                viewModel.repository?.accountBySlug(it)
            }?.let {
                viewModel._speakerShowProfile.value = SingleEventInfo(it)
            }
        }
        showModeratorProfile?.let {
            withContext(viewModel.contextIO) {
                viewModel.repository?.accountBySlug(it)
            }?.let {
                viewModel._moderatorShowProfile.value = SingleEventInfo(it)
            }
        }
    }
}
