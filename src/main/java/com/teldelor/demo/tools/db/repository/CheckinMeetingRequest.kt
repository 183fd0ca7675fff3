/*
 * Sends a meeting check-in to the server with the current user's id and token, and returns the
 * Resource that checkinMeetingWithCallback branches on.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.request.networking.response.CheckinResponse
import com.teldelor.libraries.utils.networking.Resource

internal suspend fun checkinMeetingRequest(id: Long, code: String): Resource<CheckinResponse> {

    val request = ApiRequest.retrofitSimple.create(ApiMeetingRepository.ApiMeetings::class.java)
    val repository = ApiMeetingRepository(request)
    // User id and token are read at call time, so each request uses the current session.
    val userId = AppDelegate.instance.getUserId()
    val userToken = AppDelegate.instance.getUserToken()
    return repository.checkinMeeting(id, code, userId, userToken)
}
