/*
 * Hosts a Google map driven by a MapsIndoors MapControl and uses it to show exhibition stands,
 * pick origin and destination points, draw walking routes and search exhibitors in a bottom sheet.
 * Setup is chained: onViewCreated adds the SupportMapFragment and watches the view model's loading
 * state, Success leads to initialiseMaps, then initMapControl, then initMapsIndoorsControl, and
 * only a successful MapControl init positions the camera and starts configObservers. From then on
 * the view model's state drives the screen: a Location state puts a stand list in the bottom
 * sheet, and a Route state queries the routing provider, whose answer arrives in onRouteResult and
 * is drawn by the directions renderer. Child fragments report back through fragment result
 * listeners, and the fields mCurrentFragment and mSearchFragment record what the bottom sheet
 * currently holds.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentMapsIndoorBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.floorplan.searchExhibitor.SearchExhibitorInterface
import com.teldelor.demo.floorplan.searchExhibitor.SearchExhibitorMIFragment
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.models.config.MapsPeopleConfig
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.setTintColor
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapsindoors.mapssdk.Floor
import com.mapsindoors.mapssdk.LocationDisplayRule
import com.mapsindoors.mapssdk.MPDirectionsRenderer
import com.mapsindoors.mapssdk.MPLocation
import com.mapsindoors.mapssdk.MPRoutingProvider
import com.mapsindoors.mapssdk.MapControl
import com.mapsindoors.mapssdk.MapsIndoors
import com.mapsindoors.mapssdk.OnRouteResultListener
import com.mapsindoors.mapssdk.Route
import com.mapsindoors.mapssdk.errors.MIError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * OnRouteResultListener lets routingProvider hand routes back to onRouteResult; setRouteLegIndex
 * and updateColors are overrides from the supertypes.
 */
class FloorPlanMIFragment : BaseColorableFragment(), FloorPlanMIInterface, OnRouteResultListener {

    /**
     * Built in onViewCreated from the saved camera position; when it is non-null,
     * initMapsIndoorsControl replays it instead of computing a default view.
     */
    private var cameraUpdate: CameraUpdate? = null
    /**
     * Set in the getMapAsync callback; getDirectionsRenderer cannot build a renderer until this is
     * non-null.
     */
    internal var mGoogleMap: GoogleMap? = null
    /**
     * Recreated by initMapControl and nulled in onDestroyView, so the many ?. calls on it do
     * nothing before the map is ready or after the view is gone.
     */
    internal var mapControl: MapControl? = null
    /**
     * The factory receives the fragment arguments, i.e. the bundle made by newInstance or bundle.
     */
    private val viewModel: FloorPlanMIViewModel by viewModels {
        FloorPlanMIViewModel.Factory(arguments)
    }
    internal lateinit var binding: FragmentMapsIndoorBinding
    /**
     * Created on the first setRouting call, and registers this fragment so query results come back
     * through onRouteResult.
     */
    private val routingProvider: MPRoutingProvider by lazy {
        MPRoutingProvider().apply {
            setOnRouteResultListener(this@FloorPlanMIFragment)
        }
    }
    private val predefinedConfig: MapsPeopleConfig? by lazy { null }

    /**
     * Cache filled by getDirectionsRenderer; it stays null until both a context and mGoogleMap
     * exist.
     */
    private var mpDirectionsRenderer: MPDirectionsRenderer? = null
    private var mBtmSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * The fragment last placed in the bottom sheet; removeFragmentFromBottomSheet removes exactly
     * this one and resets it to null.
     */
    private var mCurrentFragment: Fragment? = null
    /**
     * Non-null only while a search fragment is what the sheet shows, because
     * addFragmentToBottomSheet clears it for any other fragment; the hidden-sheet callback and the
     * SearchView close listener use it to tell search apart from other content.
     */
    private var mSearchFragment: SearchExhibitorInterface? = null
    /**
     * Read by onCreateOptionsMenu; the enableSearch observer sets it and then invalidates the menu
     * so the search item appears or disappears.
     */
    internal var enableSearch = false
        set(value) {
            field = value
            Log.d(TAG, "enableSearch: $value")
        }
    private var searchView: SearchView? = null

    internal var enableStandLocationListener: Boolean = true
        set(value) {
            field = value
            Log.d(TAG, "enableStandLocationListener: $value")
        }
    /**
     * Cleared while closeSearch resets the SearchView, so the cleared query does not trigger a
     * search and the close listener does not remove the sheet a second time.
     */
    private var enableSearchCallback: Boolean = true
    /**
     * Cancelled before configObservers launches again, so a second successful MapControl init does
     * not leave two sets of collectors running.
     */
    private var observersJob: Job? = null

    companion object {
        internal val TAG = FloorPlanMIFragment::class.java.simpleName
        /**
         * Tag for the SupportMapFragment added in onViewCreated.
         */
        private val TAG_SUPPORT_MAP = "$TAG.support.map"
        /**
         * Tag used for every fragment placed in the bottom sheet container.
         */
        private val TAG_BOTTOM_FRAGMENT = "$TAG.bottom.fragment"
        /**
         * Argument key for the uri passed to newInstance(uri).
         */
        val TAG_FLOOR_PLAN_URI = "$TAG.uri"

        val FLOOR_PLAN_TARGET_FLOOR_ID = "$TAG.floor.id"
        val MI_PLACE_TO_FOCUS = "$TAG.mi_place_to_focus"

        val TAG_FLOOR_PLAN_TARGET_STAND = "$TAG.floorplan.target.stand"
        val TAG_FLOOR_PLAN_TARGET_HALL = "$TAG.floorplan.target.hall"

        /**
         * Bundle key for the camera position written in onSaveInstanceState and read in
         * onViewCreated.
         */
        private val STATE_KEY_MAP_CAMERA = "$TAG.camera.state"

        /**
         * Returns a ready fragment whose arguments hold only the floor plan uri.
         */
        fun newInstance(uri: String): FloorPlanMIFragment =
            FloorPlanMIFragment().apply {
                arguments = bundleOf(
                    TAG_FLOOR_PLAN_URI.bundleTo(uri),
                )
            }

        /**
         * Unlike the other newInstance, this returns only an arguments Bundle with the stand id
         * and hall name; the caller attaches it to a fragment.
         */
        fun newInstance(standId: String, hallName: String): Bundle =
            bundleOf(
                TAG_FLOOR_PLAN_TARGET_STAND.bundleTo(standId),
                TAG_FLOOR_PLAN_TARGET_HALL.bundleTo(hallName)
            )

        /**
         * Builds an arguments bundle that carries a target floor id.
         */
        fun bundle(floorId: Int?): Bundle =
            bundleOf(
                FLOOR_PLAN_TARGET_FLOOR_ID.bundleTo(floorId),
            )

    }

    /**
     * Installs the map click, location selected and floor change callbacks on a new MapControl;
     * each Boolean result is handed back to MapControl.
     */
    private fun configMapsListeners(mapControl: MapControl) {
        mapControl.setOnMapClickListener { latLng, locations ->
            Log.d(TAG, "MapControl#MapClick: $latLng, ${locations?.map { it.externalId }}")
            // While the state is Route, plain map clicks are ignored here and return false, so
            // route point picking goes through the location selected listener.
            val state = viewModel.state.value
            val isLocationSelected = state is FloorPlanMIViewModel.State.Route
            when {
                isLocationSelected -> false
                // A click that hits no location clears the map, posted to the UI thread.
                locations.isNullOrEmpty() -> {
                    activity?.runOnUiThread { this@FloorPlanMIFragment.mapControl?.clearMap() }
                    true
                }
                else -> {
                    // When several locations are hit, only the first one is selected.
                    locations.firstOrNull()?.let { location ->
                        if (viewModel.state.value is FloorPlanMIViewModel.State.Route) {
                            clearRoute()
                        }
                        this@FloorPlanMIFragment.viewModel.selectLocation(location) {
                            Log.d(TAG, "MapControl#MapClick#viewModel.selectLocation#onResult $this")
                        }
                    }
                    true
                }
            }
        }
        mapControl.setOnLocationSelectedListener { mpLocation ->
            val isEnable = enableStandLocationListener
            Log.d(TAG, "MapControl#LocationSelected# ${isEnable}, ${mpLocation?.externalId}, ${mpLocation?.externalId}")
            // The safe cast gives null for every state except Route, so the next branch covers all
            // non-route states.
            val state = viewModel.state.value as? FloorPlanMIViewModel.State.Route
            Log.d(TAG, "MapControl#LocationSelected# state: ${state}")
            when {
                mpLocation == null -> false
                state == null -> {
                    viewModel.selectLocation(mpLocation) {
                        Log.d(TAG, "MapControl#LocationSelected#viewModel.selectLocation#onResult $this")
                    }
                    true
                }
                // While picking origin or destination, a location is accepted when selectedStands
                // is null or contains it; with selectedStands = [A, B], tapping C returns false
                // and changes nothing.
                state.mode == FloorPlanMIViewModel.RouteMode.SelectOriginPoint ||
                        state.mode == FloorPlanMIViewModel.RouteMode.SelectDestinationPoint -> {
                    if (state.selectedStands?.contains(mpLocation) != false) {
                        viewModel.selectLocation(mpLocation) {
                            Log.d(TAG, "MapControl#LocationSelected#viewModel.selectLocation#AllLocations")
                        }
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
        // i is the new floor's z-index; besides updating the floor name, moving to another floor
        // drops a pending stand selection.
        mapControl.setOnFloorUpdateListener { building, i ->
            Log.d(TAG, "MapControl#FloorUpdate: i=$i")
            building?.getFloorByZIndex(i)?.let { floor ->
                viewModel.updateFloorName(floor)
            }
            when (viewModel.state.value) {
                is FloorPlanMIViewModel.State.SelectedLocation,
                is FloorPlanMIViewModel.State.Location -> {
                    viewModel.clearTargets()
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the directions renderer once and then returns the cached instance; it returns null
     * while the map or the context is missing.
     */
    private fun getDirectionsRenderer(): MPDirectionsRenderer? {
        if (mpDirectionsRenderer == null && mGoogleMap != null) {
            context?.let { context ->
                mpDirectionsRenderer = MPDirectionsRenderer(
                    context,
                    mGoogleMap,
                    mapControl
                ) { index ->
                    Log.d(TAG, "MPDirectionsRenderer.callback# index=$index")
                    // When the user steps through route legs, the renderer reports the leg index;
                    // the map switches to that leg's floor and the floor label follows, the same
                    // steps setRouteLegIndex performs.
                    mpDirectionsRenderer?.let {
                        it.setRouteLegIndex(index)
                        mapControl?.selectFloor(it.currentFloor)
                    }
                    viewModel.updateFloorName(floor = mapControl?.currentBuildingFloor)
                }
                // The route colors come from app resources: primary color for the path, primary
                // dark as accent, white for text.
                mpDirectionsRenderer?.setPrimaryColor(ContextCompat.getColor(context, com.teldelor.demo.R.color.colorPrimary))
                mpDirectionsRenderer?.setAccentColor(ContextCompat.getColor(context, com.teldelor.demo.R.color.colorPrimaryDark))
                mpDirectionsRenderer?.setTextColor(ContextCompat.getColor(context, com.teldelor.demo.R.color.white))
                mpDirectionsRenderer?.setAnimated(true)
            }
        }
        return mpDirectionsRenderer
    }

    /**
     * Registers the three child results the bottom sheet fragments can send; they are cleared in
     * onDestroyView and registered again in onViewCreated.
     */
    private fun initFragmentListeners() {
        childFragmentManager.setFragmentResultListener("floorplan.request.key", this) { key, exhibitor ->
            closeSearch()
            Log.d(TAG, "FragmentListeners#search# key: $key, exhibitor: $exhibitor")
            // The search result carries an exhibitor id; its stands are then shown on the map by
            // the view model.
            exhibitor.getLongOptional("selected.exhibitor.result.key")?.let { id ->
                Log.d(TAG, "FragmentListeners#search# id: $id")
                viewModel.showStandsForExhibitor(id)
            }
        }
        // Result from the stand list: a route title and an exhibitor are read separately, so one
        // bundle can start a route, open a profile or both.
        childFragmentManager.setFragmentResultListener(FloorPlanSelectStandFragment.REQUEST_KEY, this) { key, exhibitor ->
            Log.d(TAG, "FragmentListeners#2 key: $key, bundle: $exhibitor")
            removeFragmentFromBottomSheet()
            // The map is cleared before the view model sets the route location named by the stand
            // title.
            exhibitor.getString(FloorPlanSelectStandFragment.RESULT_KEY_GET_ROUTE)?.let { standTitle ->
                mapControl?.clearMap()
                viewModel.setRouteLocationByStandTitle(standTitle)
            }
            exhibitor.getParcelable<AccountLight?>(FloorPlanSelectStandFragment.RESULT_KEY_EXHIBITOR)?.account?.id?.let { exId ->
                activity?.let { activity ->
                    ExhibitorProfileActivity.showExhibitorProfileByAccountId(activity, exId)
                }
            }
        }
        // Result from the navigation sheet when routing ends: the sheet closes, targets are
        // cleared and map interaction is enabled again.
        childFragmentManager.setFragmentResultListener(NavigationFragment.REQUEST_KEY, this) { key, exhibitor ->
            Log.d(TAG, "FragmentListeners#3 key: $key, exhibitor: $exhibitor")
            removeFragmentFromBottomSheet()
            viewModel.clearTargets()
            viewModel.updateEnable(true)
        }
    }

    /**
     * Any earlier MapControl is destroyed before a new one is attached, so only one control is
     * tied to the map, for example after a retry.
     */
    private fun initMapControl(googleMap: GoogleMap, view: View) {
        context?.let { context ->
            mapControl?.onDestroy()
            mapControl = MapControl(context).also { mapControl ->
                mapControl.setGoogleMap(googleMap, view)
                // Clustering is off so each stand keeps its own marker and label.
                mapControl.setLocationClusteringEnabled(false)
            }
            this@FloorPlanMIFragment.configMapsListeners(mapControl!!)
            this@FloorPlanMIFragment.initMapsIndoorsControl(googleMap)
        }
    }

    /**
     * Runs MapControl.init and, on success, picks the floor, positions the camera, updates the
     * floor name and starts the observers; on error it asks the view model to initialise
     * MapsIndoors again.
     */
    private fun initMapsIndoorsControl(googleMap: GoogleMap) {
        try {
            mapControl?.init { error ->
                Log.d(TAG, "initMapsIndoorsControl#callback# error: $error")
                when (error) {
                    null -> {
                        // The target floor from the arguments is used once and then cleared, so a
                        // later init falls back to the z-index of the current floor; with
                        // targetFloor = 2 the first init selects floor 2 and the next one uses
                        // whatever floor is current.
                        var floorId = viewModel.targetFloor
                        if (floorId != null) {
                            viewModel.targetFloor = null
                        } else {
                            (viewModel.floor.value as? Floor)?.zIndex?.let {
                                floorId = it
                            }
                        }
                        floorId?.let {
                            mapControl?.selectFloor(it.toInt())
                        }
                        viewModel.updateEnable(true)

                        MapsIndoors.getVenues()?.currentVenue?.run {
                            val bound = latLngBoundingBox
                            Log.d(TAG, "building.latLngBoundingBox# $bound")

                            // A restored camera position is applied at once, which keeps the
                            // user's view across recreation.
                            if (cameraUpdate != null) {
                                Log.d(TAG, "googleMapView.moveCamera# $cameraUpdate")
                                googleMap.moveCamera(cameraUpdate)
                            } else {
                                val location = (viewModel.state.value as? FloorPlanMIViewModel.State.Location)?.location
                                Log.d(TAG, "state location: ${location}")
                                // Venue fields are text, so a value that does not parse (say
                                // defaultZoom "abc") falls back to predefinedConfig and then to
                                // zoom 17.
                                val customZoom = venueInfo.getField("defaultZoom")?.text?.toFloatOrNull() ?: predefinedConfig?.zoom ?: 17F
                                val customLat = venueInfo.getField("defaultLatitude")?.text?.toDoubleOrNull() ?: predefinedConfig?.location?.lat
                                val customLng = venueInfo.getField("defaultLongitude")?.text?.toDoubleOrNull() ?: predefinedConfig?.location?.lon
                                Log.d(TAG, "customLat: ${customLat}, customLng: ${customLng}, customZoom: $customZoom")
                                val bound = bound ?: (predefinedConfig?.location?.let { location ->
                                    LatLngBounds.Builder().include(LatLng(location.lat, location.lon)).build()
                                })
                                Log.d(TAG, "bound: $bound")

                                // Camera priority: a location already in the state (zoom 24), then
                                // the venue's default coordinates, then the venue bounding box
                                // with no padding; if none exists the camera is not moved.
                                val cu = when {
                                    location != null -> CameraUpdateFactory.newLatLngZoom(location.point.latLng, 24F)
                                    customLat != null && customLng != null -> CameraUpdateFactory.newLatLngZoom(LatLng(customLat, customLng), customZoom)
                                    bound != null ->  {
                                        val padding = 0
                                        CameraUpdateFactory.newLatLngBounds(bound, padding)
                                    }
                                    else -> null
                                }
                                if (cu != null) {
                                    googleMap.animateCamera(cu, 200, null)
                                }
                            }
                            val defaultFloor = defaultFloor
                            val currentBuildingFloor = mapControl?.currentBuildingFloor
                            val floorName = currentBuildingFloor?.displayName
                            Log.d(TAG, "floorName: $floorName")
                            viewModel.updateFloorName(floor = currentBuildingFloor)
                        }

                        // Observers start only after a successful init, so state-driven labels and
                        // routes act on a ready MapControl.
                        configObservers()
                    }
                    else -> {
                        Log.e(TAG, "mapControl.init# error: ${error.code}, ${error.message}, ${error.status}")
                        viewModel.reInitializeMapsIndoors()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "mapControl.init#", e)
        }
    }

    /**
     * Shows a fragment in the bottom sheet, replacing whatever was there, and opens the sheet if
     * it is hidden or collapsed.
     */
    internal fun addFragmentToBottomSheet(fragment: Fragment) {
        val state = mBtmSheetBehavior?.state
        Log.d(TAG, "addFragmentToBottomSheet# $fragment, $state")
        mCurrentFragment = fragment
        if (fragment !is SearchExhibitorMIFragment) {
            mSearchFragment = null
        }
        try {
            childFragmentManager.beginTransaction().apply {
                // A commit after the state has been saved throws IllegalStateException; it is
                // logged and the sheet keeps its old content.
                replace(R.id.bottom_sheet_fragment, fragment, TAG_BOTTOM_FRAGMENT)
            }.commit()
        } catch (e: IllegalStateException) {
            e.extendedLog(TAG)
        }
        activity?.runOnUiThread {
            // Bottom padding equal to the sheet's peek height keeps map content out from under the
            // collapsed sheet.
            mapControl?.setMapPadding(0, 0, 0, mBtmSheetBehavior?.peekHeight ?: 0)
            if (mBtmSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN || mBtmSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                mBtmSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Removes only the tracked fragment, then resets the map padding and re-enables map
     * interaction.
     */
    private fun removeFragmentFromBottomSheet() {
        val fragment = mCurrentFragment
        mCurrentFragment = null
        if (fragment != null) {
            childFragmentManager.beginTransaction().apply {
                remove(fragment)
            }.commit()
        }
        mapControl?.setMapPadding(0, 0, 0, 0)
        viewModel.updateEnable(true)
    }

    /**
     * Clears view model targets, the drawn route and map highlights, and re-enables interaction.
     */
    internal fun clearRoute() {
        viewModel.clearTargets()
        viewModel.updateEnable(true)
        getDirectionsRenderer()?.clear()
        mapControl?.clearMap()
    }

    internal fun initialiseMaps() {
        Log.d(TAG, "initialiseMaps# ready ${MapsIndoors.isReady()}")
        binding.infoContainer.gone()
        // The map callback reads weakSelf instead of this.
        val weakSelf by weak(this)
        (childFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment)?.getMapAsync { googleMap ->
            weakSelf?.let { fragment ->
                fragment.mGoogleMap = googleMap
                (fragment.childFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment)?.view?.let { view ->
                    fragment.initMapControl(googleMap, view)
                }
            }
        }
    }

    /**
     * Shows the error block; retry hides it and re-initialises MapsIndoors, and the loading state
     * observer reacts again.
     */
    internal fun showInitialiseError() {
        binding.infoContainer.gone()
        binding.errorContainer.visible()
        binding.retryButton.setOnSingleClickListener {
            binding.errorContainer.gone()
            viewModel.reInitializeMapsIndoors()
        }
    }

    /**
     * Queries a walking route between the two points; the result arrives later in onRouteResult.
     */
    internal fun setRouting(origin: MPLocation, destination: MPLocation) {
        Log.d(TAG, "setRouting($origin, $destination)")
        routingProvider.apply {
            setTravelMode("WALKING")
            query(origin.point, destination.point)
        }
    }

    /**
     * Puts labels on stands from their exhibitors' company names.
     */
    internal fun updateTitles(map: Map<MPLocation, AccountsListHelper>) {
        Log.d(TAG, "updateTitles# list.size: ${map.size}")
        mapControl?.let { control ->
            val standTitleFormat = getString(R.string.map_location_stand_title)
            map.forEach { (location, helper) ->
                val title = helper.parents
                    .mapNotNull { it.exhibitor.company }
                    .takeIf { it.isNotEmpty() }
                    ?.let { companies ->
                        val names = companies.joinToString(", ")
                        // With externalId "A12" and companies X and Y, the label is the stand
                        // title format with A12 and "X, Y"; with an empty externalId it is "X, Y";
                        // with no companies it is the externalId, and when that is null too the
                        // location is skipped.
                        if (!location.externalId.isNullOrEmpty()) {
                            standTitleFormat.format(location.externalId, names)
                        } else {
                            names
                        }
                    } ?: location.externalId
                if (title != null) {
                    // An existing display rule is copied so its other settings stay and only the
                    // label changes.
                    val displayRule = control.getDisplayRule(location)
                        ?: LocationDisplayRule.Builder("${location.externalId}").build()
                    val rule = LocationDisplayRule.Builder("${location.externalId}", displayRule)
                        .setLabel(title)
                        .setShowLabel(true)
                        .setLabelMaxWidth(256)
                        .build()
                    control.setDisplayRule(rule, location)
                }
            }
        }
    }

    /**
     * The SearchView is created once and reused across menu rebuilds; the menu item is added only
     * if the menu lacks it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (enableSearch) {
            var searchIcon: MenuItem? = null
            if (searchView == null) {
                searchView = SearchView(requireContext()).also {
                    it.maxWidth = Integer.MAX_VALUE
                    it.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    it.isFocusableInTouchMode = true
                    it.isIconified = true
                    it.setTintColor(ColorManager.color3)

                    // Focusing the search field opens the search fragment for the current floor.
                    it.setOnQueryTextFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            onOpenSearch()
                        }
                    }

                    // Returning false lets SearchView carry out its normal collapse after the
                    // sheet is cleared.
                    it.setOnCloseListener {
                        if (enableSearchCallback) {
                            mSearchFragment?.let {
                                mSearchFragment = null
                                removeFragmentFromBottomSheet()
                            }
                        }
                        false
                    }

                    it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        // Each text change is passed to the open search fragment; submit does
                        // nothing extra.
                        override fun onQueryTextChange(s: String): Boolean {
                            Log.d(TAG, "SearchView.OnQueryText#onQueryTextChange s: $s")
                            if (enableSearchCallback) {
                                search(s)
                            }
                            return false
                        }

                        override fun onQueryTextSubmit(s: String): Boolean {
                            return false
                        }
                    })

                }
            }
            searchIcon = menu.findItem(R.id.searchMenuItem)
            if (searchIcon == null) {
                searchIcon = menu.add(0, R.id.searchMenuItem, 0, com.teldelor.demo.R.string.search)
            }
            searchIcon?.let {
                it.actionView = searchView
                it.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The order matters: callbacks are disabled, the query is cleared and the view collapsed, then
     * the sheet is emptied, and callbacks are enabled again.
     */
    private fun closeSearch() {
        enableSearchCallback = false
        searchView?.setQuery("", false)
        searchView?.clearFocus()
        searchView?.isIconified = true
        removeFragmentFromBottomSheet()
        enableSearchCallback = true
    }

    private fun search(s: String) {
        mSearchFragment?.searchExhibitor(s)
    }

    /**
     * Opens the search fragment with the locations on the current floor; if the floor is unknown
     * the filter matches nothing and the fragment still opens with an empty list, and only a null
     * locationsList opens nothing.
     */
    private fun onOpenSearch() {
        val index = (viewModel.floor.value as? Floor)?.zIndex
        viewModel.locationsList?.filter { location ->
            index != null && location.floor == index
        }?.let { list ->
            Log.d(TAG, "onOpenSearch# floorIndex: $index, list: ${list.size}")
            SearchExhibitorMIFragment.newInstance(list).let {
                mSearchFragment = it
                addFragmentToBottomSheet(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapsIndoorBinding.inflate(inflater, container, false).also {
            // The view lifecycle owner lets the layout's data bindings follow the view's lifetime.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * MapControl belongs to the view, so it is destroyed with it; the result listeners are removed
     * because onViewCreated registers them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapControl?.onDestroy()
        mapControl = null
        childFragmentManager.clearFragmentResultListener("floorplan.request.key")
        childFragmentManager.clearFragmentResultListener(FloorPlanSelectStandFragment.REQUEST_KEY)
        childFragmentManager.clearFragmentResultListener(NavigationFragment.REQUEST_KEY)
    }

    override fun onResume() {
        super.onResume()
        AppDelegate.getInstance().analyticManager.sendTimingAnalytic("FloorPlan")
    }

    /**
     * On success, map interaction is disabled, the route is drawn and the navigation sheet is
     * shown starting at leg 0; on failure only a log is written.
     */
    override fun onRouteResult(route: Route?, error: MIError?) {
        if (error == null && route != null) {
            viewModel.updateEnable(false)
            getDirectionsRenderer()?.setRoute(route)
            NavigationFragment.newInstance(route).let { fragment ->
                activity?.runOnUiThread {
                    addFragmentToBottomSheet(fragment)
                    getDirectionsRenderer()?.let {
                        it.initMap(true)
                        it.setRouteLegIndex(0)
                    }
                }
            }
        } else {
            Log.e(TAG, "Can't get a route between the given points, ${error?.code}, ${error?.message}")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapControl?.onSaveInstanceState(outState)
        // The camera position saved here becomes cameraUpdate when the view is recreated.
        outState.putParcelable(STATE_KEY_MAP_CAMERA, mGoogleMap?.cameraPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The options menu is needed for the search item built in onCreateOptionsMenu.
        setHasOptionsMenu(true)
        val mapCameraState = savedInstanceState?.getParcelable<CameraPosition>(STATE_KEY_MAP_CAMERA)
        cameraUpdate = mapCameraState?.let {
            CameraUpdateFactory.newCameraPosition(it)
        }

        initFragmentListeners()
        // The map fragment is added only when it is absent, so a restored one is reused; commitNow
        // makes it findable before initialiseMaps looks it up.
        if (childFragmentManager.findFragmentById(R.id.map_container) == null) {
            childFragmentManager.beginTransaction().replace(R.id.map_container, SupportMapFragment.newInstance(), TAG_SUPPORT_MAP).commitNow()
        }
        // Loading state drives setup: Success starts the map and Error shows the retry block.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.showInfoLoading.onEach {
                when (it) {
                    FloorPlanMIViewModel.LoadingState.Success -> initialiseMaps()
                    FloorPlanMIViewModel.LoadingState.Error -> showInitialiseError()
                    else -> {}
                }
            }.launchIn(this)
        }

        binding.run {
            btnStartRoute.setOnClickListener {
                viewModel.startRouting()
            }
            btnCancel.setOnClickListener {
                viewModel.clearTargets()
            }
            maskOrigin.setOnClickListener {
                // The two masks switch the route mode, so the next selected location becomes the
                // origin or the destination.
                viewModel.setWaitedPointType(FloorPlanMIViewModel.RouteMode.SelectOriginPoint)
            }
            maskDestination.setOnClickListener {
                viewModel.setWaitedPointType(FloorPlanMIViewModel.RouteMode.SelectDestinationPoint)
            }
            routeWaitingHint.setOnClickListener {
                routeWaitingHint.gone()
                destinationBlock.visible()
            }
        }

        mBtmSheetBehavior = BottomSheetBehavior.from(binding.standardBottomSheet)
        Log.d(TAG, "viewCreated# BottomSheetBehavior.state: ${mBtmSheetBehavior?.state}")
        // The sheet starts hidden only on a fresh start, so a restored state is kept.
        if (savedInstanceState == null) {
            mBtmSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        mBtmSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // Expanded and collapsed states are forwarded to navigation fragments; hiding the
            // sheet closes search if it is open, otherwise clears the route and removes whatever
            // the sheet held.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        (mCurrentFragment as? NavigationInteractionInterface)?.updateState(BottomSheetState.Expanded)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        (mCurrentFragment as? NavigationInteractionInterface)?.updateState(BottomSheetState.Collapsed)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        mSearchFragment?.let {
                            closeSearch()
                        } ?: mCurrentFragment?.let {
                            clearRoute()
                            removeFragmentFromBottomSheet()
                        }
                    }
                }
            }
        })

    }

    /**
     * Moves the renderer to the given leg, switches the map to that leg's floor and refreshes the
     * floor name.
     */
    override fun setRouteLegIndex(index: Int) {
        getDirectionsRenderer()?.let {
            it.setRouteLegIndex(index)
            mapControl?.selectFloor(it.currentFloor)
        }
        viewModel.updateFloorName(floor = mapControl?.currentBuildingFloor)
    }

    override fun updateColors() {
        super.updateColors()
        // Alpha 0x88 is 136 of 255, roughly 53% opacity, so highlighted areas stay see-through.
        MapsIndoors.setHighLightColor(ColorUtils.setAlphaComponent(ColorManager.color1, 0x88))
    }

    /**
     * Collects the view model flows that drive the map after init; it is started from the
     * successful MapControl init.
     */
    private fun configObservers() {
        observersJob?.cancel()
        observersJob = lifecycleScope.launchWhenCreated {
            viewModel.enableFloorSelector.onEach {
            }.launchIn(this)
            viewModel.enableSearch.onEach { enabled ->
                enableSearch = enabled == true
                activity?.invalidateOptionsMenu()
            }.launchIn(this)
            viewModel.floor.onEach {
            }.launchIn(this)
            // New stand titles are written into MapControl display rules by updateTitles.
            viewModel.locationTitles.onEach { titles ->
                titles?.let { updateTitles(it) }
            }.launchIn(this)
            // A Location state with exhibitors opens the stand list; a Route state starts a query
            // only once mode is Route and both points are set.
            viewModel.state.onEach { state ->
                when (state) {
                    is FloorPlanMIViewModel.State.Location -> state.exhibitors?.list?.takeIf { it.isNotEmpty() }?.let {
                        addFragmentToBottomSheet(FloorPlanSelectStandFragment.newInstance(state.location, it))
                    }
                    is FloorPlanMIViewModel.State.Route -> if (state.mode == FloorPlanMIViewModel.RouteMode.Route && state.source != null && state.destination != null) {
                        setRouting(state.source.first, state.destination.first)
                    }
                    else -> {}
                }
            }.launchIn(this)
        }
    }

}
