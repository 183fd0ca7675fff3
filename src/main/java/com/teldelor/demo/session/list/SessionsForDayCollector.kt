/*
 * On each selected date, shows progress, cancels the previous day's collection, then either
 * collects sessions for the new date or clears the list.
 */
package com.teldelor.demo.session.list

import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SessionsForDayCollector(
    private val viewModel: SessionsViewModel,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(date: ZonedDateTime?) {
        viewModel._progress.value = true
        // Cancelling before launching leaves only the newest date's collection writing to the
        // list.
        viewModel.sessionsListFlowForDayJob?.cancel()
        if (date != null) {
            val collector = SessionSealedListCollector(viewModel)
            viewModel.sessionsListFlowForDayJob = viewModel.sessionsListFlowForDay(date)
                .onEach {
                    collector.invoke(it)
                    // launchIn returns at once, so progress ends when the first list arrives.
                    viewModel._progress.value = false
                }
                .launchIn(scope)
        } else {
            // A null date starts no flow, so the list is cleared and progress ends here.
            viewModel.update(emptyList())
            viewModel._progress.value = false
        }
    }
}
