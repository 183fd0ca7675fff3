package com.teldelor.demo.tools.request.socket

import android.util.Log

/** Logs the message [block] gives under this tag. */
internal fun String.log(block: () -> String) {
    Log.d(this, block())
}
