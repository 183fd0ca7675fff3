package com.teldelor.libraries.utils.networking

import okhttp3.Interceptor
import okhttp3.Response

/** Adds HTTP basic authorization with the given base64 "user:password"; without credentials requests go out unchanged. */
class AuthInterceptor(private val base64Credentials: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (base64Credentials.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder().header("Authorization", "Basic $base64Credentials").build()
        )
    }
}
