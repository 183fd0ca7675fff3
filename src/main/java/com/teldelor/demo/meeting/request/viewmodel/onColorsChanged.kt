/*
 * Forwards the chosen color set id straight to updateColors.
 */
package com.teldelor.demo.meeting.request.viewmodel

/**
 * Handle setting colors
 */
internal suspend fun MeetingRequestViewModel.onColorsChanged(colorSet: Long) {
    updateColors(colorSet)
}
