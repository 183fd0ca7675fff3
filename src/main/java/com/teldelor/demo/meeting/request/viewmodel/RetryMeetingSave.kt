/*
 * A retry action that sends the view model's server request again each time it is invoked.
 */
package com.teldelor.demo.meeting.request.viewmodel

internal class RetryMeetingSave(private val viewModel: MeetingRequestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.makeServerRequest()
    }
}
