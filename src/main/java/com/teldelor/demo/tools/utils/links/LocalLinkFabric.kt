package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.net.Uri

/**
 * A link to the event's web host opened inside the app. The first path segment chooses the
 * handler, the rest of the path goes to it.
 */
abstract class LocalLinkFabric {

    abstract fun action(activity: Activity?, callback: (Boolean) -> Unit)

    companion object {
        fun handleLink(uri: Uri, activity: Activity, callback: (Boolean) -> Unit) {
            val segments = uri.pathSegments
            val rest = segments.drop(1)
            val handler = when (segments.firstOrNull()?.lowercase()) {
                "brand", "brands" -> BrandHandler(rest)
                "exhibitor", "exhibitors" -> ExhibitorHandler(rest)
                "page", "menu" -> CustomPageHandler(rest, uri.fragment)
                else -> null
            }
            handler?.action(activity, callback) ?: callback(false)
        }
    }
}
