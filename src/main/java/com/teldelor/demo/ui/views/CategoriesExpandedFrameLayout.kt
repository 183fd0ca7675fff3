/*
 * Fills a FlexboxLayout child with category tags and, once that child is laid out, tells the
 * caller whether its height is above a fixed collapsed height. handleExpandedState changes only
 * this frame's own height, so the flexbox keeps its full height while the frame clips it.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import com.teldelor.demo.R
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.ui.inflateCategoriesV2
import com.google.android.flexbox.FlexboxLayout

/**
 * A profile's categories as tags, cut to a few rows while collapsed: after each update it reports whether they
 * overflow that height, and shows all of them unless Collapsed.
 */
class CategoriesExpandedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * 96 dp in pixels, truncated, so a density of 2.0 gives 192 px.
     */
    private val collapsedHeight = (resources.displayMetrics.density * COLLAPSED_DP).toInt()

    /**
     * Each read looks up the first FlexboxLayout child, and if there is none it creates one with
     * the categories id and adds it to this frame.
     */
    private val flexbox: FlexboxLayout
        get() = children.filterIsInstance<FlexboxLayout>().firstOrNull()
            ?: FlexboxLayout(context).also { it.id = R.id.categories; addView(it) }

    fun updateCategories(
        list: List<CategoryEntity>?,
        textColor: Int,
        backgroundColor: Int,
        inflater: LayoutInflater,
        onOverflow: (hasOverflow: Boolean) -> Unit
    ) {
        val flexbox = flexbox
        flexbox.inflateCategoriesV2(inflater, list, textColor, backgroundColor)
        // doOnLayout runs at once if the flexbox is already laid out, or else after its next
        // layout, so the height is read after the new tags are measured.
        flexbox.doOnLayout {
            onOverflow(it.height > collapsedHeight)
        }
    }

    fun handleExpandedState(state: TagsExpandState) {
        // Without layout params, for example before the view is attached, nothing changes;
        // assigning them back requests a new layout.
        layoutParams = layoutParams?.apply {
            height = if (state == TagsExpandState.Collapsed) collapsedHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private companion object {
        const val COLLAPSED_DP = 96
    }
}
