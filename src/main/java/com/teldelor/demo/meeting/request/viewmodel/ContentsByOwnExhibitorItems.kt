package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.tools.db.entity.common.ContentEntity

/**
 * Hands each list of the host exhibitor's content to the view model.
 */
internal class ContentsByOwnExhibitorItems(
    private val id: Long,
    private val viewModel: MeetingRequestViewModel
) : suspend (List<ContentEntity>) -> Unit {
    override suspend fun invoke(list: List<ContentEntity>) {
        viewModel.onOwnContentLoaded(id, list)
    }
}
