/*
 * Text view that renders icon glyphs by loading a bundled icon font from the app assets.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FontawesomIconView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Unlike the other views, this also runs in edit mode and creates a new Typeface for every
        // instance.
        val font = Typeface.createFromAsset(context.resources.assets, "fonts/fontawesome-webfont.ttf")
        setTypeface(font)
    }
}
