/*
 * Handles an events load result: stores the list, refreshes the held event, preloads images and
 * restarts the launch flow, or posts an error action on failure.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.R
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.libraries.utils.networking.ErrorCodes

/**
 * Callback to handle loading events result.
 */
class LoadEventsCallback(
    private val viewModel: LaunchViewModel
) : (List<Event>?, ErrorCodes?) -> Unit {
    override fun invoke(events: List<Event>?, error: ErrorCodes?) {
        var localEvent: Event? = null

        if (events != null) {
            viewModel.appDelegate.setEventsList(events)
            // Matches the held event by id; if it is missing from the new list, nothing is
            // updated.
            viewModel.event?.let { self ->
                val from = events.find { self.id == it.id }
                from?.let { localEvent = it }
            }
            localEvent?.let { viewModel.appDelegate.updateEventFrom(it) }

            // Preload Images
            viewModel.preloadEventsImages(events)

            viewModel.startFlow()
        } else {
            // With both arguments null, nothing is posted and the flow is not restarted.
            if (error != null) {
                viewModel._action.value = SingleEventInfo(
                    com.teldelor.demo.launch.LaunchViewModel.Action.ErrorLoadingEvents(R.string.some_went_wrong_click, null)
                )
            }
        }
    }
}
