package com.teldelor.demo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The favourite star of a list item or profile, with the progress shown while it is saved. */
class StarProgressGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
