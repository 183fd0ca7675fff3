/*
 * Merges a meeting's selected images and media into ContentSelected wrappers, stores them on the
 * view model and refreshes own and other contents on every change.
 */
package com.teldelor.demo.meeting.request.viewmodel

import android.util.Log
import com.teldelor.demo.meeting.request.viewmodel.container.ContentSelected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CoroutineScope.selectedContentsForMeeting(model: MeetingRequestViewModel, meeting: Long) {
    Log.d(MeetingRequestViewModel.TAG, "selectedContentsForMeeting($meeting)")
    model.repository?.run {
        // combineTransform waits for the first list from both flows, then re-emits with the latest
        // pair. For example, 2 images and 1 media give 3 items, images first, each with its unused
        // slot null.
        combineTransform(
            selectedImageFroMeeting(meeting),
            selectedMediaFroMeeting(meeting),
        ) { listA, listB ->
            val set = listA.map { ContentSelected(it, null) } + listB.map { ContentSelected(null, it) }
            emit(set)
        }.flowOn(Dispatchers.IO).onEach { list ->
            Log.d(MeetingRequestViewModel.TAG, "selectedContentsForMeeting(meeting: $meeting) collect -> list: $list")
            // Assigned before both update calls run.
            model.selectedContentSource = list
            model.updateOwnContents()
            model.updateOtherContents()
        }
        .launchIn(this@selectedContentsForMeeting)
    }
}
