package com.teldelor.demo.main

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.Section

/**
 * The drawer's menu and the bottom bar's items (those with a bottom navigation order) for the
 * signed-in user: sign-in only without a user, sign-out only with one. Null before prepareMenu.
 */
internal fun Config.getPreparedMenu(appDelegate: AppDelegate): Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>? {
    val signedIn = appDelegate.user != null
    fun shown(item: ApplicationMenuItemBase) = when (item.menuType) {
        ApplicationMenuType.Login -> !signedIn
        ApplicationMenuType.Logout -> signedIn
        else -> true
    }
    val menu = preparedMenu?.mapNotNull {
        when (it) {
            is Section -> it.copy(items = it.items?.filter(::shown))
            is ApplicationMenuItemBase -> it.takeIf(::shown)
            else -> it
        }
    } ?: return null
    val navigation = menu.flatMap { (it as? Section)?.items ?: listOfNotNull(it as? ApplicationMenuItemBase) }
        .filter { it.bottomNavigationOrder != null }
    return menu to navigation
}
