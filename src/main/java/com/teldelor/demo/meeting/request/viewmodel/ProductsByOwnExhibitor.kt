/*
 * Launches collection of one exhibitor's product lists in this scope, passing each emission to
 * productsByOwnExhibitorItems.
 */
package com.teldelor.demo.meeting.request.viewmodel

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CoroutineScope.productsByOwnExhibitor(model: MeetingRequestViewModel, id: Long) {
    Log.d(MeetingRequestViewModel.TAG, "productsByOwnExhibitor($id)")
    // With a null repository, nothing is launched. flowOn puts only the upstream query on IO, and
    // onEach stays on the scope's dispatcher.
    model.repository?.productsByExhibitorSimple(id)
        ?.flowOn(Dispatchers.IO)
        ?.onEach { list ->
            productsByOwnExhibitorItems(id, model, list)
        }
        ?.launchIn(this)
}
