/*
 * Refreshes the cached menuItemsSource from the config's prepared menu and returns that cache.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.menu.ApplicationMenuInterface

internal suspend fun MainViewModel.prepareMenuList(time: Long, config: Config?): Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>? = let {
    val config = config ?: return menuItemsSource
    val prepared = config.getPreparedMenu(getAppDelegate())
    // A null prepared menu keeps the previously cached pair instead of clearing it.
    if (prepared != null) {
        menuItemsSource = prepared
    }
    menuItemsSource
}
