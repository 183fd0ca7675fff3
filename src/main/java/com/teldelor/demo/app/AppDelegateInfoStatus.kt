/*
 * Returns the event-info update status for the current locale's language by calling
 * updateEventInfoStatus.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.config.UpdateEventInfoStatus

suspend fun AppDelegate.infoStatus(): UpdateEventInfoStatus {
    return updateEventInfoStatus(locale.language)
}
