/*
 * Marks a notification as read on the server and returns the repository's Resource result,
 * building a fresh authorized API service for each call.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.User
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.Resource

suspend fun AppDelegate.readNotification(
    idToSend: Int,
    uuid: String?,
    user: User,
    timestamp: Long
): Resource<ApiResponse> {

    val apiService: ApiRequest.ApiService =
        ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java)
    val repository = ApiServiceRepository(apiService)

    // Without a positive numeric id the notification is marked by its uuid
    return if (idToSend > 0 || uuid == null)
        // Taken when the id is positive or no uuid exists: id 0 with a null uuid still sends 0,
        // while id 0 with a uuid goes by uuid.
        repository.notificationAsRead(idToSend, user.accountId, user.token, timestamp, false)
    else
        repository.notificationReaded(uuid)
}
