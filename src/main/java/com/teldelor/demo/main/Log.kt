/*
 * Writes a debug log line, tagged MainViewModel unless another tag is given.
 */
package com.teldelor.demo.main

import android.util.Log

internal fun log(tag: String? = null, message: () -> String) {
    Log.d(tag ?: "MainViewModel", message())
}
