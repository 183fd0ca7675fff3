/*
 * Text view whose font source is chosen by the contentType XML attribute: it either keeps
 * following a shared AppDelegate font flow or applies a fixed standard typeface once. The
 * attribute is read before the font coroutine starts, because the coroutine picks its branch from
 * that value.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.lifecycleOwner
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DefiniteTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val TYPE_TITLE = "definite_text_view_type_title"
        const val TYPE_TEXT = "definite_text_view_type_text"
        const val STANDARD_TITLE_STYLE = "ptsans_bold"
        const val STANDARD_TEXT_STYLE = "pt_sans"
    }

    /**
     * Holds the parsed contentType attribute; it keeps its initial 0 only until applyAttributes
     * overwrites it during init.
     */
    private var contentType = 0

    init {
        if (!isInEditMode) {
            // Must run before the launch below, otherwise the when would always see the initial
            // value.
            applyAttributes(attrs)

            // Follow font changes while a lifecycle owner exists, otherwise apply the current text font once
            context.lifecycleOwner?.lifecycleScope?.launch {
                // Example: contentType 2 sets standardTitleTypeFace once and ignores later font
                // changes, while 0 and 1 keep collecting their flows. Any other number leaves the
                // typeface unchanged. Without a lifecycle owner the text font is used whatever
                // contentType is.
                when (contentType) {
                    0 -> AppDelegate.instance.titleTypeFace
                            .onEach { setTypeface(it) }
                            .launchIn(this)
                    1 -> AppDelegate.instance.textTypeFace
                            .onEach { setTypeface(it) }
                            .launchIn(this)
                    2 -> setTypeface(AppDelegate.instance.standardTitleTypeFace)
                    3 -> setTypeface(AppDelegate.instance.standardTextTypeFace)
                }
            } ?: setTypeface(AppDelegate.instance.textTypeFace.value)
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // When the attribute is absent, the definite_text_view_default_contentType integer
        // resource supplies the value.
        val a = context.obtainStyledAttributes(attrs, R.styleable.DefiniteTextView)
        contentType = a.getInteger(
                R.styleable.DefiniteTextView_contentType,
                resources.getInteger(R.integer.definite_text_view_default_contentType)
        )
        // Recycling must come after the value is read, since the TypedArray is not to be used once
        // recycled.
        a.recycle()
    }
}
