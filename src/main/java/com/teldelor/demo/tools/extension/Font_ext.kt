package com.teldelor.demo.tools.extension

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.ui.views.FontSpan

/**
 * The text set in the material icon font, ready to be followed by plain text.
 */
fun String.materialIconFont(): SpannableStringBuilder =
    SpannableStringBuilder(this).apply {
        AppDelegate.instance.materialTypeface?.let {
            setSpan(FontSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
