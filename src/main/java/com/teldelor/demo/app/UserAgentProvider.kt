/*
 * Builds a fixed user-agent string ending with the device's Android release.
 */
package com.teldelor.demo.app

import android.os.Build

internal object UserAgentProvider: () -> String {

    override fun invoke(): String {
        return "EP/1.0.0.38 (com.example.app2; build:38; Android ${Build.VERSION.RELEASE})"
    }
}
