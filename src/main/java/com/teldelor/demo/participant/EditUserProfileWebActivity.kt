/*
 * Shows a full-screen WebView that loads the URL passed in its intent. Callers build that intent
 * with startIntent, so the extra key always matches what onCreate reads.
 */
package com.teldelor.demo.participant

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.teldelor.demo.activities.BaseCheckAuthActivity

/**
 * Edits my profile on the event's web page (single sign-on link built by UserProfileFragment).
 */
class EditUserProfileWebActivity : BaseCheckAuthActivity() {

    companion object {
        private const val ARG_URL = "url"

        fun startIntent(context: Context, url: String): Intent =
            Intent(context, EditUserProfileWebActivity::class.java).putExtra(ARG_URL, url)
    }

    /**
     * JavaScript and DOM storage are turned on for the loaded page, and the matching lint warning
     * is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient makes link navigation stay inside this WebView instead of
            // handing it to another app.
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        // Without the URL extra, the WebView stays blank.
        intent.getStringExtra(ARG_URL)?.let { webView.loadUrl(it) }
    }
}
