/*
 * Triggers a scans export through the authorized API repository; the Unit result carries only a
 * status.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource

internal suspend fun exportScansRequest(): Resource<Unit> {
    return ApiServiceRepository.apiAuthorizedRepository.exportScans()
}
