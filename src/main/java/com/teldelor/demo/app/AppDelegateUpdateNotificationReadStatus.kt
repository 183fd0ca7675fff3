/*
 * Reports one notification as read to the server through an authorized API service. Only after a
 * successful response does it mark the notification read in the local database; loading and error
 * outcomes are only logged.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource

suspend fun AppDelegate.updateNotificationReadStatus(uuid: String) {
    val response =
        ApiServiceRepository(ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java)).notificationReaded(
            uuid
        )
    when (val status = response.status) {
        Resource.Status.Loading -> {
            "updateNotificationReadStatus(id: $uuid) -> $status".logDebug()
        }
        Resource.Status.Success -> {
            "updateNotificationReadStatus(id: $uuid) -> success".logDebug()
            // Skipped without notice when dbRepository is null, so the local read flag then stays
            // unchanged.
            dbRepository?.updateNotificationRead(uuid)
        }
        is Resource.Status.Error -> {
            "updateNotificationReadStatus(id: $uuid) -> ${status.error.message}".logDebug()
        }
    }
}
