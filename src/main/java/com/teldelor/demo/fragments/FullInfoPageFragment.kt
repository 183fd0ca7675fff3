/*
 * Builds a bare WebView as its whole view from the arguments that bundleForPage sets: a parcelable
 * CustomBlockMenuDescription and an optional anchor. The description's content is loaded as an
 * HTML string. After each page finishes loading, the anchor, if any, is set as the location hash.
 */
package com.teldelor.demo.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.teldelor.demo.models.menu.CustomBlockMenuDescription
import org.json.JSONObject

/**
 * One page of a custom block: its HTML content, scrolled to the anchor the page was opened with.
 */
class FullInfoPageFragment : BaseColorableFragment() {

    companion object {
        private val TAG = FullInfoPageFragment::class.java.simpleName
        val ARG_DESCRIPTION = "$TAG.description"
        val ARG_ANCHOR = "$TAG.anchor"

        fun bundleForPage(description: CustomBlockMenuDescription, anchor: String?): Bundle =
            bundleOf(ARG_DESCRIPTION to description, ARG_ANCHOR to anchor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val description = arguments?.let { BundleCompat.getParcelable(it, ARG_DESCRIPTION, CustomBlockMenuDescription::class.java) }
        val anchor = arguments?.getString(ARG_ANCHOR)
        return WebView(inflater.context).apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    // JSONObject.quote turns the anchor into a JavaScript string literal, so
                    // "intro" becomes "#intro" and quotes inside it cannot end the script.
                    anchor?.let { view.evaluateJavascript("location.hash = ${JSONObject.quote("#$it")};", null) }
                }

                // A tapped link goes to the activity, which opens the event's own links inside the app.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Returning true keeps the WebView on its loaded content for every link it
                    // reports here.
                    requireActivity().startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    return true
                }
            }
            // There is no base URL, and a missing description still loads, as an empty page.
            loadDataWithBaseURL(null, description?.content.orEmpty(), "text/html", "utf-8", null)
        }
    }
}
