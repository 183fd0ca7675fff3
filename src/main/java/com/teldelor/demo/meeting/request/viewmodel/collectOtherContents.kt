/*
 * Collects one exhibitor's content flow on the IO dispatcher within the receiver scope, and hands
 * each emitted list to onOtherContentLoaded.
 */
package com.teldelor.demo.meeting.request.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Start collecting guest content
 */
internal fun CoroutineScope.collectOtherContents(id: Long, viewModel: MeetingRequestViewModel) {
    // A null repository launches nothing.
    viewModel.repository?.contentEntityByExhibitor(id)
        ?.flowOn(Dispatchers.IO)
        ?.onEach { viewModel.onOtherContentLoaded(id, it) }
        ?.launchIn(this)
}
