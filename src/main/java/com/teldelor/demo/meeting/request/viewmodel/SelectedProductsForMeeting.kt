/*
 * Keeps the view model's selected products in step with the repository for one meeting, refreshing
 * own and other contents after each new list.
 */
package com.teldelor.demo.meeting.request.viewmodel

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CoroutineScope.selectedProductsForMeeting(model: MeetingRequestViewModel, id: Long) {
    Log.d(MeetingRequestViewModel.TAG, "selectedProductsForMeeting($id)")
    // Nothing is collected without a repository. The query runs on IO, and updates run on the
    // scope's dispatcher.
    model.repository?.selectedProductsFroMeeting(id)
        ?.flowOn(Dispatchers.IO)
        ?.onEach { list ->
            Log.d(MeetingRequestViewModel.TAG, "selectedProductsForMeeting(id: $id) collect -> list: $list")
            model.selectedProducts = list
            model.updateOwnContents()
            model.updateOtherContents()
        }
        ?.launchIn(this)
}
