package com.teldelor.libraries.utils.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner

/** The string resource named [name], or null when the app has none of that name. */
fun Context.getStringOrNull(name: String): String? =
    resources.getIdentifier(name, "string", packageName).takeIf { it != 0 }?.let { getString(it) }

/** The activity (or other lifecycle owner) this context belongs to, unwrapping context wrappers. */
val Context.lifecycleOwner: LifecycleOwner?
    get() {
        var context: Context? = this
        while (context != null) {
            if (context is LifecycleOwner) return context
            context = (context as? ContextWrapper)?.baseContext
        }
        return null
    }

val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** Opens the link in a browser. */
fun Uri.openInBrowser(activity: Activity) {
    Intent(Intent.ACTION_VIEW, this).addCategory(Intent.CATEGORY_BROWSABLE).start(activity)
}

/** Opens the link in whatever app handles it (a store link in the store app, ...). */
fun Uri.openInIntent(activity: Activity) {
    Intent(Intent.ACTION_VIEW, this).start(activity)
}

private fun Intent.start(activity: Activity) {
    try {
        activity.startActivity(this)
    } catch (e: ActivityNotFoundException) {
        Log.e("openInIntent", "no activity for $data", e)
    }
}
