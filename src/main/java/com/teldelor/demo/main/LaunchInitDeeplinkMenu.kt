package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuInterface

class LaunchInitDeeplinkMenu(
    private val model: MainViewModel,
) {
    // Deeplink first, then a pending notification, then the default start item
    suspend operator fun invoke(menuItems: List<ApplicationMenuInterface>): MenuActionContainer? {
        // Each source is tried only when the one before it returns null. A null result means no
        // item is selected.
        return (
            model.fromDeeplink()?.also {
                log { "configLiveData# fromDeeplink# bundle: ${it.navData.bundle}" }
            }
            ?:
            model.fromNotification(model.meetingFromNotification, model.meetingIdRatingFromNotification, model.chatMessageFromNotification, model.personFromNotification)
            ?:
            model.menuStartSelected(menuItems, model.paramMenuToSelect, model.paramMenuTypeToSelect)
            ?:
            // with nothing asked for, the main screen opens the bar's first item (or the drawer's)
            (if (model.selectedMenuItem == null) secondListAction(model.menuItemsSource) ?: firstListAction(model.menuItemsSource) else null)
        )
    }
}
