package com.teldelor.demo.deeplinks

import android.net.Uri
import com.teldelor.demo.main.MenuActionContainer
import com.teldelor.demo.models.User
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.session.SessionPagerFragment

/** The menu a deep link opens on the main screen, with the arguments its screen reads. */
object DeepLinkHelper {

    /**
     * The object a QR code's link names: `...?event_id=1&type=exhibitor&id=5`, with type exhibitor,
     * product, content or visitor, and for content `parent` (exhibitor, product, session) and
     * `parent_id`. Null for any other link.
     */
    fun indexQR(uri: Uri): DeepLinkTarget? {
        val eventId = uri.getQueryParameter("event_id")?.toLongOrNull() ?: return null
        val id = uri.getQueryParameter("id")?.toLongOrNull() ?: return null
        val target = when (uri.getQueryParameter("type")) {
            "exhibitor" -> DeepLinkTarget.TargetType.Exhibitor
            "product" -> DeepLinkTarget.TargetType.Product
            "content" -> DeepLinkTarget.TargetType.ContentMedia
            "visitor" -> DeepLinkTarget.TargetType.Visitor
            else -> return null
        }
        val parent = DeepLinkTarget.ParentType.entries.firstOrNull { it.name.equals(uri.getQueryParameter("parent"), true) }
        return DeepLinkTarget(eventId, target, id, parent, uri.getQueryParameter("parent_id")?.toLongOrNull())
    }

    /**
     * The link an event's web address names for the app: `/activation?event_id=1&token=t&login=a@b`
     * (with `user_id`), `/reset?event_id=1&token=t`, `/message?event_id=1`, `/invite?event_id=1&session=uid` or `/session?event_id=1&uid=uid`.
     * Null for any other link.
     */
    fun fromLink(uri: Uri): DeepLinkParent? {
        val eventId = uri.getQueryParameter("event_id")?.toLongOrNull() ?: return null
        val token = uri.getQueryParameter("token")
        return when (uri.path) {
            "/activation" -> DeepLinkActivation(eventId, token, uri.getQueryParameter("user_id")?.toLongOrNull(), null, uri.getQueryParameter("login"))
            "/reset" -> DeepLinkReset(eventId, token)
            "/message" -> DeepLinkMessage(eventId)
            "/invite" -> DeepLinkInvite(eventId, uri.getQueryParameter("session"))
            "/session" -> uri.getQueryParameter("uid")?.let { DeepLinkHybrid(eventId, it) }
            else -> null
        }
    }

    fun menuFromDeepLink(user: User?, config: Config?, deepLink: DeepLinkParent): MenuActionContainer? =
        when (deepLink) {
            is DeepLinkActivation -> config?.appMenuByType(ApplicationMenuType.Profile)?.let { MenuActionContainer(it) }
            is DeepLinkMessage -> user?.let { config?.appMenuMessages }?.let { MenuActionContainer(it) }
            is DeepLinkInvite -> config?.appMenuSchedule?.let { MenuActionContainer(it) }
            is DeepLinkHybrid -> config?.appMenuByType(ApplicationMenuType.Sessions)?.let {
                MenuActionContainer(it, MenuActionContainer.NavData(SessionPagerFragment.bundleForHybridSessionByUid(deepLink)))
            }
            is DeepLinkTarget -> when (deepLink.target) {
                DeepLinkTarget.TargetType.Exhibitor -> config?.appMenuByType(ApplicationMenuType.Exhibitors)
                DeepLinkTarget.TargetType.Visitor -> config?.appMenuParticipants
                else -> null
            }?.let { MenuActionContainer(it) }
            else -> null
        }
}
