/*
 * Keeps the state of an indoor floor-plan screen built on the MapsIndoors SDK. It starts the SDK,
 * loads map locations and links them with stand data from the app database, exposing the result as
 * flows. Creation starts everything in init. Each new stands emission, or an AVAILABLE
 * location-source status, reruns updateLocations, which rebuilds the location-to-account map and
 * uses up any pending hall or stand target once. Action methods read the current State and replace
 * it inside viewModelScope. Route building moves through Route copies whose mode says which point
 * is awaited next.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.weak
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapsindoors.mapssdk.Floor
import com.mapsindoors.mapssdk.MPLocation
import com.mapsindoors.mapssdk.MPLocationSourceOnStatusChangedListener
import com.mapsindoors.mapssdk.MPLocationSourceStatus
import com.mapsindoors.mapssdk.MapsIndoors
import com.mapsindoors.mapssdk.errors.MIError
import com.mapsindoors.mapssdk.errors.MapsIndoorsException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FloorPlanMIViewModel(
    floorPlanUriParam: String?,
    internal var targetStand: String?,
    internal var targetHall: String?,
    var targetFloor: Int?
) : ViewModel(),
    MPLocationSourceOnStatusChangedListener {
    /**
     * Builds the view model from the fragment's argument bundle; any missing key leaves the
     * matching target null.
     */
    class Factory(var arguments: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val uri = arguments?.getString(FloorPlanMIFragment.TAG_FLOOR_PLAN_URI)
            val targetFloor = arguments?.getIntOptional(FloorPlanMIFragment.FLOOR_PLAN_TARGET_FLOOR_ID)
            val targetStand = arguments?.getString(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_STAND)
            val targetHall = arguments?.getString(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_HALL)
            Log.d(TAG, "uri: $uri, stand: $targetStand, hall: $targetHall")
            // The bundle is cleared after it is read, so a later create from this same Factory
            // builds a view model with no uri or targets.
            this.arguments?.clear()
            val viewModel = FloorPlanMIViewModel(
                uri,
                targetStand, targetHall, targetFloor
            )
            // The view model is built before the class check, and any class not assignable from
            // FloorPlanMIViewModel ends in IllegalArgumentException.
            @Suppress("UNCHECKED_CAST")
            return when {
                modelClass.isAssignableFrom(FloorPlanMIViewModel::class.java) -> viewModel
                else -> throw IllegalArgumentException("ViewModel Not Found")
            } as T
        }
    }

    //region STATE
    enum class LoadingState {
        None,
        Loading,
        Success,
        Error
    }

    enum class RouteMode {
        SelectOriginPoint,
        SelectDestinationPoint,
        Route,
        None
    }

    /**
     * Only one of these is current at a time. Location carries zoom true only when it comes from a
     * hall or stand target. In Route, either point may be null while it is still awaited. The
     * AccountsListHelper in each pair is null when the location has no entry in locationTitles.
     */
    sealed class State {
        object None: State()
        data class Location(
            val location: MPLocation,
            val exhibitors: AccountsListHelper?,
            val zoom: Boolean = false
        ): State()
        data class SelectedLocation(
            val locations: List<MPLocation>
        ): State()
        data class Route(
            val source: Pair<MPLocation, AccountsListHelper?>?,
            val destination: Pair<MPLocation, AccountsListHelper?>?,
            val mode: RouteMode,
            val selectedStands: List<MPLocation>?
        ): State()
    }

    private val _state: MutableStateFlow<State> = MutableStateFlow(State.None)
    val state = _state.asStateFlow()

    private val _floor = MutableStateFlow<Floor?>(null)
    val floor = _floor.asStateFlow()

    /**
     * Produces the pair that updateLocations splits: first goes to locationTitles, second to
     * accountToStands; a null result makes that update stop early.
     */
    private val controlledRunner: ControlledRunner<Pair<Map<MPLocation, AccountsListHelper>, Map<AccountLight, List<MPLocation>>>?> =
        ControlledRunner()
    /**
     * Maps each location to its account helper. It starts empty, so lookups made before the first
     * update give null helpers.
     */
    internal val _locationTitles: MutableStateFlow<Map<MPLocation, AccountsListHelper>> =
        MutableStateFlow(HashMap())
    val locationTitles = _locationTitles.asStateFlow()

    private val _enableSearch: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val enableSearch = _enableSearch.asStateFlow()

    /**
     * Set by every stands emission and read by updateLocations; while it is null,
     * buildLocationMaps gets a null stands list.
     */
    internal var standsList: List<StandAccountsHelper>? = null // stands list
    var locationsList: List<MPLocation>? = null // map locations list
        private set
    //endregion

    //region ACCOUNTS TO STANDS MAP
    /**
     * store for later use to find for Accounts List Helper
     */
    var accountToStands: Map<AccountLight, List<MPLocation>> = HashMap()
        private set

    var routeMode: RouteMode = RouteMode.None
        private set
    //endregion

    private val _showInfoLoading: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Loading)
    val showInfoLoading = _showInfoLoading.asStateFlow()

    private val _enableFloorSelector: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val enableFloorSelector = _enableFloorSelector.asStateFlow()

    init {
        // Order matters here: SDK initialisation starts first, then stands collection is launched
        // as a child of this scope, then URL targets are applied, and only after they are set is
        // the status listener registered.
        viewModelScope.launch {
            initializeMapsIndoors()

            AppDelegate.instance.dbRepository?.floorPlanStands()
                ?.flowOn(Dispatchers.IO)
                ?.onEach { stands ->
                    standsList = stands
                    updateLocations()
                }
                ?.launchIn(this)
            floorPlanUriParam?.let { setTargetsFromUrl(it) }

            MapsIndoors.addLocationSourceOnStatusChangedListener(this@FloorPlanMIViewModel)
        }
    }

    /**
     * Filters the list removing all exhibitors that have a parent listed in the list.
     */
    internal fun List<AccountLight>.filterParents(): List<AccountLight> {
        // A parent check over the whole list, quadratic in its size. Example: A(id 1), B(id 2,
        // parent 1), C(id 3, parent 9) keeps A and C, since only B's parent is present.
        return filter { e1 -> none { e2 -> e1.exhibitor.parentExhibitor == e2.exhibitor.id } }
    }

    //region MAPSINDOORS LOADING AND INITIALISATION
    private fun initialiseMaps(success: Boolean) {
        Log.d(TAG, "initialiseMaps($success)")
        viewModelScope.launch {
            // Success needs both a null error and MapsIndoors.isReady(); otherwise the screen
            // shows Error.
            _showInfoLoading.value = if (success) LoadingState.Success else LoadingState.Error
        }
    }

    private fun initializeMapsIndoors() {
        val mapsIndoorsKey = MapsIndoors.getAPIKey()
        val delegateKey = AppDelegate.instance.mapsIndoorsKey
        // With no key in AppDelegate nothing runs, and showInfoLoading keeps its current value,
        // which starts as Loading.
        if(delegateKey != null) {
            // Initialisation runs again when the SDK holds a different key or is not initialised;
            // otherwise only the ready state is reported.
            if (mapsIndoorsKey != delegateKey || !MapsIndoors.isInitialized()) {
                _showInfoLoading.value = LoadingState.Loading
                val weakSelf by weak()
                // Init MapsIndoors data
                MapsIndoors.initialize(EPApplication.epApp, delegateKey) { e: MIError? ->
                    if (e != null) {
                        // On error the exception is recorded and logged, and
                        // onApplicationTerminate is called before the readiness check. The result
                        // is then passed on, and the callback does nothing if weakSelf is null.
                        val mil = MapsIndoorsException("initialize error: ${e.code}, ${e.status}, '${e.message}')")
                        FirebaseCrashlytics.getInstance().recordException(mil)
                        Log.e(TAG, "MapsIndoors", mil)
                        MapsIndoors.onApplicationTerminate()
                    }
                    val readyState = MapsIndoors.isReady()
                    weakSelf?.initialiseMaps(readyState && e == null)
                }
            } else {
                initialiseMaps(MapsIndoors.isReady())
            }
        }
    }
    //endregion

    //region EVENTS LISTENERS
    override fun onCleared() {
        // Undoes the listener registration made at the end of init.
        MapsIndoors.removeLocationSourceOnStatusChangedListener(this)
        super.onCleared()
    }

    /**
     * Only AVAILABLE triggers a reload; sourceId is not used.
     */
    override fun onStatusChanged(status: MPLocationSourceStatus, sourceId: Int) {
        Log.d(TAG, "onStatusChanged: status: $status")
        if (status == MPLocationSourceStatus.AVAILABLE) {
            updateLocations()
        }
    }
    //endregion

    //region VIEW MODEL ACTIONS
    fun selectLocation(stand: MPLocation, callBack: (AccountsListHelper?) -> Unit) {
        Log.d(TAG, "selectLocation# stand: $stand")
        viewModelScope.launch {
            val stateValue = _state.value
            val exhibitors = locationTitles.value[stand]
            // While a route is being built, the tapped stand fills the awaited point and the
            // callback is not called. In Route or None mode the tap leaves routing and shows the
            // stand instead.
            if (stateValue is State.Route) {
                _state.value = when (stateValue.mode) {
                    RouteMode.SelectOriginPoint -> stateValue.copy(
                        source = stand to exhibitors,
                        mode = RouteMode.None,
                        selectedStands = null
                    )

                    RouteMode.SelectDestinationPoint -> stateValue.copy(
                        destination = stand to exhibitors,
                        mode = RouteMode.None,
                        selectedStands = null
                    )

                    RouteMode.Route -> State.Location(stand, exhibitors)
                    RouteMode.None -> State.Location(stand, exhibitors)
                }
            } else if (stateValue is State.Location) {
                // Tapping the stand already shown stores an equal copy, which MutableStateFlow
                // does not re-emit, but the callback still runs.
                _state.value = if (stateValue.location == stand && stateValue.exhibitors == exhibitors) {
                    stateValue.copy()
                } else {
                    State.Location(stand, exhibitors)
                }
                callBack(exhibitors)
            } else if (stateValue == State.None) {
                _state.value = State.Location(stand, exhibitors)
                callBack(exhibitors)
            } else if (stateValue is State.SelectedLocation) {
                _state.value = State.Location(stand, exhibitors)
                callBack(exhibitors)
            }
        }
    }

    fun setRouteLocationByStandTitle(standId: String) {
        Log.d(TAG, "setOriginLocation# standId: $standId")
        viewModelScope.launch {
            // The stand lookup runs off the main thread; an unknown id leaves the state unchanged.
            val location = withContext(Dispatchers.Default) {
                findRouteLocationByStandId(this@FloorPlanMIViewModel, standId)
            }
            location?.let {
                val stateValue = _state.value
                Log.d(TAG, "setOriginLocation# state: $stateValue")
                val locationsAndAccounts = locationTitles.value[location]
                // Outside a route this starts one with the found location as source, waiting for a
                // destination.
                _state.value = when (stateValue) {
                    is State.Location, State.None, is State.SelectedLocation -> State.Route(
                        source = location to locationsAndAccounts,
                        destination = null,
                        mode = RouteMode.SelectDestinationPoint,
                        selectedStands = null
                    )

                    is State.Route -> when (stateValue.mode) {
                        RouteMode.SelectOriginPoint -> stateValue.copy(
                            source = location to locationsAndAccounts,
                            mode = RouteMode.None,
                            selectedStands = null
                        )
                        // After filling the awaited point, mode becomes None, so the next lookup
                        // falls to the else branch: it replaces the source, keeps the destination
                        // and waits for a destination again.
                        RouteMode.SelectDestinationPoint -> stateValue.copy(
                            destination = location to locationsAndAccounts,
                            mode = RouteMode.None,
                            selectedStands = null
                        )
                        else -> stateValue.copy(
                            source = location to locationsAndAccounts,
                            mode = RouteMode.SelectDestinationPoint,
                            selectedStands = null
                        )
                    }
                }
            }
        }
    }

    private suspend fun setTargetsFromUrl(uri: String) {
        withContext(Dispatchers.Default) {
            applyTargetsFromUrl(this@FloorPlanMIViewModel, uri)
        }
    }

    /**
     * Update all available Locations, Exhibitors and link them together.
     */
    internal fun updateLocations() {
        viewModelScope.launch {
            val allLocations = withContext(Dispatchers.Default) {
                MapsIndoors.getLocations()
            }
            locationsList = withContext(Dispatchers.Default) {
                // Example: locations on floors 0, 10 and 20 leave only those on 10 and 20 in
                // locationsList.
                allLocations?.filter { //Remove any Location tagged with 0 floor
                    it.floor != 0
                }
            }
            Log.d(TAG, "updateLocations# size: ${locationsList?.size}")

            // The lists are copied into CopyOnWriteArrayList before buildLocationMaps gets them,
            // so later reassignment of the fields does not change its input.
            val safeStands = standsList?.let { CopyOnWriteArrayList(it) }
            val safeLocations = locationsList?.let { CopyOnWriteArrayList(it) }
            val accountAndLocations = controlledRunner.cancelPreviousThenRun {
                buildLocationMaps(safeLocations, safeStands)
            } ?: return@launch
            accountToStands = accountAndLocations.second
            val locationsAndAccounts = accountAndLocations.first
            _locationTitles.value = locationsAndAccounts

            // A hall is shown first, so a stand found in the same update wins.
            targetHall?.let { targetHall ->
                val targetStandLocation = locationsAndAccounts.keys
                    .firstOrNull { it.externalId == targetHall }
                targetStandLocation?.let {
                    // Each target is cleared once it is matched, so later updates from stands or
                    // status changes do not move the view back to it. An unmatched target stays
                    // pending for the next update.
                    this@FloorPlanMIViewModel.targetHall = null
                    _state.value = State.Location(it, locationsAndAccounts[it], true)
                }
            }

            targetStand?.let { targetStand ->
                withContext(Dispatchers.Default) {
                    // Stand matching is done by findTargetLocation against the fresh map. It runs
                    // after the hall check, so its State overwrites the hall's.
                    findTargetLocation(this@FloorPlanMIViewModel, locationsAndAccounts)
                }?.let {
                    this@FloorPlanMIViewModel.targetStand = null
                    _state.value = State.Location(it, locationsAndAccounts[it], true)
                }
            }

            targetFloor?.let { targetFloor ->

            }
        }
    }
    //endregion

    //region ACTIONS
    fun clearTargets() {
        viewModelScope.launch {
            Log.d(TAG, "clearTargets")
            // Route progress and selections are discarded along with the targets.
            _state.value = State.None
        }
    }

    /**
     * Retries the same key and readiness checks used at startup, for example after an Error state.
     */
    fun reInitializeMapsIndoors() {
        viewModelScope.launch {
            initializeMapsIndoors()
        }
    }

    /**
     * Outside route state this starts an empty route waiting for the requested point.
     */
    fun setWaitedPointType(type: RouteMode) {
        viewModelScope.launch {
            val stateValue = _state.value
            // Inside a route, source and destination are kept and only the awaited point changes;
            // stands picked for an exhibitor are cleared.
            _state.value = (stateValue as? State.Route)?.copy(
                mode = type,
                selectedStands = null
            ) ?: State.Route(null, null, type, null)
        }
    }

    fun showStandsForExhibitor(exhibitor: Long) {
        viewModelScope.launch {
            // The current floor's zIndex, or null before updateFloorName has set a floor, is
            // passed on to the search together with the current location map.
            val currentFloor = floor.value?.zIndex
            val allLocations = locationTitles.value
            val foundLocations = withContext(Dispatchers.Default) {
                showStandsForExhibitor(allLocations, currentFloor, exhibitor)
            }
            val stateValue = _state.value
            _state.value = when {
                // During a route, the found stands are only attached as selectedStands, so the
                // route points are untouched.
                stateValue is State.Route -> {
                    Log.d(TAG, "showStandsForExhibitor# set State.Route")
                    stateValue.copy(selectedStands = foundLocations)
                }

                // Exactly one match opens that stand directly. Zero or several give
                // SelectedLocation, which may hold an empty list.
                foundLocations.size == 1 -> {
                    Log.d(TAG, "showStandsForExhibitor# set State.Location")
                    val location = foundLocations.first()
                    State.Location(location, allLocations[location])
                }

                else -> {
                    Log.d(TAG, "showStandsForExhibitor# set State.SelectedLocation ${foundLocations.size}")
                    State.SelectedLocation(foundLocations)
                }
            }
        }
    }

    fun startRouting() {
        viewModelScope.launch {
            val stateValue = _state.value
            Log.d(TAG, "startRouting# stateValue: $stateValue")
            // Outside a route this does not start routing: it creates an empty Route in None mode,
            // with no points set.
            _state.value = (stateValue as? State.Route)?.copy(
                mode = RouteMode.Route,
                selectedStands = null
            ) ?: State.Route(null, null, RouteMode.None, null)
        }
    }
    //endregion

    //region FLOOR AND ENABLE STATES
    /**
     * Enables or disables the floor selector and the search bar.
     *
     * @param value whether the floor selector and the search bar are enabled
     */
    fun updateEnable(value: Boolean) {
        // Both controls share one flag, so they are always enabled or disabled together.
        viewModelScope.launch {
            _enableFloorSelector.value = value
            _enableSearch.value = value
        }
    }

    fun updateFloorName(floor: Floor?) {
        // Set directly rather than in a coroutine. This value's zIndex is the floor that
        // showStandsForExhibitor searches with.
        _floor.value = floor
    }
    //endregion

    companion object {
        /**
         * Log tag shared with the Factory's logging.
         */
        internal val TAG: String = FloorPlanMIViewModel::class.java.simpleName
    }
}
