/*
 * Counts activity lifecycle events in companion counters, so every registered instance adds to the
 * same totals, and the counters only grow. Visibility compares starts against stops and foreground
 * compares resumes against pauses.
 */
package com.teldelor.libraries.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the app's started and resumed activities; register it with
 * [Application.registerActivityLifecycleCallbacks].
 */
class MyLifecycleHandler : Application.ActivityLifecycleCallbacks {

    companion object {
        private var resumed = 0
        private var paused = 0
        private var started = 0
        private var stopped = 0

        @JvmStatic
        fun isApplicationVisible(): Boolean = started > stopped

        @JvmStatic
        fun isApplicationInForeground(): Boolean = resumed > paused
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        ++started
    }

    override fun onActivityResumed(activity: Activity) {
        ++resumed
    }

    override fun onActivityPaused(activity: Activity) {
        ++paused
    }

    override fun onActivityStopped(activity: Activity) {
        ++stopped
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
