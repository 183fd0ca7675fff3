/*
 * Mutates a caller's Intent by setting task flags and a true choose-event extra under
 * LaunchActivity's key.
 */
package com.teldelor.demo.app

import android.content.Intent
import com.teldelor.demo.launch.LaunchActivity

internal object ChooseEventLaunchIntent: (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // Assignment replaces any flags already set on the Intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(LaunchActivity.TAG_CHOOSE_EVENT, true)
    }
}
