/*
 * On any Boolean result, drops every database table inside a weakly held scope, then either awaits
 * the suspend callback when the app is hidden or relaunches LaunchActivity through a main-thread
 * scope.
 */
package com.teldelor.demo.app

import android.content.Intent
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.libraries.utils.MyLifecycleHandler
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class ClearDatabaseCallback(
    private val weakScope: WeakRef<CoroutineScope>,
    private val delegate: AppDelegate,
    private val callback: suspend () -> Unit
): (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // the scope is held weakly and may already be gone
        val scope: CoroutineScope? by weakScope
        // A collected scope means nothing runs: no tables are dropped and the callback is skipped.
        scope?.launch {
            delegate.dbRoom.dropAllTables()
            // Both checks must fail for the callback to run; if the app shows, only the restart
            // happens.
            if(!MyLifecycleHandler.isApplicationInForeground() && !MyLifecycleHandler.isApplicationVisible()) {
                callback()
            } else {
                MainScope().launch {
                    val context = EPApplication.epApp
                    val intent = Intent(context, LaunchActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    context.startActivity(intent, null)
                }
            }
        }
    }
}
