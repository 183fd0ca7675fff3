package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.session.SessionPagerFragment

/**
 * A link to the event's web host opened inside the app. The first path segment chooses the
 * handler, the rest of the path goes to it; a list link with a hash opens the list with the hash's filters.
 */
abstract class LocalLinkFabric {

    abstract fun action(activity: Activity?, callback: (Boolean) -> Unit)

    companion object {
        fun handleLink(uri: Uri, activity: Activity, callback: (Boolean) -> Unit) {
            val segments = uri.pathSegments
            val rest = segments.drop(1)
            val hash = uri.getQueryParameter("hash")
            val handler = when (segments.firstOrNull()?.lowercase()) {
                "brand", "brands" -> BrandHandler(rest)
                "exhibitor", "exhibitors" -> if (hash != null) LinkHashHandler(hash, ApplicationMenuType.Exhibitors, Bundle()) else ExhibitorHandler(rest)
                "session", "sessions" -> hash?.let { LinkHashHandler(it, ApplicationMenuType.Sessions, SessionPagerFragment.bundleForSessionsTab()) }
                "page", "menu" -> CustomPageHandler(rest, uri.fragment)
                else -> null
            }
            handler?.action(activity, callback) ?: callback(false)
        }
    }
}
