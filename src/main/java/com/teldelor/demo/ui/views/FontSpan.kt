/*
 * Span that swaps the font family of the text it covers while keeping the paint's current bold or
 * italic style.
 */
package com.teldelor.demo.ui.views

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class FontSpan(private val font: Typeface) : MetricAffectingSpan() {

    private fun updateTypeface(paint: TextPaint) {
        // A paint with no typeface is treated as NORMAL style. Applying this in both measure and
        // draw keeps the measured width matching what is drawn.
        val style = paint.typeface?.style ?: Typeface.NORMAL
        paint.typeface = Typeface.create(font, style)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        updateTypeface(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        updateTypeface(textPaint)
    }
}
