package com.teldelor.demo.tools.scanstore

/** Told of errors the scan store catches. */
interface ExceptionListener {
    fun onException(exception: Throwable)
}
