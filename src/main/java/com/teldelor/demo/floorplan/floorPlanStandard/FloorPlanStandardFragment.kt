/*
 * Shows a standard floor plan in a WebView that is created in onViewCreated and destroyed in
 * onDestroyView. When the ViewModel's halls data arrives, the WebView is configured, its requests
 * go through a WebViewAssetLoader mapped to the ViewModel's base path, and the ViewModel's HTML is
 * loaded. The page talks back through a JavaScript bridge named "Android": on load it receives the
 * data and initial hall, a hall tap opens HallPlanActivity, and finished loading hides the
 * progress indicator. assetLoader is built before the observer runs, so it is ready when requests
 * are intercepted.
 */
package com.teldelor.demo.floorplan.floorPlanStandard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.webkit.WebViewAssetLoader
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentFloorPlanStandardBinding
import com.teldelor.demo.floorplan.HallPlanActivity
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.ui.WebAppInterface
import com.teldelor.demo.ui.views.LollipopFixedWebView

class FloorPlanStandardFragment : BaseColorableFragment() {

    companion object {
        private val TAG = FloorPlanStandardFragment::class.java.simpleName
    }

    internal lateinit var binding: FragmentFloorPlanStandardBinding

    private val standardViewModel: FloorPlanStandardViewModel by viewModels()

    /**
     * Nullable because it exists only between onViewCreated and onDestroyView.
     */
    private var webView: LollipopFixedWebView? = null
    private lateinit var assetLoader: WebViewAssetLoader

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView(view: WebView, data: String) {
        // JavaScript and DOM storage serve the page script and the bridge; cross access from file
        // URLs is off while plain file and content access stay on, and mixed content is refused.
        view.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccess = true
            allowContentAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        view.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // A request that no path handler matches returns null, so the WebView loads it
                // itself.
                return request?.url?.let { assetLoader.shouldInterceptRequest(it) }
            }
        }

        view.addJavascriptInterface(object : WebAppInterface(view) {

            // data is inserted as raw text into the script, so it must already be a valid
            // JavaScript expression; the three calls run in order: set the data, select hall 0,
            // then fit the plan to the window.
            override fun didPageLoaded(view: WebView) {
                view.loadUrl("javascript:FloorPlan.setData($data);")
                view.loadUrl("javascript:FloorPlan.setHall(0);")
                view.loadUrl("javascript:FloorPlan.windowFit();")
            }

            // If the key's text after the prefix is "42", hall 42 opens; a non-numeric tail makes
            // toLongOrNull null, so the tap does nothing, as it also does when the fragment has no
            // activity.
            override fun didTapOnHall(view: WebView, hallKey: String) {
                // The hall id follows a 5-character prefix
                hallKey.substring(5).toLongOrNull()?.let { id ->
                    activity?.let {
                        HallPlanActivity.openHall(it, id)
                    }
                }
            }

            override fun didFinishLoadInfo(view: WebView, stand: String) {
                binding.floorPlanProgress.visibility = View.GONE
            }
        }, "Android")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFloorPlanStandardBinding.inflate(inflater, container, false)
        // Binds observation to the view lifecycle, which ends before the fragment's own.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // The WebView shows a blank page and clears its history, then leaves the container before
        // destroy, so destroy runs last on a detached view.
        webView?.apply {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            binding.container.removeView(webView)
            destroy()
        }
        webView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AppDelegate.instance.analyticManager.sendTimingAnalytic("floorplan")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.floorPlanProgress.visibility = View.VISIBLE
        webView = LollipopFixedWebView(view.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Index 0 draws the WebView below the container's other children.
        binding.container.addView(webView, 0)

        assetLoader =
            WebViewAssetLoader.Builder()
                .addPathHandler(standardViewModel.baseUrl, WebViewAssetLoader.AssetsPathHandler(view.context))
                .addPathHandler(
                    standardViewModel.baseUrl,
                    WebViewAssetLoader.ResourcesPathHandler(view.context)
                )
                .build()
        standardViewModel.hallsData?.observe(viewLifecycleOwner) { data ->
            webView?.let {
                setupWebView(it, data)
                it.loadDataWithBaseURL(
                    "file://" + standardViewModel.baseUrl,
                    standardViewModel.html, "text/html", "UTF-8", null
                )
            }
        }
    }
}
