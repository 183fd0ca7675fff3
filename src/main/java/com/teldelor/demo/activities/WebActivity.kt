/*
 * Shows a room page of the event's server in a full-screen WebView. The two companion starters
 * build the address from commonSettings.apiUrl, a room path and an id query parameter, then pass
 * it with a title as extras. onCreate reads both extras back, sets the screen title and loads the
 * address.
 */
package com.teldelor.demo.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.teldelor.demo.app.AppDelegate

/** A page of the event's server in the app: an online meeting's or session's room. */
class WebActivity : BaseCheckAuthActivity() {

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"

        fun startOnlineMeeting(context: Context, id: Long, subject: String?) {
            // appendEncodedPath adds the path unescaped after the base path, and
            // appendQueryParameter encodes the value. Id 42 therefore ends the address with
            // meetings/room?meeting_id=42.
            val url = Uri.parse(AppDelegate.instance.commonSettings.apiUrl).buildUpon()
                .appendEncodedPath("meetings/room").appendQueryParameter("meeting_id", id.toString()).build()
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(ARG_URL, url.toString()).putExtra(ARG_TITLE, subject))
        }

        fun startOnlineSession(context: Context, id: Long, title: String?) {
            val url = Uri.parse(AppDelegate.instance.commonSettings.apiUrl).buildUpon()
                .appendEncodedPath("sessions/room").appendQueryParameter("session_id", id.toString()).build()
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(ARG_URL, url.toString()).putExtra(ARG_TITLE, title))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(ARG_TITLE)
        val webView = WebView(this).apply {
            // JavaScript is turned on for every loaded page. The lint warning for this is
            // suppressed on onCreate.
            settings.javaScriptEnabled = true
            // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
            // handing links to an outside browser.
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        // Without the url extra nothing is loaded, and the screen stays blank with only its title.
        intent.getStringExtra(ARG_URL)?.let { webView.loadUrl(it) }
    }
}
