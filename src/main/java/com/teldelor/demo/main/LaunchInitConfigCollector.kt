/*
 * Caches each non-null config on the view model, then rebuilds the menu and lets
 * LaunchInitDeeplinkMenu pick the item to open.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.config.Config

class LaunchInitConfigCollector(
    private val model: MainViewModel,
) {
    suspend operator fun invoke(config: Config?) {
        if (config != null) {
            if (!config.isEqualsColors(model.configCache)) {
                // The timestamp changes only when the colors differ from the cached config.
                model.menuColorSignature = System.currentTimeMillis()
            }
            synchronized(model) {
                model.configCache = config
            }
            model.updateMenu(config, configMenu = LaunchInitDeeplinkMenu(model)::invoke)
        }
    }
}
