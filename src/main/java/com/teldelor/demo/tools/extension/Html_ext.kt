package com.teldelor.demo.tools.extension

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

/** Shows [html] as styled text; null shows nothing. */
fun TextView.setHtml(html: String?) {
    text = html?.fromHtml() ?: ""
}

/** Like [setHtml], with the links of the text clickable. */
fun TextView.setHtmlExtended(html: String?) {
    setHtml(html)
    movementMethod = LinkMovementMethod.getInstance()
}
