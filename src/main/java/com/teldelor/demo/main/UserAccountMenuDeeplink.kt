package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuInterface

class UserAccountMenuDeeplink(
    private val model: MainViewModel,
) {
    // Deeplink first, then a pending notification, then the default start item
    suspend operator fun invoke(menuItems: List<ApplicationMenuInterface>): MenuActionContainer? {
        // Same fallback order as the launch path, with a different log tag. Each step runs only if
        // the one before it is null; the result is null when none yields an item.
        return (
            model.fromDeeplink()?.also {
                log { "#userAccountState#updateMenu# fromDeeplink# bundle: ${it.navData.bundle}" }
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
