/*
 * When synchronization stops, launches onSyncStopped in the view model's scope, ignoring the
 * Boolean result.
 */
package com.teldelor.demo.launch

import androidx.lifecycle.viewModelScope
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.launch

/**
 * Callback to handle actions after synchronization is stopped.
 */
class StopSynchronizationCallback(
    private val weakSelf: WeakRef<LaunchViewModel>,
    private val viewModel: LaunchViewModel
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {

        // If the weak reference yields null, nothing is launched.
        val self by weakSelf
        self?.viewModelScope?.launch {
            viewModel.onSyncStopped()
        }
    }
}
