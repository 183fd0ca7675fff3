/*
 * Suspends the caller for LaunchViewModel's delay, counted in seconds.
 */
package com.teldelor.demo.launch

import kotlinx.coroutines.delay

internal suspend fun countdownDelay(viewModel: LaunchViewModel) {
    delay(viewModel.delay * 1000L)
}
