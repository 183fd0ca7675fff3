/*
 * Base view model for a list of sessions shown one day at a time, with track, tag and type
 * filters. At start, the subclass's tag, track and type flows are turned into filter groups and
 * published through filterItems, and the checked filters are kept in channelSelectedFilters as a
 * map from group id to the set of checked models. startRequestDataSession links these parts in a
 * chain: each filter map asks sessionDays for epoch seconds, which become a sorted list of
 * distinct days in daysSource. A day is then chosen, and setting selectedDay pushes it into
 * channelSelectedDate, which loads that day's sessions, wraps them and hands them to the
 * subclass's update. Colour timestamps and account, config or exclusion changes feed back into the
 * days list and the data on screen.
 */
package com.teldelor.demo.session.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SelectContainer
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.db.entity.helpers.SessionTrack
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.extension.nearestDay
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.coroutines.CoroutineContext

/**
 * preFilters are the query filters the list was opened with; the init block turns them into
 * checked filter models through preFilterModels.
 */
abstract class SessionsViewModel(internal val preFilters: List<QueryFilter>) : ViewModel() {
    companion object {
        internal val TAG = SessionsViewModel::class.java.simpleName

        /**
         * These ids are both the groupId of the filter models and the keys of
         * channelSelectedFilters; doFilter and preFilterModels switch on them, so they must stay
         * distinct.
         */
        private const val SessionTrackFilterGroupId: Int = 0
        private const val SessionTagFilterGroupId: Int = 1
        private const val SessionTypeFilterGroupId: Int = 2
    }

    /**
     * Prefix used in log lines to tell instances apart.
     */
    private val tagLoc: String = getObjectScopeName()

    /**
     * Added to both contexts below, so failures in work started with them are logged under TAG.
     */
    protected val errorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { context, exception ->
        Log.e(TAG, "coroutine: $context", exception)
    }

    val contextDefault: CoroutineContext = Dispatchers.Default + errorHandler

    val contextIO: CoroutineContext = Dispatchers.IO + errorHandler

    /**
     * Starts as null; startRequestDataSession collects it, and a null date ends progress without
     * loading any sessions.
     */
    private val channelSelectedDate = MutableLiveData<ZonedDateTime?>(null)

    internal val _progress = MutableStateFlow(false)
    val progress = _progress.asStateFlow()

    /**
     * Set to true when the days list built by updateDaysListPresence is empty.
     */
    private val _emptyList = MutableStateFlow(false)
    val emptyList = _emptyList.asStateFlow()

    private val _days = MutableLiveData<List<SelectContainer<ZonedDateTime>>>()
    val days: LiveData<List<SelectContainer<ZonedDateTime>>>
        get() = _days

    /**
     * updateSearchText compares the new value against this one and skips work when they are equal.
     */
    var searchText: String? = null

    /**
     * The sorted, distinct days from handleDaysLongList; prepareDays writes it under a lock on
     * this view model.
     */
    var daysSource: List<ZonedDateTime>? = null
        protected set

    /**
     * The wrapped sessions of the selected day before filtering; it is replaced every time the
     * day's flow emits.
     */
    var sourceItems: List<FilterItemWrapper<SessionSealed>> = listOf()
        protected set

    protected val controlled = ControlledRunner<List<FilterItemWrapper<SessionSealed>>>()

    internal var sessionDaysJob: Job? = null
    internal var sessionsListFlowForDayJob: Job? = null
    /**
     * Each kind of request has its own runner, so calls of one kind do not interact with those of
     * another.
     */
    private val controlledDataRequests = ControlledRunner<List<SelectContainer<ZonedDateTime>>?>()
    private val daysRunner = ControlledRunner<List<ZonedDateTime>>()

    /**
     * Assigning a value refreshes the selection flags of the days list and also starts loading
     * that day's sessions; prepareDays assigns it this way.
     */
    protected var selectedDay: ZonedDateTime? = null
        set(value) {
            Log.d(TAG, "$tagLoc: selectedDay set $value")
            field = value
            viewModelScope.launch {
                updateDaysListPresence()
            }
            // The list is cleared before the new date reaches channelSelectedDate, so sessions of
            // the previous day are not shown under the new one. Progress ends when the date's
            // sessions are in.
            viewModelScope.launch {
                _progress.value = true
                update(listOf())
                channelSelectedDate.value = value
            }
        }

    /**
     * Sorts tracks by title, then by id when titles are equal; for example B(1), A(3), A(2) become
     * A(2), A(3), B(1).
     */
    private val trackComparator: Comparator<SessionTrack> =
        compareBy<SessionTrack> { it.title }.thenBy { it.id }

    /**
     * Holds the filter groups in filterConfig order; groups that are absent are left out.
     */
    protected val mFilterItems = MutableLiveData<List<FilterModel>>()
    val filterItems: LiveData<List<FilterModel>> = mFilterItems

    /**
     * A missing group, or a group with an empty set, places no limit on the list in doFilter. Each
     * new map sent here triggers a new day query in startRequestDataSession.
     */
    internal val channelSelectedFilters = MutableStateFlow<Map<Int, Set<FilterModel>>>(mutableMapOf())

    /**
     * The !! throws if the application has not set up its repository yet.
     */
    val repository: DbRepository
        get() = AppDelegate.getInstance().dbRepository!!

    internal val updateRepository: RepositoryUpdate
        get() = AppDelegate.getInstance().updateRepository!!

    /**
     * Set to true when the first days list comes in. Until then, colour and account changes do not
     * refresh the days list or the data on screen.
     */
    var listReady = false
    /**
     * The last colour timestamp seen; the colour collector only ever raises it.
     */
    internal var colorLastTime = 0L

    /**
     * The filter groups, rebuilt each time the matching flow emits; each is null when it has no
     * items.
     */
    internal var trackFilter: FilterModel? = null
    internal var tagFilter: FilterModel? = null
    internal var typeFilter: FilterModel? = null

    /**
     * These start as snapshots taken from the app at construction; the combine collector in
     * startRequestDataSession replaces userAccount, config and excludedList.
     */
    internal var userAccount: AccountEntity? = AppDelegate.getInstance().user?.person
    private val filterUpdateControlled = ControlledRunner<List<FilterModel>>()

    internal val filterConfig = AppDelegate.getInstance().commonSettings.filterOrderConfig.sessionsList
    internal var config: Config? = AppDelegate.getInstance().configLiveData.value
    internal var excludedList: List<Long>? =
        AppDelegate.getInstance().scannedListManager?.scannedAccountIdListStateFlow?.value

    /**
     * Hooks that run before and after the init block sets up its filters; onInitFinished runs once
     * the collectors have started, not after their first emission.
     */
    protected open suspend fun onInitStarted() {}
    protected open suspend fun onInitFinished() {}

    /**
     * A null flow means that filter group never appears.
     */
    protected open suspend fun tagsFlow(): Flow<List<TagSessionEntity>>? = null
    protected open suspend fun tracksFlow(): Flow<List<SessionTrack>>? = null
    protected open suspend fun typesFlow(): Flow<List<SessionTypeEntity>>? = null

    /**
     * Groups the checked models by groupId. For example, tag 5 (group 1) with tracks 7 and 8
     * (group 0) becomes {1:{5}, 0:{7,8}}. Because a StateFlow ignores a value equal to its current
     * one, sending the same selection twice does not query again.
     */
    protected open suspend fun setCheckedFiltersSuspend(checked: List<FilterModel>) {
        val tagLoc = tagLoc

        Log.d(TAG, "$tagLoc#setCheckedFilters($checked)")
        val sessionsMap = withContext(contextDefault) {
            checked
                .groupBy { it.groupId }
                .mapValues { entry -> entry.value.toHashSet() }
                .toMutableMap()
        }
        Log.d(TAG, "$tagLoc#setCheckedFilters -> sessionsMap: $sessionsMap")
        channelSelectedFilters.value = sessionsMap
    }

    init {
        Log.d(TAG, "${this::class.java.simpleName}#filters: $preFilters")
        // Dispatched, not immediate: the subclasses' overrides below use their own fields, which
        // are only set once this constructor returns.
        viewModelScope.launch(Dispatchers.Main) {
            onInitStarted()
            // Only the groups that onInitStarted has already built add their checked items here;
            // the others are still null and add nothing.
            val list = withContext<List<FilterModel>?>(contextDefault) {
                listOfNotNull(typeFilter, tagFilter, trackFilter)
                    .flatMap { it.items.orEmpty() }
                    .filter { it.isChecked }
            } ?: listOf()
            Log.d(TAG, "${this::class.java.simpleName}#filters list: $list")
            // The query's filters are checked too, so the first day query already respects them.
            setCheckedFiltersSuspend(list + preFilterModels().orEmpty())

            // Each configured filter type gets a collector on the subclass's flow. Every emission
            // rebuilds that group and calls updateFilters, which applies the current checked state
            // to it.
            filterConfig.forEach { type ->
                when (type) {

                    FilterModel.FilterConfigType.SessionType -> {
                        typesFlow()?.flowOn(contextIO)
                            ?.onEach { types ->
                                // Types without a title are left out of the filters.
                                typeFilter = prepareTypeFiltersList(types.filter { !it.title.isNullOrEmpty() })
                                updateFilters()
                            }
                            ?.launchIn(this)
                    }

                    FilterModel.FilterConfigType.SessionTag -> {
                        tagsFlow()?.flowOn(contextIO)
                            ?.onEach { tags ->
                                tagFilter = prepareTagFiltersList(tags)
                                updateFilters()
                            }
                            ?.launchIn(this)
                    }

                    FilterModel.FilterConfigType.SessionTrack -> {
                        tracksFlow()?.flowOn(contextIO)
                            ?.onEach { tracks ->
                                trackFilter = prepareTrackFiltersList(tracks)
                                updateFilters()
                            }
                            ?.launchIn(this)
                    }

                    else -> {}
                }
            }

            onInitFinished()
        }
    }

    /**
     * The filters of the query the list was opened with, checked: categories and tracks in the
     * track group (0), tags in group 1, types in group 2. Other query filters are dropped.
     */
    protected fun preFilterModels(): List<FilterModel> =
        preFilters.mapNotNull {
            // Categories and tracks share the track group, because doFilter matches that group
            // against the item's category id.
            when (it) {
                is QueryFilter.SessionCategory -> it.value to (FilterModel.FilterType.SessionTrack to SessionTrackFilterGroupId)
                is QueryFilter.SessionTrack -> it.value to (FilterModel.FilterType.SessionTrack to SessionTrackFilterGroupId)
                is QueryFilter.SessionTag -> it.value to (FilterModel.FilterType.SessionTag to SessionTagFilterGroupId)
                is QueryFilter.SessionEType -> it.value to (FilterModel.FilterType.SessionType to SessionTypeFilterGroupId)
                is QueryFilter.SessionType -> it.value to (FilterModel.FilterType.SessionType to SessionTypeFilterGroupId)
                else -> null
            }
        }.map { (id, group) ->
            FilterModel(
                id = id,
                groupType = group.first,
                itemType = FilterModel.FilterItemType.Checkable,
                groupId = group.second
            ).apply { isChecked = true }
        }

    /**
     * Reads the three groups once, orders the non-null ones as in filterConfig, marks them from
     * the current checked map and then publishes them.
     */
    internal fun updateFilters() {
        viewModelScope.launch {
            val trackFilter = trackFilter
            val tagFilter = tagFilter
            val typeFilter = typeFilter

            mFilterItems.value = filterUpdateControlled.cancelPreviousThenRun {
                filterConfig.mapNotNull { type ->
                    when (type) {
                        FilterModel.FilterConfigType.SessionType -> typeFilter
                        FilterModel.FilterConfigType.SessionTag -> tagFilter
                        FilterModel.FilterConfigType.SessionTrack -> trackFilter
                        else -> null
                    }
                }.also { updateFilters(it, channelSelectedFilters.value) }
            }
        }
    }

    /**
     * Null counts as a value here, so clearing the search twice calls onSearchUpdate only once.
     */
    fun updateSearchText(searchText: String? = null) {
        if (searchText == this.searchText) return
        this.searchText = searchText
        onSearchUpdate()
    }

    /**
     * An item is kept when, for every group with a non-empty set, it matches at least one model in
     * that group: AND across groups, OR within a group. With {0:{7,8}, 1:{5}}, a session whose
     * category is 7 or 8 and which has tag 5 passes. Items that are not SessionDbModel fail any
     * non-empty tag or type group. Unknown group keys let every item through.
     */
    protected open suspend fun doFilter(
        filters: Map<Int, Set<FilterModel>>,
        items: List<FilterItemWrapper<SessionSealed>>
    ): List<FilterItemWrapper<SessionSealed>> =
        withContext(contextDefault) {
            items.filter { wrapper ->
                val item = wrapper.item
                filters.entries.all { entry ->
                    entry.value.isEmpty() || when (entry.key) {
                        SessionTagFilterGroupId -> entry.value.any { model ->
                            (item as? SessionDbModel)?.tags?.any { tag -> tag.id == model.id } == true
                        }

                        SessionTrackFilterGroupId -> entry.value.any { model ->
                            item.category?.id == model.id
                        }

                        SessionTypeFilterGroupId -> entry.value.any { model ->
                            (item as? SessionDbModel)?.session?.typeId == model.id
                        }

                        else -> true
                    }
                }
            }
        }

    /**
     * Image placeholders are shown when no config is loaded.
     */
    internal open suspend fun mapItemsList(list: List<SessionSealed>): List<FilterItemWrapper<SessionSealed>> {
        // Read once, so every wrapper gets the same account and colour time.
        val user = userAccount
        val colorLastTime = colorLastTime
        val showPlaceholder = AppDelegate.getInstance().config?.showImagePlaceholders ?: true
        return withContext(contextDefault) {
            list.map {
                FilterItemWrapper<SessionSealed>(
                    item = it,
                    colorLastTime = colorLastTime,
                    showPlaceholder = showPlaceholder,
                    userAccount = user
                )
            }
        }
    }

    /**
     * Called when account, config or exclusion data changes, but only once listReady is true.
     */
    internal abstract suspend fun updatePresentData()

    /**
     * Called on every colour timestamp, with true only when the timestamp went up.
     */
    internal abstract suspend fun onColorSourceUpdate(needUpdate: Boolean)

    protected abstract fun onSearchUpdate()

    /**
     * Picks the day to open from the days list; when it returns null, prepareDays uses the current
     * time in the event zone.
     */
    protected abstract suspend fun dayToSelect(list: List<ZonedDateTime>): ZonedDateTime?

    abstract suspend fun update(
        items: List<FilterItemWrapper<SessionSealed>>? = null,
        filtering: Boolean = true,
        sorting: Boolean = false,
        updateColors: Boolean = false
    )

    /**
     * Called on every account, config or exclusion emission, whether or not the list is ready.
     */
    internal open fun startRecommendations() {}

    /**
     * Tags are sorted by id, each with its position as order and a null title shown as empty, and
     * then wrapped in a section-title model for group 1. An empty list gives null, so the group is
     * left out.
     */
    internal fun prepareTagFiltersList(items: List<TagSessionEntity>): FilterModel? =
        if (items.isNotEmpty()) {
            items.sortedBy { it.id }.mapIndexed { index, tag ->
                FilterModel(
                    id = tag.id,
                    title = tag.title ?: "",
                    groupType = FilterModel.FilterType.SessionTag,
                    itemType = FilterModel.FilterItemType.Checkable,
                    order = index,
                    groupId = SessionTagFilterGroupId
                )
            }.let {
                FilterModel(
                    groupType = FilterModel.FilterType.SessionTag,
                    items = it,
                    itemType = FilterModel.FilterItemType.SectionTitle,
                    titleRes = R.string.by_session_tag,
                    groupId = SessionTagFilterGroupId
                )
            }
        } else null

    internal fun prepareTrackFiltersList(items: List<SessionTrack>): FilterModel? =
        if (items.isNotEmpty()) {
            // Unlike tags and types, tracks are sorted with trackComparator, by title and then by
            // id.
            items.sortedWith(trackComparator).mapIndexed { index, item ->
                FilterModel(
                    id = item.id,
                    title = item.title ?: "",
                    groupType = FilterModel.FilterType.SessionTrack,
                    itemType = FilterModel.FilterItemType.Checkable,
                    order = index,
                    groupId = SessionTrackFilterGroupId
                )
            }.let {
                FilterModel(
                    groupType = FilterModel.FilterType.SessionTrack,
                    items = it,
                    itemType = FilterModel.FilterItemType.SectionTitle,
                    titleRes = R.string.by_track,
                    groupId = SessionTrackFilterGroupId
                )
            }
        } else null

    internal fun prepareTypeFiltersList(items: List<SessionTypeEntity>): FilterModel? =
        if (items.isNotEmpty()) {
            // Types are sorted by id; the init block has already left out types without a title.
            items.sortedBy { it.id }.mapIndexed { index, item ->
                FilterModel(
                    id = item.id,
                    title = item.title ?: "",
                    groupType = FilterModel.FilterType.SessionType,
                    itemType = FilterModel.FilterItemType.Checkable,
                    order = index,
                    groupId = SessionTypeFilterGroupId
                )
            }.let {
                FilterModel(
                    groupType = FilterModel.FilterType.SessionType,
                    items = it,
                    itemType = FilterModel.FilterItemType.SectionTitle,
                    titleRes = R.string.by_session_types,
                    groupId = SessionTypeFilterGroupId
                )
            }
        } else null

    /**
     * Called once, with the number of days in the first list received.
     */
    protected open fun onListReady(daysCount: Int) {}

    /**
     * sessionDays must emit the days that have sessions for the given filters, as epoch seconds;
     * sessionsListFlowForDay must emit the sessions of one day.
     */
    internal abstract fun sessionDays(filters: Map<Int, Set<FilterModel>>): Flow<List<Long>>
    internal abstract fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<SessionSealed>>

    internal suspend fun updateDaysListPresence() {
        val logTag = tagLoc
        Log.d(TAG, "$logTag: updateDaysListPresence()")
        // Reads the fields once, so the whole list is built from one consistent state.
        val daysSource = daysSource
        val selectedDay = selectedDay
        val colorLastTime = colorLastTime
        controlledDataRequests.cancelPreviousThenRun {
            withContext(contextDefault) {
                // When daysSource is still null the result is null, and neither days nor emptyList
                // is changed.
                daysSource?.map { date ->
                    SelectContainer(
                        item = date,
                        selected = selectedDay == date,
                        colorTimestamp = colorLastTime
                    )
                }
            }
        }
            ?.let { list ->
                Log.d(TAG, "$logTag: updateDaysListPresence -> days list size=${list.size}")
                _days.value = list
                _emptyList.value = list.isEmpty()
            }
    }

    /**
     * Stores the new days and then chooses the selected day in a coroutine.
     */
    private fun prepareDays(list: List<ZonedDateTime>) {
        Log.d(TAG, "$tagLoc: prepareDays(list: $list)")

        viewModelScope.launch {
            synchronized(this@SessionsViewModel) {
                daysSource = list
            }
            // This assignment runs the selectedDay setter, which refreshes days and loads the
            // sessions of the chosen day. Without a day to select, the day nearest to now is
            // taken.
            selectedDay = withContext(contextDefault) {
                (dayToSelect(list) ?: ZonedDateTime.now(AppDelegate.getInstance().eventZoneId)).nearestDay(list)
            }
        }
    }

    /**
     * Turns epoch seconds into start-of-day values in the event zone, then removes duplicates and
     * sorts them. In UTC, seconds 0 and 3600 both become 1970-01-01T00:00Z, so they count as one
     * day.
     */
    internal fun handleDaysLongList(list: List<Long>) {
        val tagLoc = tagLoc

        Log.d(TAG, "$tagLoc: handleDaysLongList() -> date long list size: ${list.size}")

        viewModelScope.launch {
            val eventZoneId = AppDelegate.getInstance().eventZoneId
            val days = daysRunner.cancelPreviousThenRun {
                withContext(contextDefault) {
                    // day values are seconds since the epoch, shown in the event's time zone
                    list
                        .map { Instant.ofEpochSecond(it).atZone(eventZoneId).truncatedTo(ChronoUnit.DAYS) }
                        .distinct()
                        .sorted()
                }
            }
            // The first list also decrements the idling resource that startRequestDataSession
            // incremented, so each increment is matched by exactly one decrement.
            if (!listReady) {
                listReady = true
                onListReady(days.size)
                EspressoIdlingResource.decrement()
            }

            Log.d(TAG, "$tagLoc: handleDaysLongList() -> days list size: ${days.size}")
            prepareDays(days)
        }
    }

    /**
     * The day is changed by the subclass's updateSelectedDay.
     */
    fun selectDate(date: ZonedDateTime) {
        viewModelScope.launch {
            updateSelectedDay(date)
        }
    }

    fun setCheckedFilters(checked: List<FilterModel>) {
        viewModelScope.launch {
            setCheckedFiltersSuspend(checked)
        }
    }

    /**
     * Walks the tree of items and sets each one to checked when its id is in the set. An empty set
     * unchecks everything, and ids are compared only within the group that was passed in.
     */
    private fun updateFiltersItems(
        items: List<FilterModel>?,
        checked: Set<FilterModel>
    ) {
        items?.forEach { item ->
            val isChecked = checked.takeIf { it.isNotEmpty() }?.any { it.id == item.id } == true
            item.isChecked = isChecked
            updateFiltersItems(item.items, checked)
        }
    }

    protected abstract suspend fun updateSelectedDay(day: ZonedDateTime)

    /**
     * For each group id in the map, finds the group with the same groupId and updates the checked
     * state of its items. Groups missing from the map keep their current state.
     */
    internal fun updateFilters(
        filterModels: List<FilterModel>?,
        checked: Map<Int, Set<FilterModel>>
    ) {
        Log.d(TAG, "${this::class.java.simpleName}#updateFilters#checked: $checked")

        checked.forEach { (type, set) ->
            filterModels
                ?.firstOrNull { fgi -> fgi.groupId == type }
                ?.let { updateFiltersItems(it.items, set) }
        }
    }

    /**
     * Filters by one model, chosen by its groupType; any other type returns the list unchanged.
     */
    open fun applyFilterModel(
        filterModel: FilterModel,
        list: List<FilterItemWrapper<SessionSealed>>
    ): List<FilterItemWrapper<SessionSealed>> {
        return when {
            filterModel.groupType == FilterModel.FilterType.SessionType -> {
                list.filter {
                    (it.item as? SessionDbModel)?.session?.typeId == filterModel.id
                }
            }

            filterModel.groupType == FilterModel.FilterType.SessionTrack -> {
                list.filter { it.item.category?.id == filterModel.id }
            }

            filterModel.groupType == FilterModel.FilterType.SessionTag -> {
                list.filter {
                    (it.item as? SessionDbModel)?.tags?.any { t -> t.id == filterModel.id } == true
                }
            }

            else -> list
        }
    }

    /**
     * Null when no day is selected or no days are loaded; -1 when the selected day is not in
     * daysSource.
     */
    val selectedDayIndex: Int?
        get() = selectedDay?.let { selectedDay ->
            Log.d(TAG, "$tagLoc: get selectedDayIndex: $selectedDay")
            daysSource?.indexOf(selectedDay)
        }

    /**
     * The idling resource is incremented here and decremented when the first days list arrives.
     * All collectors run in this coroutine's scope, so they stop when the view model's scope ends.
     */
    protected open fun startRequestDataSession() {
        EspressoIdlingResource.increment()
        viewModelScope.launch {
            val scope = this
            var daysJob: Job? = null
            // Every new filter map cancels the running day query before starting a new one, so
            // days from an old selection cannot arrive after those from a new one.
            channelSelectedFilters.onEach { filters ->
                daysJob?.cancel()
                daysJob = sessionDays(filters)
                    .flowOn(contextIO)
                    .onEach { handleDaysLongList(it) }
                    .launchIn(scope)
            }.launchIn(this)

            // A new date cancels the previous day's session flow before the next one starts.
            channelSelectedDate.asFlow().onEach { date ->
                sessionsListFlowForDayJob?.cancel()
                if (date == null) _progress.value = false
                sessionsListFlowForDayJob = date?.let { day ->
                    sessionsListFlowForDay(day)
                        .flowOn(contextIO)
                        .onEach { list ->
                            sourceItems = mapItemsList(list)
                            update(sourceItems)
                            _progress.value = false
                        }
                        .launchIn(scope)
                }
            }.launchIn(this)

            // Only a strictly newer colour timestamp counts as a change.
            AppDelegate.getInstance().colorTimeSignature.onEach {
                // With colorLastTime at 100, a signature of 100 gives false and leaves the fields
                // alone, while 150 gives true and stores 150.
                val changed = colorLastTime < it
                if (changed) {
                    colorLastTime = it
                    if (listReady) updateDaysListPresence()
                }
                onColorSourceUpdate(changed)
            }.launchIn(this)

            // combine waits until every source has emitted once. When there is no scanned-list
            // manager, a flow that emits one null keeps this collector from waiting forever.
            combine(
                AppDelegate.getInstance().userAccountState,
                AppDelegate.getInstance().configLiveData,
                AppDelegate.getInstance().scannedListManager?.scannedAccountIdListStateFlow
                    ?: flow<List<Long>?> { emit(null) },
            ) { account, settings, excluded ->
                userAccount = account?.account
                config = settings
                excludedList = excluded
                if (listReady) updatePresentData()
                startRecommendations()
            }.launchIn(this)
        }
    }
}
