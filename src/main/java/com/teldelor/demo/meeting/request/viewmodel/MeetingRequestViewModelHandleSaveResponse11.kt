package com.teldelor.demo.meeting.request.viewmodel

/**
 * Runs makeServerRequest again and holds a strong reference to the view model.
 */
internal class MeetingRequestViewModelHandleSaveResponse11(private val viewModel: MeetingRequestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.makeServerRequest()
    }
}
