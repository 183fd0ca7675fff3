/*
 * Switch a window between immersive fullscreen and normal bars, keeping identical layout flags so
 * content stays laid out behind the bars.
 */
package com.teldelor.libraries.utils.extension

import android.view.View
import android.view.Window

fun Window.hideSystemUI() {
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
            View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
            // Bars stay hidden until the user swipes from an edge.
            View.SYSTEM_UI_FLAG_IMMERSIVE
}

fun Window.showSystemUI() {
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}
