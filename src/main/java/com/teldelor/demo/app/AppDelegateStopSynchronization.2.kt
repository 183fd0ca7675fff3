package com.teldelor.demo.app

import androidx.lifecycle.asFlow
import com.teldelor.demo.synchronization.SynchroManagerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.stopSynchronization(callback: (nipByEvent: Boolean) -> Unit) {
    val jobRef = Ref.ObjectRef<Job?>()
    jobRef.element = SynchroManagerEvent.stopPeriodic()
        ?.asFlow()
        ?.onEach(stopSynchronizationCollector(jobRef, callback))
        ?.launchIn(this)
    // When stopPeriodic returns null, no collector is launched, so the callback fires at once with
    // false.
    jobRef.element ?: callback.invoke(false)
}
