package com.teldelor.libraries.utils.networking

/** The kinds of failure [ResponseHandler] tells apart. */
sealed class ErrorCodes(message: String, exception: Throwable, code: Int) : ApiError(message, exception, code) {
    /** HTTP 400: the server refused the request as sent. */
    class BadRequest(message: String, exception: Throwable) : ErrorCodes(message, exception, 400)
    /** HTTP 401 / 403: credentials missing or not accepted. */
    class Unauthorized(message: String, exception: Throwable, code: Int) : ErrorCodes(message, exception, code)
    /** Any other HTTP error status. */
    class Http(message: String, exception: Throwable, code: Int) : ErrorCodes(message, exception, code)
    /** No answer: connection refused, timeout, broken stream. */
    class Network(exception: Throwable) : ErrorCodes(exception.message ?: "Network error", exception, -1)
    /** Anything else, e.g. an answer that could not be parsed. */
    class Unknown(exception: Throwable) : ErrorCodes(exception.message ?: exception.toString(), exception, -1)
}
