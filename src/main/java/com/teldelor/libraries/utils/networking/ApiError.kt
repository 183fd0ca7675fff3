/*
 * The base error value: a readable message, the causing exception and a code, with -1 where there
 * is no HTTP status.
 */
package com.teldelor.libraries.utils.networking

open class ApiError(
    val message: String,
    val exception: Throwable,
    val code: Int
) {
    /**
     * The exception is left out of the string.
     */
    override fun toString(): String = "${javaClass.simpleName}(code=$code, message=$message)"

    companion object {
        val cannotRecognizeScannedCode =
            ApiError("Cannot recognize the scanned code", IllegalArgumentException("Cannot recognize the scanned code"), -1)
    }
}
