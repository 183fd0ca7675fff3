/*
 * Shows a floor plan page in a WebView built in code. The page is the view model's html, loaded
 * with the floor plan folder as its base so relative files resolve. The page calls back through a
 * JavaScript interface named "Android". On load, the interface sets pageLoaded and pushes places.
 * A tapped place goes to setWaitedPoint, with openPlace as the callback. Places are sent only once
 * the page has loaded and placeIdToExhibitorMap has a value, so whichever of the two happens
 * second triggers the push. The WebView is destroyed with the fragment's view.
 */
package com.teldelor.demo.floorplan.floorPlanVisiglobe

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.FragmentFloorPlanVisioglobeBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.ui.WebAppInterface
import com.teldelor.demo.ui.views.LollipopFixedWebView
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Visioglobe floor plan: the bundled plan page shows the event's stands with their exhibitors and
 * marks the view model's targets; a tapped stand opens its exhibitor (a list to pick from when the
 * stand has several), unless the view model awaits a route point.
 */
class FloorPlanVisioglobeFragment : BaseColorableFragment() {

    private lateinit var binding: FragmentFloorPlanVisioglobeBinding
    private val viewModel: FloorPlanVisioglobeViewModel by viewModels { FloorPlanVisioglobeViewModel.Factory(arguments) }
    /**
     * Nullable so that onDestroyView can release it. Calls made after that through webView?. do
     * nothing.
     */
    private var webView: WebView? = null
    /**
     * Until the page reports it has loaded, showPlaces keeps the data and skips the script call.
     */
    private var pageLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFloorPlanVisioglobeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = LollipopFixedWebView(view.context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            settings.javaScriptEnabled = true
            addJavascriptInterface(object : WebAppInterface(this) {
                override fun didPageLoaded(view: WebView) {
                    pageLoaded = true
                    showPlaces()
                }

                // Hall taps and finished info loads are ignored on this plan.
                override fun didTapOnHall(view: WebView, hallKey: String) {}

                override fun didFinishLoadInfo(view: WebView, stand: String) {}

                override fun didTapOnPlace(view: WebView, place: String) {
                    viewModel.setWaitedPoint(place) { openPlace(place) }
                }
            }, "Android")
            loadDataWithBaseURL("file://" + EPApplication.floorPlanInfoHelper.baseUrl, viewModel.html, "text/html", "UTF-8", null)
        }
        (binding.root as ViewGroup).addView(webView)
        // Each new map value is pushed to the page again, provided the page has loaded.
        viewModel.placeIdToExhibitorMap.observe(viewLifecycleOwner) { showPlaces() }
        viewModel.setExhibitorStandIds(emptyList())
    }

    private fun showPlaces() {
        val places = viewModel.placeIdToExhibitorMap.value ?: return
        if (pageLoaded) {
            // The map is serialized with JSONObject and the targets with JSONArray, then passed as
            // literals to the page's FloorPlan.setPlaces.
            webView?.loadUrl("javascript:FloorPlan.setPlaces(${JSONObject(places)}, ${JSONArray(viewModel.neededTargets)});")
        }
    }

    private fun openPlace(place: String) {
        // A null lookup is treated as a stand with no exhibitors.
        val exhibitors = viewModel.findExhibitorsShortDataByStand(place).orEmpty()
        val activity = activity ?: return
        // With 0 exhibitors nothing opens, and with 1 the profile opens directly. With more, a
        // dialog titled with the place lists them, and the index of the chosen item maps back into
        // exhibitors because the titles keep the list's order.
        when (exhibitors.size) {
            0 -> return
            1 -> ExhibitorProfileActivity.showExhibitorProfileBySlug(activity, exhibitors[0].slug)
            else -> AlertDialog.Builder(activity).setTitle(place)
                .setItems(exhibitors.map { it.title }.toTypedArray()) { _, which ->
                    ExhibitorProfileActivity.showExhibitorProfileBySlug(activity, exhibitors[which].slug)
                }.show()
        }
    }

    override fun onDestroyView() {
        // Destroys the WebView before the view goes away and clears the reference, so later
        // callbacks cannot reach it.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
