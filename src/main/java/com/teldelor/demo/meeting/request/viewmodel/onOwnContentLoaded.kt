/*
 * Stores a loaded host content list sorted by contentComparator, replacing the old one, then calls
 * updateOwnContents.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.tools.db.entity.common.ContentEntity

/**
 * Handle host content loaded
 */
internal suspend fun MeetingRequestViewModel.onOwnContentLoaded(id: Long, list: List<ContentEntity>) {
    ownContentSource = list.sortedWith(contentComparator)

    updateOwnContents()
}
