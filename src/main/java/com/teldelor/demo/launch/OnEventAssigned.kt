/*
 * Reacts to an event being assigned by possibly checking user access, then lowering progress by
 * one and restarting the launch flow.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.app.UserLogoutCallbackContainer
import com.teldelor.demo.models.Event

/**
 * Handles actions after an event is assigned.
 */
internal suspend fun LaunchViewModel.onEventAssigned(value: Event?) {
    if (value != null && changeEventMode) {
        // Only a stored event id that differs from the new event's id triggers the check, and the
        // container carries that old stored id.
        if (
            (appDelegate.dbRoom.event != null && appDelegate.dbRoom.event != value.id)
        ) {
            user?.let {
                checkUserAccess(
                    value,
                    UserLogoutCallbackContainer(
                        it.accountId,
                        it.token,
                        appDelegate.dbRoom.event!!
                    )
                )
            }
        }
    }
    setProgress(progress - 1)
    startFlow()
}
