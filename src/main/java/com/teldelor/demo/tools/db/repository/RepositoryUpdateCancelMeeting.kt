/*
 * Asks the server to cancel a meeting with a reason and, once the server confirms, marks the
 * meeting cancelled locally. The callback gets null on success and an error message otherwise.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.MeetingStatus
import com.teldelor.demo.tools.db.entity.update.UserMeetingStatusUpdate
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RepositoryUpdate.cancelMeeting(
    meeting: Long,
    reason: String,
    callback: (error: String?)->Unit
) {
    val resource = withContext(Dispatchers.IO) {
        ApiMeetingRepository().cancel(
          meeting, reason
        )
    }
    when (resource.status) {
        Resource.Status.Success -> {
            // A successful response with no body updates nothing and never calls the callback.
            resource.data?.run {
                // A false status flag means the server refused, so the local row is left
                // unchanged.
                if (!status) {
                    callback(msg ?: "")
                    return
                }
                withContext(Dispatchers.IO) {
                    db.userMeetingDAO().updateStatus(UserMeetingStatusUpdate(meeting, MeetingStatus.Cancelled))
                }
                callback(null)
            }
        }
        is Resource.Status.Error -> {
            // The server's own message, if present, is preferred over the transport error.
            val error = resource.data?.msg ?: resource.status.error.message
            callback(error)
        }
        else -> {}
    }
}
