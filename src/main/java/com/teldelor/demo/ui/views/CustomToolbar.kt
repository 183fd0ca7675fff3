/*
 * Toolbar that inflates its own layout and routes its title text and title colour into an embedded
 * DefiniteTextView, so the title picks up that view's font handling.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.teldelor.demo.R

class CustomToolbar(contextContext: Context, attrs: AttributeSet) : Toolbar(contextContext, attrs) {
    private val dtvTitle: DefiniteTextView

    init {
        inflate(context, R.layout.custom_toolbar, this)
        dtvTitle = findViewById(R.id.dtvTitle)
    }

    override fun setTitleTextColor(color: Int) {
        super.setTitleTextColor(color)
        dtvTitle.setTextColor(ColorStateList.valueOf(color))
    }

    override fun setTitle(title: CharSequence?) {
        // super is not called, so the toolbar's built-in title stays empty and only dtvTitle shows
        // the text.
        dtvTitle.text = title
    }
}
