package com.teldelor.demo.tools.db.repository

import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Confirms a meeting on the server, marks it confirmed locally on success
 * and passes null or an error message to [callback].
 */
internal suspend fun RepositoryUpdate.confirmMeetingWithCallback(
    id: Long,
    callback: (String?) -> Unit
) {

    val resource = withContext(Dispatchers.IO) {
        confirmMeetingRequest(id)
    }

    when (resource.status) {

        is Resource.Status.Error -> {

            // A message from the response body takes precedence over the exception message.
            callback(resource.data?.msg
                ?: resource.status.error.message)
        }
        Resource.Status.Success -> {

            val result = resource.data ?: return
            // Only an explicit false is a rejection; a null status counts as success.
            if (result.status == false) {

                // A rejection without a message still reports a non-null empty string, so it reads
                // as an error.
                callback(result.msg ?: "")
            } else {

                withContext(Dispatchers.IO) {
                    confirmMeetingUpdate(id)
                }
                callback(null)
            }
        }
        else -> {}
    }
}
