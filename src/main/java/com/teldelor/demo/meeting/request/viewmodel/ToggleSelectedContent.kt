/*
 * Adds one content item to, or removes it from, the view model's selected content list while
 * holding the view model's content lock.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.meeting.request.viewmodel.container.ContentContainer
import com.teldelor.demo.meeting.request.viewmodel.container.ContentSelected
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.CoroutineScope

internal class ToggleSelectedContent(
    private val viewModel: MeetingRequestViewModel,
    private val container: ContentContainer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        synchronized(viewModel.lockContent) {
            // The list is copied, edited and then assigned back, so the source is replaced and not
            // changed in place.
            val list = viewModel.selectedContentSource.toMutableList()
            // An image id goes in the first ContentSelected slot and a media id in the second.
            val item = when (container.content) {
                is ContentEntity.ContentImageEntity -> {
                    ContentSelected(container.content.id, null)
                }
                is ContentEntity.ContentMediaEntity -> {
                    ContentSelected(null, container.content.id)
                }
            }
            // selected is the state before the toggle, so a selected item is removed and an
            // unselected one is added.
            if (container.selected) list.remove(item)
            else list.add(item)
            viewModel.selectedContentSource = list
        }
    }


}
