/*
 * Makes the material tab bar stretch its tabs to fill its width when their natural widths leave
 * room, and keeps every tab label in step with an app-wide title typeface. The init block collects
 * that typeface in the host lifecycle scope, or applies its current value once when no scope is
 * found. Each typeface change clears the cached tab count, so the next onLayout pass measures the
 * tabs again and recomputes a shared minimum width.
 */
package com.teldelor.demo.fragments.sliding

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.lifecycleOwner
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FullWidthTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = FullWidthTabLayout::class.java.simpleName
    }

    /**
     * Tab count used by the last width pass; onLayout skips the work while it matches tabCount,
     * and zero forces a new pass.
     */
    private var tabCountCache: Int = 0

    init {
        // Skipped in the layout editor preview.
        if(!isInEditMode) {
            if(context.lifecycleOwner?.lifecycleScope?.launchWhenCreated {
                    AppDelegate.instance.titleTypeFace
                    .onEach {
                        updateTypeface(it)
                    }.launchIn(this)
                } == null) {
                // Reached when no lifecycle owner or scope is found, so the current value is
                // applied once and later changes are not followed.
                updateTypeface(AppDelegate.instance.titleTypeFace.value)
            }
        }
    }

    @JvmName("updateTypeface")
    internal fun updateTypeface(typeface: Typeface?) {
        // Child 0 is the strip holding one view per tab; each TextView directly inside a tab view
        // gets the typeface.
        for (i in 0 until (getChildAt(0) as ViewGroup).childCount) {
            val tab = (getChildAt(0) as ViewGroup).getChildAt(i)
            if (tab is ViewGroup) {
                val tabViewChildCount = tab.childCount
                for (j in 0 until tabViewChildCount) {
                    when(val tabViewChild: View = tab.getChildAt(j)) {
                        is TextView -> tabViewChild.typeface = typeface
                    }
                }
            }
        }
        // A new font changes label widths, so the stored count is cleared to make the next
        // onLayout recompute.
        tabCountCache = 0
        invalidate()
    }

    // Widens the narrower tabs so that all tabs together fill the measured width.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (tabCountCache != tabCount && tabCount > 0) {
            tabCountCache = tabCount
            val textSizes = arrayListOf<Int>()
            (getChildAt(0) as LinearLayout).let {
                for (i in 0 until it.childCount) {
                    it.getChildAt(i)?.let {
                        textSizes.add(it.measuredWidth)
                    }
                }
            }
            // Stretching happens only when the tabs' natural widths add up to less than the bar's
            // width.
            if (textSizes.isNotEmpty() && textSizes.sum() < measuredWidth) {
                val borderWidth: Long = measuredWidth.toLong() / tabCount
                var greatestItems = textSizes.filter { it > borderWidth }
                var smallItems = textSizes.filter { it <= borderWidth }
                var rest = measuredWidth.toLong() - greatestItems.sum()
                // Tabs wider than the equal share keep their own width, and what is left is shared
                // again among the others until no more exceed the share. Example: width 1000 with
                // tabs 400,100,100,100 gives a share of 250, so 400 is set aside; the remaining
                // 600 over three gives 200, none exceeds it, and the loop ends.
                while (greatestItems.isNotEmpty() && smallItems.isNotEmpty()) {
                    val newBorderWidth = rest / smallItems.size
                    val newGreatestItems = smallItems.filter { it > newBorderWidth }
                    smallItems = smallItems.filter { it <= newBorderWidth }
                    rest -= newGreatestItems.sum()
                    greatestItems = newGreatestItems
                }
                (getChildAt(0) as LinearLayout).let {
                    val divider = it.dividerDrawable?.intrinsicWidth ?: 0
                    // Every tab gets this minimum, and wider tabs stay at their measured width; in
                    // the example, with no divider, w is 600 / 3 = 200.
                    val w = ((rest - (divider * tabCount)) / smallItems.size).toInt()
                    for (i in 0 until it.childCount) {
                        it.getChildAt(i)?.minimumWidth = w
                    }
                }
            }
        }
    }
}
