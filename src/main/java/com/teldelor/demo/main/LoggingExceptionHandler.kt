/*
 * A coroutine context element that logs each uncaught coroutine exception under MainViewModel.TAG,
 * along with the failing context, without rethrowing it.
 */
package com.teldelor.demo.main

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(MainViewModel.TAG, "context: $context", exception)
    }
}
