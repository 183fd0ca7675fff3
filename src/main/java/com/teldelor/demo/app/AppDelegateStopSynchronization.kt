package com.teldelor.demo.app

import androidx.work.Operation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal fun AppDelegate.stopSynchronization(
    operationState: Operation.State,
    stopSyncJob: Ref.ObjectRef<Job?>,
    callback: (Boolean) -> Unit
) {
    // Only SUCCESS reports back; other states neither call the callback nor cancel the job.
    if (operationState is Operation.State.SUCCESS) {
        MainScope().launch { callback(true) }
        stopSyncJob.element?.cancel()
    }
}
