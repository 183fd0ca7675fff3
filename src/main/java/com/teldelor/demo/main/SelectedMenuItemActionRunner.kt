/*
 * Unblocks the screen, then publishes the chosen menu action as a one-time event for observers.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.livedata.SingleEventInfo

class SelectedMenuItemActionRunner(
    private val model: MainViewModel,
    private val menu: MenuActionContainer,
) {
    suspend operator fun invoke() {
        model._blockScreen.value = false
        model._menuAction.value = SingleEventInfo(model.menuActionContainer(menu))
    }
}
