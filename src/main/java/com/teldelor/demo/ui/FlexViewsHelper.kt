/*
 * Fills FlexboxLayout and ChipGroup containers with small tag views built from categories, tags,
 * plain strings or stand maps, and recolors those views later. Each public inflate function clears
 * the container and then calls a private helper for each item. The helper inflates a binding
 * without attaching it, styles it, adds its root and returns that root, so the caller can attach a
 * click listener that reports the item's id. The update functions walk the existing children and
 * find views by resource id, so they only affect children whose layouts contain those ids.
 */
package com.teldelor.demo.ui

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.IdRes

import com.teldelor.demo.R
import com.teldelor.demo.databinding.LocationTagItemBinding
import com.teldelor.demo.databinding.TagCardsItemBinding
import com.teldelor.demo.databinding.TagCardsItemV2Binding
import com.teldelor.demo.databinding.TagChipItemBinding
import com.teldelor.demo.databinding.TagExhibitorItemBinding
import com.teldelor.demo.databinding.TagSubjectItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.glide.GlideApp
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup

fun FlexboxLayout.inflateCategories(
    layoutInflater: LayoutInflater,
    list: List<CategoryEntity>?,
    onClickAction: (Long) -> Unit = {}
) {
    // Clearing first means a repeated call replaces the tags instead of appending to them.
    removeAllViews()
    // A null list leaves the container empty, and categories with a null title are skipped, so
    // there can be fewer views than list entries.
    list?.forEach { category ->
        category.title?.let {
            inflateCategoryView(layoutInflater, it).setOnSingleClickListener {
                onClickAction(category.id)
            }
        }
    }
}

fun FlexboxLayout.inflateCategoriesV2(
    layoutInflater: LayoutInflater,
    list: List<CategoryEntity>?,
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color1,
    onClickAction: (Long) -> Unit = {}
) {
    removeAllViews()
    list?.forEach { category ->
        category.title?.let {
            inflateCategoryViewV2(layoutInflater, it, textColor, backgroundColor).setOnSingleClickListener {
                onClickAction(category.id)
            }
        }
    }
}

private fun FlexboxLayout.inflateCategoryView(layoutInflater: LayoutInflater, text: String): View {
    // Passing false for attachToParent leaves adding the view to the addView call below, so the
    // root is added exactly once.
    val view = TagCardsItemBinding.inflate(layoutInflater, this, false).apply {
        tagText.setHtml(text)
        tagText.setTextColor(ColorManager.color4)
        wrap.setCardBackgroundColor(ColorManager.color1)
        // Drawable alpha ranges from 0 to 255, so 25 gives the card background roughly 10 percent
        // opacity.
        wrap.background.alpha = 25
    }

    addView(view.root)

    return view.root
}

private fun FlexboxLayout.inflateCategoryViewV2(
    layoutInflater: LayoutInflater,
    text: String,
    textColor: Int,
    backgroundColor: Int
): View {
    val view = TagCardsItemV2Binding.inflate(layoutInflater, this, false).apply {
        wrap.setHtml(text)
        wrap.setTextColor(textColor)
        // The background is tinted through a ColorStateList holding one enabled-state entry with
        // the given color.
        wrap.backgroundTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(backgroundColor))
    }

    addView(view.root)

    return view.root
}

private fun FlexboxLayout.inflateExhibitorTagView(
    layoutInflater: LayoutInflater,
    text: String?,
    image: String?,
    textColor: Int,
    textSize: Float,
    imageSize: Int,
): View {
    val container = TagExhibitorItemBinding.inflate(layoutInflater, this, false).apply {
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        tagImage.apply {
            // Layout params take pixels, so imageSize is applied as a pixel value to both sides,
            // and requestLayout makes the new size take effect.
            layoutParams.apply {
                height = imageSize
                width = imageSize
            }

            requestLayout()
        }

        // The view shows either the image or the text, never both; textColor only matters when the
        // image is null or empty.
        if (image.isNullOrEmpty()) {
            tagImage.gone()
            tagText.setHtml(text)
            tagText.setTextColor(textColor)
        } else {
            tagText.gone()
            // Clipping to the outline trims the loaded image to the view's outline shape.
            tagImage.clipToOutline = true
            GlideApp.with(this@inflateExhibitorTagView.context)
                .load(image)
                .into(tagImage)
        }
    }

    addView(container.root)

    return container.root
}

fun FlexboxLayout.inflateExhibitorTags(
    layoutInflater: LayoutInflater,
    list: List<TagEntity>?,
    textColor: Int,
    textSize: Float,
    imageSize: Int,
    onClickAction: (Long) -> Unit = {}
) {
    removeAllViews()
    list?.forEach { tag ->
        inflateExhibitorTagView(layoutInflater, tag.title, tag.image, textColor, textSize, imageSize).setOnSingleClickListener {
            onClickAction(tag.id)
        }
    }
}

fun FlexboxLayout.inflateList(
    layoutInflater: LayoutInflater,
    list: List<String>?
) {
    removeAllViews()
    // Plain strings get the same styling as categories, but no click listener.
    list?.forEach { category ->
        inflateCategoryView(layoutInflater, category)
    }
}

fun FlexboxLayout.inflateStands(
    layoutInflater: LayoutInflater,
    standTitle: Map<Pair<Long, String>, Set<String>>,
    onClickAction: (Long, String, List<String>) -> Unit = { _,_,_ -> }) {
    removeAllViews()
    // Keys are ordered by their String part only, and the Long part is ignored for ordering. Each
    // key's values are sorted as strings and prefixed with that String. For example, key (7, "Hall
    // A") with values {"12", "3"} yields "Hall A 12" and then "Hall A 3".
    standTitle.keys.sortedWith{ firstString, secondString ->
        compareValues(firstString.second, secondString.second)
    }.forEach { key ->
        standTitle[key]?.let { values ->
            values
                .sorted()
                .map { value -> "${key.second} $value" }
                .forEach { stand ->
                    inflateStandsTagView(layoutInflater, stand).setOnSingleClickListener {
                        // Every stand view from the same key reports the same id, the same title
                        // and that key's full value list, not just the clicked value.
                        onClickAction(key.first, key.second, standTitle[key]?.toList() ?: emptyList())
                    }
                }
        }
    }
}

private fun FlexboxLayout.inflateStandsTagView(layoutInflater: LayoutInflater, text: String): View {
    val view = LocationTagItemBinding.inflate(layoutInflater, this, false).apply {

        standTitle.setHtml(text)
        standTitle.setTextColor(ColorManager.color6)
        standIcon.setTextColor(ColorManager.color6)
        standWrapView.setCardBackgroundColor(ColorManager.color1)
    }

    addView(view.root)

    return view.root
}

private fun FlexboxLayout.inflateSubjectTagView(
    layoutInflater: LayoutInflater,
    text: String?,
    textColor: Int,
    textSize: Float
): View {
    val view = TagSubjectItemBinding.inflate(layoutInflater, this, false).apply {

        // The size is interpreted in sp, so it scales with the user's font setting.
        tagText.setTextColor(textColor)
        tagText.setHtml(text)
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    addView(view.root)

    return view.root
}

fun FlexboxLayout.inflateSubjectTags(
    layoutInflater: LayoutInflater,
    list: List<TagSessionEntity>?,
    textSize: Float,
    textColor: Int
) {
    removeAllViews()
    // Subject tags are display-only, with no click handling.
    list?.forEach { tag ->
        inflateSubjectTagView(layoutInflater, tag.title, textColor, textSize)
    }
}

fun FlexboxLayout.updateCategoriesColors(
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color2
) {
    // Safe calls skip any child that lacks tag_text or wrap, so mixed children do not throw.
    repeat(childCount) { i ->
        getChildAt(i)?.run {
            findViewById<TextView>(R.id.tag_text)?.setTextColor(textColor)
            findViewById<MaterialCardView>(R.id.wrap)?.setCardBackgroundColor(backgroundColor)
        }
    }
}

fun FlexboxLayout.updateCategoriesColorsV2(
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color2,
    @IdRes textId: Int = R.id.tag_text,
    @IdRes wrapId: Int = R.id.wrap
) {
    repeat(childCount) { i ->
        getChildAt(i)?.run {
            findViewById<TextView>(textId)?.setTextColor(textColor)
            // The background is tinted with backgroundTintList, as in inflateCategoryViewV2 and
            // the chip helper. The ids are parameters, so other layouts with different ids can be
            // recolored the same way.
            findViewById<View>(wrapId)?.backgroundTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(backgroundColor))
        }
    }
}

fun FlexboxLayout.updateExhibitorTagsColors(
    textColor: Int = ColorManager.color4
) {
    // Image-only exhibitor tags still have a hidden tag_text view, so it is recolored even though
    // nothing visible changes.
    repeat(childCount) { i ->
        getChildAt(i)?.run {
            findViewById<TextView>(R.id.tag_text)?.setTextColor(textColor)
        }
    }
}

fun FlexboxLayout.updateStandsColors(
    textColor: Int = ColorManager.color6,
    cardColor: Int = ColorManager.color1
) {
    // There are no safe calls here, so every child must contain standTitle, stand_icon and
    // stand_wrap_view, as views from inflateStandsTagView do; a child missing any of them throws.
    repeat(childCount) { i ->
        getChildAt(i).run {
            findViewById<TextView>(R.id.standTitle).setTextColor(textColor)
            findViewById<TextView>(R.id.stand_icon).setTextColor(textColor)
            findViewById<MaterialCardView>(R.id.stand_wrap_view).setCardBackgroundColor(cardColor)
        }
    }
}


/**
 * This is the ChipGroup counterpart of inflateCategoriesV2: same skipping of null titles and same
 * click reporting, but it builds views from the chip layout.
 */
fun ChipGroup.inflateCategories(
    layoutInflater: LayoutInflater,
    list: List<CategoryEntity>?,
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color1,
    onClickAction: (Long) -> Unit = {}
) {
    removeAllViews()
    list?.forEach { category ->
        category.title?.let {
            inflateCategoryView(layoutInflater, it, textColor, backgroundColor).setOnSingleClickListener {
                onClickAction(category.id)
            }
        }
    }
}

private fun ChipGroup.inflateCategoryView(
    layoutInflater: LayoutInflater,
    text: String,
    textColor: Int,
    backgroundColor: Int
): View {
    // Text and tint go on the wrap view itself, the same way the V2 card helper does.
    val view = TagChipItemBinding.inflate(layoutInflater, this, false).apply {
        wrap.setHtml(text)
        wrap.setTextColor(textColor)
        wrap.backgroundTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(backgroundColor))
    }

    addView(view.root)

    return view.root
}
