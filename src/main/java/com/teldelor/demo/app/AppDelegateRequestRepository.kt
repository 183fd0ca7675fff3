/*
 * A factory object: each call builds a new ApiServiceRepository over a fresh authorized Retrofit
 * service proxy, so callers share no repository instance.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiServiceRepository

internal object AppDelegateRequestRepository : () -> ApiServiceRepository {

    override fun invoke(): ApiServiceRepository {
        val apiService: ApiRequest.ApiService =
            ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java)
        return ApiServiceRepository(apiService)
    }
}
