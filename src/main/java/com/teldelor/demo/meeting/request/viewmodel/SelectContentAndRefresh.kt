/*
 * Toggles one content item's selection on a background dispatcher, then refreshes the own or the
 * other content list, as isOwn chooses.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.meeting.request.viewmodel.container.ContentContainer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelectContentAndRefresh(
    private val isOwn: Boolean,
    private val viewModel: MeetingRequestViewModel,
    private val container: ContentContainer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the toggle finishes, so the refresh below sees the updated
        // selection.
        withContext(Dispatchers.Default) {
            ToggleSelectedContent(viewModel, container).invoke(this)
        }

        if (isOwn) {
            viewModel.updateOwnContents()
        } else {
            viewModel.updateOtherContents()
        }
    }
}
