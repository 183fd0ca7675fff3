/*
 * Fetches filters for a hash from api on the IO dispatcher and returns the Resource built by
 * ResponseHandler.
 */
package com.teldelor.demo.tools.utils.links

import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LinkHashRepository.queryFiltersResponse(hash: String): Resource<LinkHashResponse> = withContext(Dispatchers.IO) {
    ResponseHandler().handleRequest {
        api.filtersByHash(hash)
    }
}
