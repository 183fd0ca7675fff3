package com.teldelor.demo.tools.db.repository

import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests a scans export and passes null on success or the error message to [callback].
 */
internal suspend fun RepositoryUpdate.exportScansWithCallback(
    callback: (String?) -> Unit
) {

    val resource = withContext(Dispatchers.IO) {
        exportScansRequest()
    }

    // Only success or error reach the callback; any other status leaves it uncalled.
    when (resource.status) {

        Resource.Status.Success -> {

            callback(null)
        }
        is Resource.Status.Error -> {

            callback(resource.status.error.message)
        }
        else -> {}
    }
}
