/*
 * Pairs a value with its load state: success, loading, or an error carrying an ApiError. Data may
 * also accompany loading and error, such as earlier content.
 */
package com.teldelor.libraries.utils.networking

data class Resource<out T>(val status: Status, val data: T?) {

    sealed class Status {
        object Success : Status()
        object Loading : Status()
        data class Error(val error: ApiError) : Status()
    }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.Success, data)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.Loading, data)

        fun <T> error(error: ApiError, data: T? = null): Resource<T> = Resource(Status.Error(error), data)

        /**
         * Builds a plain ApiError, not an ErrorCodes subtype.
         */
        fun <T> error(message: String, code: Int, exception: Throwable, data: T? = null): Resource<T> =
            error(ApiError(message, exception, code), data)
    }
}
