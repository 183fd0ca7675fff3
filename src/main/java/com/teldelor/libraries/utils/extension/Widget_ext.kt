package com.teldelor.libraries.utils.extension

import android.content.res.ColorStateList
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

/** Passes a click on to [listener] unless the previous one came less than [interval] ms before. */
class OnSingleClickListener(
    private val listener: View.OnClickListener,
    private val interval: Long = 600L
) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < interval) return
        lastClick = now
        listener.onClick(v)
    }
}

/** Ripple colours for a RippleDrawable: the list's pressed and focused colours, else its default. */
fun ColorStateList.convertToRippleDrawableColor(): ColorStateList {
    val pressed = getColorForState(intArrayOf(android.R.attr.state_pressed), defaultColor)
    val focused = getColorForState(intArrayOf(android.R.attr.state_focused), pressed)
    return ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_focused), intArrayOf()),
        intArrayOf(pressed, focused, defaultColor)
    )
}

/** Colours the search text, its hint and the icons of the search view. */
fun SearchView.setTintColor(color: Int) {
    findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.let {
        it.setTextColor(color)
    }
    listOf(
        androidx.appcompat.R.id.search_button,
        androidx.appcompat.R.id.search_close_btn,
        androidx.appcompat.R.id.search_mag_icon,
        androidx.appcompat.R.id.search_go_btn,
        androidx.appcompat.R.id.search_voice_btn
    ).forEach { id -> findViewById<ImageView>(id)?.setColorFilter(color) }
}

/** Runs [action] once the item animator has no running animation left. */
fun RecyclerView.executeAfterAllAnimationsAreFinished(action: (RecyclerView) -> Unit) {
    post {
        val animator = itemAnimator
        if (animator == null || !animator.isRunning) {
            action(this)
        } else {
            animator.isRunning { action(this) }
        }
    }
}
