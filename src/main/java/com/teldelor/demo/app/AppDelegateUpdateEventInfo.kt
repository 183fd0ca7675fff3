/*
 * Fetches the app's event list for one language and compares the stored event's config with the
 * server copy. The comparison decides whether the local database needs a full reset, a clear, or
 * nothing. That decision is returned as an UpdateEventInfoStatus, while the fetched list is always
 * handed to updateEvents.
 */
package com.teldelor.demo.app

import android.util.Log
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.config.UpdateEventInfoStatus
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.Resource

private suspend fun AppDelegate.updateEventInfoFor(language: String): UpdateEventInfoStatus {
    // These values are read before the request, so the comparison uses state from before
    // updateEvents runs.
    val eventId = event?.id
    val isLocalServer = config?.isLocalServer
    val lastServerVersionTs = config?.lastServerVersionTS
    
    // The result stays NoAction on Loading, on Error, on null data, or when the current event is
    // not in the list.
    var result: UpdateEventInfoStatus = UpdateEventInfoStatus.NoAction
    
    "AppDelegate.updateEventInfo($language)".log()
    "updateEventInfo -> commonSettings.id=${commonSettings.appId}".log()
    
    val response: Resource<Event.EventWrap> =
        ApiSimpleRepository().eventsList(commonSettings.appId, language)
    "AppDelegate. updateEventInfo -> response: $response".log()
    when (val status = response.status) {
        Resource.Status.Success -> {
            response.data?.exhibitions?.let { exhibitions ->
                "AppDelegate. updateEventInfo -> response events: ${exhibitions.size}".log()
                // A null eventId matches nothing, so no reset status can be chosen.
                val item = exhibitions.find { event -> eventId != null && event.id == eventId }
                item?.let {
                    // The isLocalServer check takes priority: if both values differ, FullResetDb
                    // wins. A null stored value skips its check, and a missing server config
                    // counts as different whenever the stored value is non-null.
                    if (isLocalServer != null && isLocalServer != it.config?.isLocalServer) {
                        result =
                            UpdateEventInfoStatus.FullResetDb
                    } else if (lastServerVersionTs != null && lastServerVersionTs != it.config?.lastServerVersionTS) {
                        result =
                            UpdateEventInfoStatus.ClearDb
                    }
                }
                // Runs on every successful response that has a list, whatever the comparison
                // decided.
                updateEvents(exhibitions)
            }
        }
        Resource.Status.Loading -> {
            // Loading
        }
        is Resource.Status.Error -> {
            // Errors are only logged, so the caller still gets NoAction.
            Log.e("Synchronization", "AppDelegate. updateEventInfo-> error", status.error.exception)
        }
    }
    result.toString().log()
    return result
}
