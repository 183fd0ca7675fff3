/*
 * Wraps a suspending request in a Resource: its value as success, or its exception mapped to an
 * ErrorCodes subtype by HTTP status or exception kind. For HTTP errors the message comes from the
 * error body when it parses as ApiResponse, otherwise from the status line.
 */
package com.teldelor.libraries.utils.networking

import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/** Runs a request and turns its result or its failure into a [Resource]. */
class ResponseHandler {

    suspend fun <T> handleRequest(request: suspend () -> T): Resource<T> =
        try {
            Resource.success(request())
        } catch (e: CancellationException) {
            // Rethrown so the coroutine still stops: CancellationException is an Exception and
            // would otherwise become an error Resource.
            throw e
        } catch (e: Exception) {
            Resource.error(handleException(e))
        }

    fun handleException(e: Exception): ErrorCodes = when (e) {
        is HttpException -> {
            val message = errorMessage(e)
            when (val code = e.code()) {
                400 -> ErrorCodes.BadRequest(message, e)
                // For example, 403 gives Unauthorized carrying 403, and 404 falls to Http.
                401, 403 -> ErrorCodes.Unauthorized(message, e, code)
                else -> ErrorCodes.Http(message, e, code)
            }
        }
        is IOException -> ErrorCodes.Network(e)
        else -> ErrorCodes.Unknown(e)
    }

    // The server's own words ({"error": ...} or {"message": ...}) when the error body has them.
    private fun errorMessage(e: HttpException): String {
        val body = try {
            // A failure while reading the error body gives no body rather than a second exception.
            e.response()?.errorBody()?.string()
        } catch (io: IOException) {
            null
        }
        val parsed = try {
            // A non-JSON body makes Gson throw a RuntimeException, which counts as nothing parsed.
            body?.let { Gson().fromJson(it, ApiResponse::class.java) }
        } catch (ex: RuntimeException) {
            null
        }
        // error wins over message; with neither, status 500 with an empty reason gives "HTTP 500"
        // once trimmed.
        return parsed?.error ?: parsed?.message ?: "HTTP ${e.code()} ${e.message()}".trim()
    }
}
