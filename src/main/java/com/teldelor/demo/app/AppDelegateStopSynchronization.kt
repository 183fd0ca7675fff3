/*
 * Stops periodic synchronization and reports success to a callback. The suspend overload collects
 * the stop operation's states in the scope. The plain overload handles each state, posting true on
 * the main thread at SUCCESS and cancelling collection. With no operation, false is reported at
 * once.
 */
package com.teldelor.demo.app

import androidx.lifecycle.asFlow
import androidx.work.Operation
import com.teldelor.demo.synchronization.SynchroManagerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.stopSynchronization(callback: (nipByEvent: Boolean) -> Unit) {
    var job: Job? = null
    job = SynchroManagerEvent.stopPeriodic()
        ?.asFlow()
        ?.onEach { stopSynchronization(it, job, callback) }
        ?.launchIn(this)
    // Null only when stopPeriodic returned no operation.
    job ?: callback.invoke(false)
}

internal fun stopSynchronization(
    operationState: Operation.State,
    stopSyncJob: Job?,
    callback: (Boolean) -> Unit
) {
    if (operationState is Operation.State.SUCCESS) {
        MainScope().launch { callback(true) }
        // Stops observing states once success has been reported.
        stopSyncJob?.cancel()
    }
}
