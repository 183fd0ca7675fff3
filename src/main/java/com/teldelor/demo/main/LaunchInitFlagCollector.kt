/*
 * Turns on notification counting when a true flag arrives; false does nothing.
 */
package com.teldelor.demo.main

class LaunchInitFlagCollector(
    private val model: MainViewModel,
) {
    suspend operator fun invoke(it: Boolean) {
        if (it) model.enableNotificationsCounting()
    }
}
