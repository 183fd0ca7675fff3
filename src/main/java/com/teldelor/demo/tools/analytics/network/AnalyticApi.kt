package com.teldelor.demo.tools.analytics.network

import com.teldelor.libraries.utils.networking.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** Upload of the stored analytics rows. */
interface AnalyticApi {
    @POST("analytics")
    suspend fun sendAnalytics(@Query("app_id") appId: Int, @Body items: List<@JvmSuppressWildcards Any>): ApiResponse
}
