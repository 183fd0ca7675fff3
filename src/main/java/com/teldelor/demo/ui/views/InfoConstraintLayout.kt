package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

/** A block of profile info: its first text view is the title, the second the text. */
class InfoConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val titleView: TextView?
        get() = children.filterIsInstance<TextView>().elementAtOrNull(0)

    val textView: TextView?
        get() = children.filterIsInstance<TextView>().elementAtOrNull(1)
}
