/*
 * A callable that updates the user account and then opens the main activity.
 */
package com.teldelor.demo.launch

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class DownloadFlowStartAction(private val viewModel: LaunchViewModel) : () -> Unit {
    override fun invoke() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.appDelegate.updateUserAccount()
            viewModel.onStartMainActivity()
        }
    }
}
