/*
 * Closed set of badge elements, each with a margin: plain or colored text, styled spans, an image
 * tied to an account value, and bar or QR codes.
 */
package com.teldelor.demo.barcode.badge

import android.text.SpannableStringBuilder

import androidx.annotation.Keep

@Keep
sealed class BadgeView(
    val margin: Margin
) {
    class Text(
        val title : String,
        val color : Int? = null,
        margin: Margin = Margin(),
    ) : BadgeView(margin)

    class StyledText(
        val text: SpannableStringBuilder,
        margin: Margin = Margin(),
    ) : BadgeView(margin)

    class Image(
        val account : Long,
        margin: Margin = Margin(),
    ) : BadgeView(margin)

    /**
     * Either code may be null.
     */
    class Codes(
        val bar: Code?,
        val qr: Code?,
        margin: Margin = Margin(),
        ) : BadgeView(margin)
}
