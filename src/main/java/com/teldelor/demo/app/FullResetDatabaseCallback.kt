/*
 * On any Boolean result, drops every database table in a weakly held scope, relaunches
 * LaunchActivity if the app is foreground or visible, and then awaits the callback either way.
 */
package com.teldelor.demo.app

import android.content.Intent
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.libraries.utils.MyLifecycleHandler
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class FullResetDatabaseCallback(
    private val weakScope: WeakRef<CoroutineScope>,
    private val delegate: AppDelegate,
    private val callback: suspend () -> Unit
): (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // the scope is held weakly and may already be gone
        val scope: CoroutineScope? by weakScope
        scope?.launch {
            delegate.dbRoom.dropAllTables()
            if (MyLifecycleHandler.isApplicationInForeground() || MyLifecycleHandler.isApplicationVisible()) {
                MainScope().launch {
                    val context = EPApplication.epApp
                    val intent = Intent(context, LaunchActivity::class.java).apply {
                        // CLEAR_TASK, valid only together with NEW_TASK, clears the existing task
                        // so LaunchActivity starts fresh.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    context.startActivity(intent, null)
                }
            }
            // The restart runs in its own coroutine, so no order between it and this callback is
            // set.
            callback()
        }
    }

}
