package com.teldelor.demo.launch

import com.teldelor.libraries.utils.extension.WeakRef

/**
 * Target is resolved on each call; once it is gone the action is skipped, not deferred.
 */
internal class WeakGuardedAction(private val weakSelf: WeakRef<LaunchViewModel>, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        // runs the action only while the view model is still referenced
        val target by weakSelf
        target?.let { action.invoke() }
    }

}
