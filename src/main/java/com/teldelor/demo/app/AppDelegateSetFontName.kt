/*
 * Loads a named font from the app's assets on the IO dispatcher, caches the result by its
 * normalized name, and passes it to the callback.
 */
package com.teldelor.demo.app

import android.graphics.Typeface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppDelegate.setFontName(init: String?, callback: (Typeface?) -> Unit) {
    // For example, "Open Sans-Bold" becomes "open_sans_bold", read from fonts/open_sans_bold.ttf;
    // a null name gives a null typeface.
    val fontName = init?.lowercase()?.replace(" ", "_")?.replace("-", "_")
    val typeFace: Typeface? = withContext(Dispatchers.IO) {
        fontName?.let {
            typefaceCache.getOrElse(fontName) {
                try {
                    Typeface.createFromAsset(EPApplication.epApp.resources.assets, "fonts/$fontName.ttf")
                } catch (e: Exception) {
                    // The fallback is cached as well, so a failed name is not loaded again.
                    standardTitleTypeFace
                }.also { tf -> typefaceCache[fontName] = tf }
            }
        }
    }
    callback(typeFace)
}
