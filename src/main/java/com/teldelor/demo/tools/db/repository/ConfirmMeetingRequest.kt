/*
 * Asks the server to confirm a meeting by id and returns the Resource that
 * confirmMeetingWithCallback inspects.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.meeting.request.viewmodel.MeetingRequestResponse
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.networking.Resource

internal suspend fun confirmMeetingRequest(id: Long): Resource<MeetingRequestResponse> {

    val repository = ApiMeetingRepository()
    return repository.confirm(id = id)
}
