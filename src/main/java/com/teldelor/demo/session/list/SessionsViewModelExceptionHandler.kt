/*
 * Logs every uncaught coroutine exception that reaches this handler, with its context, under the
 * view model's tag.
 */
package com.teldelor.demo.session.list

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SessionsViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(SessionsViewModel.TAG, "coroutine: $context", exception)
    }
}
