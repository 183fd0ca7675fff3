/*
 * Gives every instance one icon typeface, which is loaded from the app's assets on first use and
 * kept in a companion field for reuse.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows its text (icon codes) in the Material Design Icons font from the assets. */
class MaterialIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = font(context)
    }

    companion object {
        private const val FONT_ASSET = "fonts/materialdesignicons-webfont.ttf"
        private var font: Typeface? = null

        /**
         * The first call reads the asset and stores the result; later calls return the stored
         * Typeface without reading it again.
         */
        fun font(context: Context): Typeface =
            font ?: Typeface.createFromAsset(context.applicationContext.assets, FONT_ASSET).also { font = it }
    }
}
