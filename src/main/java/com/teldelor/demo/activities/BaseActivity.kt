/*
 * Base screen that keeps its action bar in the event's current colours. onCreate subscribes to
 * AppDelegate's colour signature flow for the activity's lifecycle and repaints on each emission.
 * setSupportActionBar remembers the toolbar and repaints at once. A subclass that overrides
 * updateColors must call super, or the bar and toolbar stop being painted.
 */
package com.teldelor.demo.activities

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.ColorManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Paints the action bar with the event's colours, and lets subclasses repaint their own views in
 * [updateColors], which runs when the toolbar is set and whenever the event's colours change.
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    /**
     * Held so updateColors can repaint the toolbar's own background, texts and icons. While it is
     * null, only the action bar background is set.
     */
    private var toolbarBase: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed. Every
        // emission, whatever its value, triggers a full repaint.
        AppDelegate.instance.colorTimeSignature
            .onEach { updateColors() }
            .launchIn(lifecycleScope)
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        // Stored before updateColors so the repaint reaches the new toolbar. Passing null clears
        // it.
        toolbarBase = toolbar
        updateColors()
    }

    open fun updateColors() {
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ColorManager.color1))
        toolbarBase?.apply {
            setBackgroundColor(ColorManager.color1)
            setTitleTextColor(ColorManager.color6)
            setSubtitleTextColor(ColorManager.color6)
            // One filter tints both the navigation and the overflow icon. SRC_ATOP keeps each
            // icon's shape and replaces its colour with color3.
            val filter = PorterDuffColorFilter(ColorManager.color3, PorterDuff.Mode.SRC_ATOP)
            navigationIcon?.colorFilter = filter
            overflowIcon?.colorFilter = filter
        }
    }
}
