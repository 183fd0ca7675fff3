/*
 * Stores each notification count as the Notifications menu badge and redraws the menu.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuType

class NotificationsCountingCollector(
    private val model: MainViewModel,
) {
    suspend operator fun invoke(count: Int) {
        log(MainViewModel.TAG) { "notifications count: $count" }
        model.menuBadges[ApplicationMenuType.Notifications] = count
        // Skipped until a menu source exists.
        if (model.menuItemsSource != null) model.updateMenu()
    }
}
