/*
 * Coroutine exception handler registered under the CoroutineExceptionHandler key. It sends every
 * uncaught exception in a context that holds it to extendedLog with the service tag, and it does
 * not rethrow.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.extension.extendedLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class WSSocketApiServiceExceptionHandler():
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler
{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.extendedLog(WSSocketApiService.TAG)
    }
}
