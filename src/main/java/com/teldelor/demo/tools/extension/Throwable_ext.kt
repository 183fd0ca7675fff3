package com.teldelor.demo.tools.extension

import android.util.Log

/** Logs the error with its stack trace under [tag]; [msg] says where it happened. */
fun Throwable.extendedLog(tag: String, msg: String? = null) {
    Log.e(tag, listOfNotNull(msg, javaClass.simpleName, message).joinToString(": "), this)
}
