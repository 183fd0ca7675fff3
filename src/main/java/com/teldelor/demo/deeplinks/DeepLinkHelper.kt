package com.teldelor.demo.deeplinks

import com.teldelor.demo.main.MenuActionContainer
import com.teldelor.demo.models.User
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.menu.ApplicationMenuType

/** The menu a deep link opens on the main screen, with the arguments its screen reads. */
object DeepLinkHelper {

    fun menuFromDeepLink(user: User?, config: Config?, deepLink: DeepLinkParent): MenuActionContainer? =
        when (deepLink) {
            is DeepLinkMessage -> user?.let { config?.appMenuMessages }?.let { MenuActionContainer(it) }
            is DeepLinkInvite -> config?.appMenuSchedule?.let { MenuActionContainer(it) }
            is DeepLinkTarget -> when (deepLink.target) {
                DeepLinkTarget.TargetType.Exhibitor -> config?.appMenuByType(ApplicationMenuType.Exhibitors)
                DeepLinkTarget.TargetType.Visitor -> config?.appMenuParticipants
                else -> null
            }?.let { MenuActionContainer(it) }
            else -> null
        }
}
