/*
 * Handles an error message from a server request. It logs the event id, place id and account id to
 * Crashlytics, with the token written as *** when present and null otherwise. It then records the
 * message inside an exception. Finally it passes the message to the view model, if the weak
 * reference still reaches it.
 */
package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.libraries.utils.extension.WeakRef
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.MissingFormatArgumentException

internal class MeetingAddErrorHandler(
    private val event: Event?,
    private val user: User?,
    private val weakViewModel: WeakRef<MeetingRequestViewModel>
) : (String) -> Unit {

    override fun invoke(error: String) {
        FirebaseCrashlytics.getInstance().log("#makeServerRequest: " +
            "event: ${event?.id}/${event?.placeId}; " +
            "user: ${user?.accountId}, '${user?.token?.let { "***" }}'"
        )
        FirebaseCrashlytics.getInstance().recordException(MissingFormatArgumentException("#makeServerRequest: $error"))
        // If the view model has been collected, the error is still recorded but not handled.
        val weak by weakViewModel
        weak?.handleSaveResponse(error)
    }

}
