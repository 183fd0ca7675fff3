/*
 * Logs a string at info or debug level under the tag AppDelegate.
 */
package com.teldelor.demo.app

import android.util.Log

internal fun String.log() {
    Log.i("AppDelegate", this)
}

internal fun String.logDebug() {
    Log.d("AppDelegate", this)
}
