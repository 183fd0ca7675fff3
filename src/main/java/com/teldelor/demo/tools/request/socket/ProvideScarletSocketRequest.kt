/*
 * Builds a new OkHttp request with the stored User-Agent header and base URL each time it is
 * invoked.
 */
package com.teldelor.demo.tools.request.socket

import okhttp3.Request

internal class ProvideScarletSocketRequest(
    private val userAgent: String,
    private val baseUrl: String
) : () -> Request {
    override fun invoke(): Request {
        return Request.Builder()
            .header("User-Agent", userAgent)
            .url(baseUrl).build()
    }
}
