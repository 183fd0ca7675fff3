/*
 * Ties periodic event synchronization to app visibility. Periodic sync starts when the observed
 * lifecycle pauses, with a crash-log breadcrumb, and stops on resume. The remaining callbacks only
 * call the default implementations.
 */
package com.teldelor.demo.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppLifecycleListener: DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        FirebaseCrashlytics.getInstance().log("$TAG-> SynchroManagerEvent.startPeriodic()")
        SynchroManagerEvent.startPeriodic()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Stopping here means periodic sync runs only between a pause and the next resume.
        SynchroManagerEvent.stopPeriodic()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    companion object {
        private val TAG = AppLifecycleListener::class.java.simpleName
    }
}
