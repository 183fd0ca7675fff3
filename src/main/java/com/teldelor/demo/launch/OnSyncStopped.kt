package com.teldelor.demo.launch

/**
 * Actions taken upon stopping synchronization.
 */
fun LaunchViewModel.onSyncStopped() {
    "LaunchViewModel: appDelegate.event: " + appDelegate.event
    // Releases one unit of progress, then takes the delegate's current event.
    setProgress(progress - 1)
    setEvent(appDelegate.event)
}
