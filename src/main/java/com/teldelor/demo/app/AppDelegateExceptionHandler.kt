/*
 * Logs every coroutine failure it receives to the Android error log under the AppDelegate tag,
 * including the failing coroutine's context and stack trace.
 */
package com.teldelor.demo.app

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller passes in the context key.
 */
class AppDelegateExceptionHandler(key: CoroutineExceptionHandler.Key)
    :CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("AppDelegate", "coroutineContext: $context", exception)
    }
}
