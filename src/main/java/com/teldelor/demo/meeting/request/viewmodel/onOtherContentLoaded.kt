/*
 * Sorts each guest content list the flow emits with contentComparator, stores it, then calls
 * updateOtherContents.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.tools.db.entity.common.ContentEntity

/**
 * Handle guest content loaded
 */
internal suspend fun MeetingRequestViewModel.onOtherContentLoaded(id: Long, list: List<ContentEntity>) {
    otherContentSource = list.sortedWith(contentComparator)

    updateOtherContents()
}
