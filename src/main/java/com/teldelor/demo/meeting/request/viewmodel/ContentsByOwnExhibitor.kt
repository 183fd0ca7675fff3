/*
 * Watches the content entities for one exhibitor and passes each emission to
 * ContentsByOwnExhibitorItems, collecting in the caller's scope.
 */
package com.teldelor.demo.meeting.request.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

internal class ContentsByOwnExhibitor(
    private val id: Long,
    private val viewModel: MeetingRequestViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null repository launches nothing, and mapLatest cancels an unfinished mapping as soon
        // as newer data arrives.
        viewModel.repository?.contentEntityByExhibitor(id)
            ?.flowOn(Dispatchers.IO)
            ?.mapLatest(ContentsByOwnExhibitorItems(id, viewModel))
            ?.launchIn(scope)
    }

}
