package com.teldelor.demo.ui

import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * The floor plan page's calls back into the app (registered as "Android"); each is passed on to
 * the UI thread.
 */
abstract class WebAppInterface(private val webView: WebView) {

    abstract fun didPageLoaded(view: WebView)

    abstract fun didTapOnHall(view: WebView, hallKey: String)

    abstract fun didFinishLoadInfo(view: WebView, stand: String)

    /** A stand tapped on the Visioglobe plan. */
    open fun didTapOnPlace(view: WebView, place: String) {}

    @JavascriptInterface
    fun pageLoaded() {
        webView.post { didPageLoaded(webView) }
    }

    @JavascriptInterface
    fun tapOnHall(hallKey: String) {
        webView.post { didTapOnHall(webView, hallKey) }
    }

    @JavascriptInterface
    fun finishLoadInfo(stand: String) {
        webView.post { didFinishLoadInfo(webView, stand) }
    }

    @JavascriptInterface
    fun tapOnPlace(place: String) {
        webView.post { didTapOnPlace(webView, place) }
    }
}
