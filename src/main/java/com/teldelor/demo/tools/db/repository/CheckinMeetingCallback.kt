package com.teldelor.demo.tools.db.repository

import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks in to a meeting on the server, stores the check-in locally on success
 * and reports either the check-in id or an error message to [callback].
 */
internal suspend fun RepositoryUpdate.checkinMeetingWithCallback(
    id: Long,
    code: String,
    callback: (Long?, String?) -> Unit
) {
    // Only the request runs on IO; the callback runs on the caller's context.
    val resource = withContext(Dispatchers.IO) {
        checkinMeetingRequest(id, code)
    }

    when (resource.status) {

        is Resource.Status.Error -> {

            callback(null, resource.status.error.message)
        }
        Resource.Status.Success -> {

            // A success with no data returns without ever calling the callback.
            val result = resource.data ?: return
            // A null success is the server refusing the check-in, so its error text is reported.
            if (result.success == null) {

                callback(null, result.error)
            } else {

                // The row is written before the callback runs.
                withContext(Dispatchers.IO) {
                    insertCheckin(id, result)
                }
                callback(result.success, null)
            }
        }
        else -> {}
    }
}
