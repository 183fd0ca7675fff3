/*
 * Holds the state behind a floor-plan map screen: which map targets to show, a camera altitude
 * pair, a start and end stand for routing, and lookups from stand titles to exhibitor names. The
 * Factory reads a URI or a target list from the Bundle, and the constructor turns either one into
 * neededTargets. Calling setExhibitorStandIds starts collecting the repository's stand list, and
 * each emission rebuilds both stand-to-exhibitor maps. The route-title methods read one of those
 * maps, so they show only the stand id until a list has arrived.
 */
package com.teldelor.demo.floorplan.floorPlanVisiglobe

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.floorplan.placeDetails.ExhibitorSlugTitleData
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.repository.DbRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FloorPlanVisioglobeViewModel(
    floorPlanUri: String?,
    targets: List<String>?
) : ViewModel() {
    companion object {
        private val TAG = FloorPlanVisioglobeViewModel::class.java.simpleName
    }

    /**
     * Reads the "uri" string and the "floor_lan_targets" list, then drops the Bundle. A second
     * create call on the same factory therefore gets two nulls, and the resulting view model falls
     * back to the "outside" target.
     */
    class Factory(var arguments: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val floorPlanUri = arguments?.getString("uri")
            val targetsUrl = arguments?.getStringArrayList("floor_lan_targets")
            Log.d(TAG, "uri: $floorPlanUri, targetsUrl: $targetsUrl")

            arguments = null
            val viewModelClass = FloorPlanVisioglobeViewModel(floorPlanUri, targetsUrl)

            // The view model is already built at this point, so a request for an unsupported class
            // still constructs one before the exception is thrown.
            if (modelClass.isAssignableFrom(FloorPlanVisioglobeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return viewModelClass as T
            } else {

                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }

    /**
     * lat and lon seed altitudeRange with (500.0, 500.0). updateAltitude changes only these
     * fields, so the flow itself changes only when setPlaceTargets or setTargets push (40.0,
     * 40.0).
     */
    private var lat: Double = 500.0
    private var lon: Double = 500.0
    private val mutableAltitudeRange = MutableStateFlow(Pair(lat, lon))
    val altitudeRange: StateFlow<Pair<Double, Double>> = mutableAltitudeRange.asStateFlow()
    private var colorLastTime: Long = 0
    /**
     * Starts as ["outside"]. The setter logs only whole-list replacements; add and addAll change
     * the list in place without logging.
     */
    var neededTargets: MutableList<String> = mutableListOf("outside")
        private set(value) {
            field = value
            Log.d(TAG, "neededTargets: $value")
        }
    var selectedExhibitor: String? = null
        private set

    val neededRadiusRange = 500.0

    private val errorHandler = CoroutineExceptionHandler { _, e ->
        Log.e(TAG, "err", e)
    }
    private val contextIO: CoroutineContext = Dispatchers.IO + errorHandler
    private val contextDefault: CoroutineContext = Dispatchers.Default + errorHandler

    private val _selectedHall = MutableLiveData<String>()
    val selectedHall: LiveData<String> = _selectedHall
    private val _waitedPoint = MutableLiveData<TypePoint>()
    val waitedPoint: LiveData<TypePoint> = _waitedPoint

    private val _startPointTitle = MutableLiveData<String?>()
    val startPointTitle: LiveData<String?> = _startPointTitle
    /**
     * Stays empty until a start stand is chosen. routeTargets always returns both ids, so choosing
     * only a start gives ["A12", ""].
     */
    private var startPointId: String = ""
    private val _endPointTitle = MutableLiveData<String?>()
    val endPointTitle: LiveData<String?> = _endPointTitle
    private var endPointId: String = ""

    private val _placeIdToExhibitorMap = MutableLiveData<Map<String, List<String>>>()
    val placeIdToExhibitorMap: LiveData<Map<String, List<String>>> = _placeIdToExhibitorMap
    private var placeIdToExhibitorShortDataMap: Map<String, List<ExhibitorSlugTitleData>> = emptyMap()

    val routeTargets: List<String>
        get() = listOf(startPointId, endPointId)

    val html: String get() = EPApplication.floorPlanInfoHelper.getHtml() ?: ""
    val repository: DbRepository? get() = AppDelegate.instance.dbRepository

    private var exhibitorStandListJob: Job? = null
    private var exhibitorStandsIds: List<String> = emptyList()
    private var searchText: String = ""


    /**
     * A non-null URI wins, and the targets list is then ignored completely.
     */
    init {
        mutableAltitudeRange.value = Pair(lat, lon)
        if (floorPlanUri != null) {
            setTargetsFromUrl(floorPlanUri)
        } else {
            setTargets(targets)
        }

    }

    /**
     * Groups stands by standTitle and skips stands whose title is null. A title whose exhibitor
     * name is null or empty still gets an empty list, so the key exists. For example, (A1, Foo),
     * (A1, Bar) and (B2, null) give {A1: [Foo, Bar], B2: []}. Duplicate names are kept, and a null
     * slug becomes "". Setting the LiveData value requires the main thread.
     */
    internal fun createPlaceIdToExhibitorMap(exhibitorStandList: List<ExhibitorStand>) {
        val localPlaceIdToExhibitorMap = mutableMapOf<String, MutableList<String>>()
        val localPlaceIdToExhibitorShortDataMap = mutableMapOf<String, MutableList<ExhibitorSlugTitleData>>()
        exhibitorStandList.forEach { stand ->
            stand.standTitle?.let {
                localPlaceIdToExhibitorMap.getOrPut(it) { mutableListOf() }
                localPlaceIdToExhibitorShortDataMap.getOrPut(it) { mutableListOf() }
                stand.exhibitorTitle.let { exhibitorTitle ->
                    if (!exhibitorTitle.isNullOrEmpty()) {
                        localPlaceIdToExhibitorMap[it]?.add(exhibitorTitle)
                        localPlaceIdToExhibitorShortDataMap[it]?.add(
                            ExhibitorSlugTitleData(stand.slug ?: "", exhibitorTitle)
                        )
                    }
                }
            }
        }
        _placeIdToExhibitorMap.value = localPlaceIdToExhibitorMap
        placeIdToExhibitorShortDataMap = localPlaceIdToExhibitorShortDataMap
    }

    /**
     * Takes the text after "mapviewer" plus one separator character and splits it on "-". For
     * example, ".../mapviewer/A1-B2" gives [A1, B2]. The minOf guard keeps substring in range when
     * the marker ends the string. A missing marker or empty tail yields ["outside"]. Unlike
     * setTargets, this replaces the list rather than appending to it.
     */
    private fun setTargetsFromUrl(uri: String?) {
        if (uri == null) {
            return
        }
        val lastPart = "mapviewer"
        val markerIndex = uri.indexOf(lastPart)
        val str = if (markerIndex < 0) "" else uri.substring(minOf(markerIndex + lastPart.length + 1, uri.length), uri.length)
        val neededTargets = if (str.isEmpty()) emptyList() else str.split("-")
        Log.d(TAG, "targets: ${neededTargets}")
        this.neededTargets = if (neededTargets.isEmpty()) mutableListOf("outside") else neededTargets.toMutableList()
    }

    /**
     * Appends without checking for duplicates and zooms the altitude pair in to (40.0, 40.0).
     */
    fun setPlaceTargets(place: String) {
        selectedExhibitor = place
        neededTargets.add(place)
        mutableAltitudeRange.value = Pair(40.0, 40.0)
    }

    /**
     * A non-null list is appended to the current one, keeping the initial "outside". The first
     * element becomes the selected exhibitor and the last becomes the hall. For example, [A1, Hall
     * 3] gives targets [outside, A1, Hall 3], exhibitor A1 and hall "Hall 3". A one-element list
     * makes both the same value.
     */
    fun setTargets(targets: List<String>?) {
        if (targets == null) {
            neededTargets = mutableListOf("outside")
        } else {
            neededTargets.addAll(targets)
            mutableAltitudeRange.value = Pair(40.0, 40.0)
            selectedExhibitor = targets.firstOrNull()
            _selectedHall.value = targets.lastOrNull()
        }
    }

    fun updateAltitude(newAlt: Pair<Double, Double>) {
        lat = newAlt.first
        lon = newAlt.second
    }

    fun setWaitedPointType(type: TypePoint) {
        _waitedPoint.value = type
    }

    /**
     * The mode set by setWaitedPointType decides where a tapped stand goes. Because the mode is
     * not reset after a choice, later taps keep replacing the same endpoint until clearTargets
     * runs. A NULL or never-set mode opens the details instead.
     */
    fun setWaitedPoint(standId: String, openDetails: () -> Unit) {
        when (_waitedPoint.value) {
            TypePoint.START_POINT -> updateStartPointRoute(standId)
            TypePoint.END_POINT -> updateEndPoint(standId)
            else -> {
                openDetails.invoke()
            }
        }
    }

    /**
     * Produces "A12 Foo, Bar" when exhibitors are known. It produces just "A12" when the stand has
     * none or the map has not loaded yet.
     */
    fun updateStartPointRoute(standId: String) {
        val exhibitorTitles = _placeIdToExhibitorMap.value?.get(standId)
        val parts = listOf(standId, exhibitorTitles?.takeIf { it.isNotEmpty() }?.joinToString(", "))
        _startPointTitle.value = parts.filterNotNull().joinToString (" ")
        this.startPointId = standId
    }

    private fun updateEndPoint(endPointId: String) {
        val exhibitorTitles = _placeIdToExhibitorMap.value?.get(endPointId)
        val parts = listOf(endPointId, exhibitorTitles?.takeIf { it.isNotEmpty() }?.joinToString(", "))
        _endPointTitle.value = parts.filterNotNull().joinToString (" ")
        this.endPointId = endPointId
    }

    fun updateSearchText(query: String) {
        searchText = query
    }

    /**
     * Resets the ids and the mode but leaves the start and end title LiveData unchanged.
     */
    fun clearTargets() {
        startPointId = ""
        endPointId = ""
        _waitedPoint.value = TypePoint.NULL
    }

    enum class TypePoint {
        START_POINT, END_POINT, NULL
    }

    /**
     * The lookup runs on IO, and the result is posted back on the main thread. A null repository
     * or null result posts "".
     */
    fun getSelectedHallByStand(stand: String) {
        viewModelScope.launch {
            val hallValue = withContext(contextIO) {
                repository?.hallNameByStand(stand)
            }
            _selectedHall.value = hallValue ?: ""
        }
    }

    override fun onCleared() {
        super.onCleared()
        exhibitorStandListJob?.cancel()
        exhibitorStandListJob = null
    }

    fun setExhibitorStandIds(ids: List<String>) {
        exhibitorStandsIds = ids
        loadExhibitors()
    }

    /**
     * Cancels the previous collection so that only the newest flow feeds the maps. The collector
     * is a child of this launch and runs each onEach on the main thread, which
     * createPlaceIdToExhibitorMap needs. If the repository is null, the job becomes null.
     */
    private fun loadExhibitors() {
        viewModelScope.launch {
            exhibitorStandListJob?.cancel()
            exhibitorStandListJob = repository?.exhibitorStandList()
                ?.flowOn(contextIO)
                ?.onEach { standList ->
                    withContext(contextDefault) {
                        val user = AppDelegate.instance.user
                        standList.map {
                            FilterItemWrapper(
                                it,
                                colorLastTime = colorLastTime,
                                userAccount = user?.account?.account,
                                showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true
                            )
                        }
                    }
                    createPlaceIdToExhibitorMap(standList)
                }?.launchIn(this)
        }
    }

    /**
     * Returns null for an unknown stand or before the first load, and an empty list for a stand
     * with no named exhibitor.
     */
    fun findExhibitorsShortDataByStand(standName: String): List<ExhibitorSlugTitleData>? {
        return placeIdToExhibitorShortDataMap[standName]
    }
}
