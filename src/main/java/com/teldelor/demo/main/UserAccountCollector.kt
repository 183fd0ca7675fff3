/*
 * On each account emission, rebuilds the menu from the app delegate's config, ignoring the account
 * value; with no config nothing happens.
 */
package com.teldelor.demo.main

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.UserAccount

class UserAccountCollector(
    private val appDelegate: AppDelegate,
    private val model: MainViewModel,
) {
    suspend operator fun invoke(userAccount: UserAccount?) {
        appDelegate.config?.let {
            model.updateMenu(it, configMenu = UserAccountMenuDeeplink(model)::invoke)
        }
    }
}
