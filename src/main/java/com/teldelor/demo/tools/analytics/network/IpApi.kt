package com.teldelor.demo.tools.analytics.network

import retrofit2.http.GET

interface IpApi {
    @GET("json")
    suspend fun getIpInfo(): IpInfoEntity
}
