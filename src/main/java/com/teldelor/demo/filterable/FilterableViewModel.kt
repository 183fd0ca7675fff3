/*
 * Loads a list of items of type T from a flow supplied by the subclass, wraps each item, and
 * publishes the result to presentedItems after these stages: checked filters, optional
 * post-filtering, search text, sorting and, for a collapsed embedded view, a three-row cap.
 * Nothing loads until startRequestData is called. It subscribes to the color, account, config and
 * scanned-list sources. Config and scanned-list changes restart the item flow through
 * itemsListFlowHandler, and color and account changes rebuild the wrappers inside prepareData.
 * Query prefilters are matched against the filter tree on the first list of each flow run. Every
 * filter, search, sort and expand change from the UI goes back through prepareData, and
 * recommendations are published separately.
 */
package com.teldelor.demo.filterable

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getObjectScopeName

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the item flow, the filter tree, per-filter matching, the search predicate and
 * both comparators. listFragmentClass labels the published item count, and preFiltersList holds
 * the query filters that check entries of the filter tree.
 */
abstract class FilterableViewModel<T>(
    private val listFragmentClass: String,
    internal val isEmbeddedView: Boolean = false,
    internal var preFiltersList: List<QueryFilter>? = null
) : ViewModel() where T : Any, T : FavoriteInterface {
    companion object {
        private const val TAG = "FilterableViewModel"
        /**
         * Number of rows a collapsed embedded list shows. prepareData enables expand only when the
         * sorted list is longer than this: 5 items give enableExpand true and, while collapsed,
         * rows 0 to 2.
         */
        const val initialEmbeddedItemsCount = 3
    }

    // current state data
    var isFilteredList: Boolean = false
        internal set
    var supplementWrapHeight = 0
    var enableExpand: Boolean = false
        internal set
    var enableSearch = true
    var enableTopButtons = true
    /**
     * Becomes true on the first item list and then stays true, so the idling resource is
     * decremented only once.
     */
    internal var listReady = false
    private var listReadyRecommendation = false
    /**
     * Collection of the current item flow. It is replaced whenever config or the scanned list
     * changes, and cancelled in onCleared.
     */
    private var getItemsListJob: Job? = null
    private var userAccountJob: Job? = null
    /**
     * Collection of the recommendation flow, cancelled and restarted together with the item flow.
     */
    internal var recommendationsJob: Job? = null

    // data storage
    var sourceItems = emptyList<FilterItemWrapper<T>>()
        internal set
    private var preFilteredItems = emptyList<FilterItemWrapper<T>>()
    /**
     * Result of the last doFilter run. prepareData reuses it when refiltering is off, as for
     * search and sort changes.
     */
    private var filteredItems = emptyList<FilterItemWrapper<T>>()
    /**
     * Starts with a null list, so observers can tell "not loaded yet" apart from an empty result.
     * The flag carries the sorting argument of prepareData.
     */
    private val _presentedItems = MutableStateFlow(FilterablePresentedItems<T>(null, false))
    val presentedItems = _presentedItems.asStateFlow()
    private val _presentedRecommendationItems = MutableLiveData<List<FilterItemWrapper<T>>>()
    val presentedRecommendationItems: LiveData<List<FilterItemWrapper<T>>> = _presentedRecommendationItems
    /**
     * Only subclasses write it; nothing in this class moves it from false.
     */
    protected val _showAdditionalButton = MutableStateFlow(false)
    val showAdditionalButton = _showAdditionalButton.asStateFlow()
    /**
     * Full filter tree from prepareFiltersList, replaced on each item list. setCheckedFilters
     * changes its check marks in place.
     */
    internal val _filterList = MutableLiveData<List<FilterModel>>()
    val filterList: LiveData<List<FilterModel>> = _filterList
    /**
     * Checked filters keyed by groupId, in insertion order. doFilter requires a match in every
     * group and accepts a match on any filter within a group.
     */
    internal open val checkedFilterList = LinkedHashMap<Int, Set<FilterModel>>()
    private val _sortAscending = MutableStateFlow(true)
    val sortAscending = _sortAscending.asStateFlow()
    var searchText: String? = null
    /**
     * Keeps the last non-empty search text after the field is cleared, so sendSearchAnalytics can
     * still report it.
     */
    private var searchTextCache: String? = null // for analytics

    private val _progressData = MutableStateFlow(false)
    val progressData = _progressData.asStateFlow()
    /**
     * Each write is published to progressData, but only while top buttons are enabled: with
     * enableTopButtons false, a progress of true still emits false.
     */
    protected var progress: Boolean = false
        set(value) {
            field = value
            _progressData.value =  enableTopButtons && value
        }

    fun getIsFilteredList() = isFilteredList

    /**
     * Walks the filter tree depth first. For each model that is not a section title, it finds the
     * first query filter with the matching type and value. That query filter is then removed, the
     * model is checked and the model is added to the set for its groupId.
     */
    internal fun handlePrefilters(
        items: List<FilterModel>,
        queryFilters: MutableList<QueryFilter>,
        checkedFilterList: HashMap<Int, HashSet<FilterModel>>
    ) {
        for (model in items) {
            Log.d(TAG, "${getObjectScopeName()}: filter: ${model.groupType}, ${model.id}, ${model.filterId}")
            if (model.itemType != FilterModel.FilterItemType.SectionTitle) {
                Log.d(TAG, "${getObjectScopeName()}: pre filters size: ${queryFilters.size}")
                val mutableFilter = queryFilters.firstOrNull {
                    when (it) {
                        is QueryFilter.ExhibitorCategory -> model.groupType == FilterModel.FilterType.ExhibitorCategory
                                && it.value == model.id
                        is QueryFilter.Hall -> model.groupType == FilterModel.FilterType.Hall && it.value == model.id
                        // IsNew is a single object with no value, so it checks only the model with
                        // id 1 in the IsNew group.
                        QueryFilter.IsNew -> model.groupType == FilterModel.FilterType.IsNew && model.id == 1L
                        is QueryFilter.ParticipantCategory -> model.groupType == FilterModel.FilterType.Category
                                && it.value == model.id
                        is QueryFilter.Tag -> model.groupType == filterTypeTag && it.value == model.id
                        is QueryFilter.Country -> model.groupType == FilterModel.FilterType.Country && it.value == model.id
                        is QueryFilter.Custom -> {
                            // isInterest selects the group type: true means interest, false means
                            // activity and null means product. The filter id and the value must
                            // also be equal.
                            val modelTypeMatches = when (it.isInterest) {
                                true -> model.groupType == FilterModel.FilterType.InterestCategory
                                false -> model.groupType == FilterModel.FilterType.ActivityCategory
                                null -> model.groupType == FilterModel.FilterType.ProductCategory
                            }
                            modelTypeMatches && model.filterId == it.id && it.value == model.id
                        }
                        is QueryFilter.Profile -> {
                            // Profile filters match only Field groups, by field name. A checkbox
                            // field matches when the model's value is "1", whatever the query
                            // value is. Any other field type needs the query value to equal the
                            // model's value.
                            if (model.groupType !is FilterModel.FilterType.Field) {
                                false
                            } else {
                                val key = it.key
                                val value = it.value
                                val filter = model.value
                                Log.d(TAG, "key: ${key}, value:${value}, filter: ${filter}")
                                it.key == model.fieldName &&
                                        (model.groupType.fieldType == ProfileFieldType.Checkbox
                                                && model.value == "1"
                                                || model.groupType.fieldType != ProfileFieldType.Checkbox
                                                && it.value == model.value)
                            }
                        }
                        is QueryFilter.SessionType -> model.groupType == FilterModel.FilterType.SessionType
                                && it.value == model.id
                        is QueryFilter.ActivityCategory -> model.groupType == FilterModel.FilterType.ActivityCategory
                                && it.value == model.id
                        is QueryFilter.BusinessAreaCategory -> model.groupType == filterTypeBusinessArea
                                && it.value == model.id
                        is QueryFilter.SessionTag -> model.groupType == FilterModel.FilterType.SessionTag
                                && it.value == model.id
                        is QueryFilter.SessionTrack -> model.groupType == FilterModel.FilterType.SessionTrack
                                && it.value == model.id
                        is QueryFilter.SessionEType -> model.groupType == FilterModel.FilterType.SessionType
                                && it.value == model.id
                        else -> false
                    }
                }
                if (mutableFilter != null) {
                    // Removing the entry means each query filter checks at most one model. Two
                    // identical entries in preFiltersList can check two models.
                    queryFilters.remove(mutableFilter)
                    model.isChecked = true
                    Log.d(TAG, "${getObjectScopeName()}: filter checked")

                    checkedFilterList.getOrPut(model.groupId) {
                        HashSet()
                    }.add(model)
                }
            }
            // Children are visited whether or not their parent matched.
            model.items?.let {
                handlePrefilters(it, queryFilters, checkedFilterList)
            }
        }
    }

    private fun markCheckedItems(
        checkedSet: HashSet<FilterModel>,
        items: List<FilterModel>,
        prefilters: List<FilterModel>
    ) {
        for (i in items) {
            i.isChecked = i in prefilters
            if (i.isChecked) checkedSet.add(i)
            i.items?.let { markCheckedItems(checkedSet, it, prefilters) }
        }
    }

    /**
     * Sets each model's check mark from whether any entry in filterList has the same id and
     * groupId, so copies from a rebuilt tree still match. The method recurses into children and
     * returns at once for a null list.
     */
    private fun updateFiltersItems(
        items: List<FilterModel>?,
        filterList: Set<FilterModel>
    ) {
        if (items == null) return
        for (item in items) {
            item.isChecked = filterList.any {
                it.id == item.id && it.groupId == item.groupId
            }
            updateFiltersItems(item.items, filterList)
        }
    }

    /**
     * Reloaded from AppDelegate whenever userAccountState emits.
     */
    private var userAccount: UserAccount? = AppDelegate.instance.user?.account
    /**
     * Pairs the list class name with the presented count, which is null until the first list is
     * presented.
     */
    private val _itemsCount = MutableStateFlow<Pair<String, Int?>>(listFragmentClass to null)
    val itemsCount = _itemsCount.asStateFlow()

    /**
     * Each emission replaces sourceItems. excludedList receives the scanned account ids.
     */
    protected abstract suspend fun getItemsListFlow(config: Config?, excludedList: List<Long>): Flow<List<T>>
    /**
     * Returns the part of list that matches filterModel. A null result makes doFilter keep that
     * filter's input unchanged.
     */
    abstract fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>>?
    abstract val analyticObjectType: AnalyticObjectType?
    abstract val filterTypeBusinessArea: FilterModel.FilterType
    /**
     * Group type that Tag query filters are compared against in handlePrefilters.
     */
    abstract val filterTypeTag: FilterModel.FilterType?

    abstract fun searchText(model: FilterItemWrapper<T>, text: String): Boolean

    /**
     * Selected by sort when the order is ascending; the descending counterpart is used otherwise.
     */
    abstract fun sortingSelectorAscending(): Comparator<FilterItemWrapper<T>>

    abstract fun sortingSelectorDescending(): Comparator<FilterItemWrapper<T>>

    /**
     * Sends one Search event for the cached text. The cache is cleared even when
     * analyticObjectType is null and nothing is sent.
     */
    fun sendSearchAnalytics() {
        if (!searchTextCache.isNullOrEmpty()) {
            analyticObjectType?.let { type ->
                AppDelegate.instance.sendAnalytics(
                    AnalyticSourceData(
                        AnalyticAction.Search,
                        type,
                        searchTextCache!!
                    )
                )
            }
            searchTextCache = null
        }
    }

    /**
     * Subclasses may override this to react to each presented list; the default publishes the
     * count to itemsCount.
     */
    open fun onListReady(count: Int) {
        viewModelScope.launch {
            _itemsCount.value = listFragmentClass to count
        }
    }

    /**
     * Stops the stored item collection before the scope is torn down.
     */
    override fun onCleared() {
        super.onCleared()
        getItemsListJob?.cancel()
        userAccountJob?.cancel()
    }

    /**
     * scope: contextDefault
     * @param filters checked filters grouped by filter group id
     * @param list List<FilterItemWrapper<T>>
     * @return List<FilterItemWrapper<T>>
     */
    internal open suspend fun doFilter(
        filters: Map<Int, Set<FilterModel>>,
        list: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>> {
        // Groups are applied one after another to a narrowing list. Within a group, each filter is
        // applied to the same input and the results are merged without duplicates, and an empty
        // group leaves the list unchanged. Example on items 1 to 6: group A has x giving [1,2] and
        // y giving [2,3], which yields [1,2,3]; group B has z keeping only 3, which yields [3].
        return withContext(contextDefault) {
            filters.values.fold(list) { result, group ->
                if (group.isEmpty()) result
                else group.flatMap { applyFilterModel(it, result) ?: result }.distinct()
            }
        }
    }

    internal open suspend fun postFiltering(
        source: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>>? {
        // Subclasses may return a further narrowed list; null keeps the filtered list.
        return null
    }

    /**
     * Logs exceptions that reach it, using this instance's tag.
     */
    protected val errorHandler = CoroutineExceptionHandler { _, exception ->
        Log.e(TAG, "$thisTag: ${exception.message}", exception)
    }
    /**
     * Context used for filtering, search and sort.
     */
    internal val contextDefault = Dispatchers.Default + errorHandler
    val contextIO = Dispatchers.IO + errorHandler

    /**
     * Open, so a subclass can supply another repository.
     */
    open val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    val sponsorsCount
        get() = AppDelegate.instance.event!!.sponsorsCount

    /**
     * Called on every item emission, before query prefilters are matched against the tree it
     * returns.
     */
    internal abstract suspend fun prepareFiltersList(items: List<T>): List<FilterModel>

    /**
     * refresh presented data based on the sourceItems List
     */
    internal fun prepareData(
        filtering: Boolean = true,
        sorting: Boolean = false,
        sortAscending: Boolean = _sortAscending.value,
        updateColors: Boolean = false,
        updateUserAccountId: Boolean = false
    ) {
        // The stages run in order: optional rewrap, filter, post-filter, search, sort and embedded
        // cap. Filtering, search and sort move their work onto contextDefault.
        viewModelScope.launch {
            // Snapshot, so that replacing sourceItems mid-run does not change this pass.
            val items = sourceItems
            // With no source items, the filtered cache is emptied and an empty list is presented,
            // which skips search and sort.
            val result = if (items.isEmpty()) {
                synchronized(this@FilterableViewModel) {
                    filteredItems = emptyList()
                    filteredItems
                }
            } else {
                // Colors and the user account are part of the wrappers, so they are rebuilt from
                // the unwrapped items with the current config and scanned list.
                if (updateColors || updateUserAccountId) {
                    val scannedList = scannedListSource
                    sourceItems = withContext(Dispatchers.Default) {
                        buildItemWrappers(configSource, items.map { it.item }, scannedList, this@FilterableViewModel)
                    }
                }
                // Refilters when asked to, or after a rewrap because the wrappers changed;
                // otherwise it reuses filteredItems. A null result keeps the previous cache.
                val filtered = controlledFiltering.cancelPreviousThenRun {
                    if (filtering || updateColors || updateUserAccountId) doFilter(LinkedHashMap(checkedFilterList), sourceItems)
                    else filteredItems
                }
                if (filtered != null) filteredItems = filtered
                val currentFiltered = filteredItems
                // Post-filtering runs on the current filtered list, and its result is not cached.
                val postFiltered = controlledAfterFiltering.cancelPreviousThenRun {
                    postFiltering(currentFiltered) ?: currentFiltered
                }
                // If this stage yields null, a null list is presented and onListReady is skipped.
                controlled.cancelPreviousThenRun {
                    val source = postFiltered ?: currentFiltered
                    val text = searchText
                    val found = if (text.isNullOrEmpty()) source else search(text, source)
                    val sorted = sort(sortAscending, found)
                    // Expand is offered only when more items exist than the collapsed view shows.
                    enableExpand = sorted.size > initialEmbeddedItemsCount
                    // A collapsed embedded list shows the first three sorted items; isExpanded()
                    // is always true for views that are not embedded.
                    if (isExpanded()) sorted else sorted.take(initialEmbeddedItemsCount)
                }
            }
            _presentedItems.value = FilterablePresentedItems(result, sorting)
            result?.let { onListReady(it.size) }
        }
    }

    /**
     * Runs searchFiltered on contextDefault.
     */
    internal suspend fun search(
        text: String?,
        filtered: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>> {
        return withContext(contextDefault) {
            searchFiltered(text, filtered)
        }
    }

    internal suspend fun sort(
        order: Boolean,
        list: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>> {
        return withContext(contextDefault) {
            // Kotlin's sortedWith is stable and returns a new list, so the input order is kept for
            // equal elements.
            list.sortedWith(if (order) sortingSelectorAscending() else sortingSelectorDescending())
        }
    }

    // sorted sourceItems
    private val controlled = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledDataRequests = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledFiltering = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledAfterFiltering = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledSearching = ControlledRunner<List<FilterItemWrapper<T>>>()

    /**
     * isFilteredList reflects whether query prefilters were supplied. All four subscriptions run
     * in one child coroutine of viewModelScope.
     */
    open fun startRequestData() {
        isFilteredList = !preFiltersList.isNullOrEmpty()
        viewModelScope.launch {
            // Balanced by the decrement on the first list in itemsListFlowHandler.
            EspressoIdlingResource.increment()
            // Records the latest color signature, and each emission rewraps the current items.
            AppDelegate.instance.colorTimeSignature.onEach { time ->
                colorLastTime = time
                prepareData(updateColors = true)
            }.launchIn(this@launch)

            AppDelegate.instance.userAccountState.onEach {
                // A new account changes the wrappers, so the items are rewrapped.
                userAccount = AppDelegate.instance.user?.account
                prepareData(updateUserAccountId = true)
            }.launchIn(this@launch)

            // A new config restarts the item and recommendation flows with it.
            AppDelegate.instance.configLiveData.onEach { value ->
                configSource = value
                itemsListFlowHandler()
            }.launchIn(this@launch)

            // Skipped when there is no scanned list manager; a null list counts as empty.
            AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.onEach { list ->
                scannedListSource = list ?: emptyList()
                itemsListFlowHandler()
            }?.launchIn(this@launch)
        }
    }

    /**
     * Restarts item collection with the config and scanned list captured at launch. Cancelling the
     * old job means only the latest inputs feed sourceItems.
     */
    private fun itemsListFlowHandler() {
        viewModelScope.launch {
            // pre filters from the query are applied to the first loaded filter list only
            var prefiltersApplied = false
            val config = configSource
            val scannedList = scannedListSource
            getItemsListJob?.cancel()
            getItemsListJob = getItemsListFlow(config, scannedList).onEach { items ->
                val filters = prepareFiltersList(items)
                // The flag is local, so each restart of the flow matches the query prefilters
                // again on its first list.
                if (!prefiltersApplied) {
                    prefiltersApplied = true
                    preFiltersList?.let { queryFilters ->
                        val checked = HashMap<Int, HashSet<FilterModel>>()
                        // A mutable copy is consumed, so preFiltersList keeps every entry for
                        // later restarts.
                        handlePrefilters(filters, queryFilters.toMutableList(), checked)
                        // Merges with the existing checks: a group present in both is replaced by
                        // the prefilter set, and other groups stay.
                        checkedFilterList.putAll(checked)
                    }
                }
                // The tree is published before sourceItems is replaced and prepareData runs.
                _filterList.value = filters
                sourceItems = buildItemWrappers(config, items, scannedList, this@FilterableViewModel)
                prepareData()
                // The idling resource taken in startRequestData is released once, on the first list.
                if (!listReady) {
                    listReady = true
                    EspressoIdlingResource.decrement()
                }
            }.launchIn(this@launch)
            recommendationsJob?.cancel()
            // Stays null when the subclass supplies no recommendation flow.
            recommendationsJob = startRecommendations(config, scannedList)?.launchIn(this@launch)
        }
    }

    /**
     * Instance tag used by errorHandler.
     */
    internal val thisTag = this.getObjectScopeName()
    /**
     * Replaced by the configLiveData subscription in startRequestData.
     */
    var configSource: Config? = AppDelegate.instance.config
        private set
    /**
     * Starting scanned list, replaced on each emission of the manager's flow.
     */
    internal var scannedListSource: List<Long> = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value ?: emptyList()
    init {
        Log.d(TAG, "${getObjectScopeName()}: init")
    }
    private val attachedAction = MutableStateFlow(false)

    internal var colorLastTime = 0L

    /**
     * The supplement area is enabled only outside search mode and when at least one recommendation
     * is loaded.
     */
    fun searchMode(inSearchMode: Boolean) {
        viewModelScope.launch {
            _isSupplementEnable.value = !inSearchMode && (recommendationSourceList?.size ?: 0) > 0
        }
    }

    /**
     * Enabled at the start only for views that are not embedded.
     */
    private val _isSupplementEnable = MutableStateFlow(!isEmbeddedView)
    val isSupplementEnable = _isSupplementEnable.asStateFlow()
    fun isEmptyItemsList(): Boolean {
        return sourceItems.isEmpty()
    }

    fun isEmbeddedView() = isEmbeddedView
    /**
     * Views that are not embedded start expanded, and isExpanded() ignores this flag for them.
     */
    internal var isExpanded = !isEmbeddedView
    internal val controlledTransformList = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledRecommendationTransformList = ControlledRunner<List<FilterItemWrapper<T>>>()

    fun isExpanded() = if (isEmbeddedView) isExpanded else true

    fun setExpanded(_expanded: Boolean) {
        isExpanded = _expanded
        viewModelScope.launch {
            prepareData()
        }
    }

    /**
     * Does nothing when the text is unchanged. Non-empty text is cached for analytics, and
     * clearing the field leaves the cache as it is. The list is re-presented from filteredItems
     * without refiltering.
     */
    fun updateSearchText(_searchText: String? = null) {
        if (_searchText != searchText) {
            if (!_searchText.isNullOrEmpty())
                searchTextCache = _searchText
            searchText = _searchText
            viewModelScope.launch {
                prepareData(filtering = false, sortAscending = sortAscending.value)
            }
        }
    }

    /**
     * Null for a position outside the presented list, or before the first list.
     */
    fun itemOnPosition(position: Int): T? {
        return presentedItems.value.list?.getOrNull(position)?.item
    }

    internal var recommendationSourceList: List<FilterItemWrapper<T>>? = null
    /**
     * Each recommendation list is wrapped and published. The method returns null when the subclass
     * supplies no flow.
     */
    internal open suspend fun startRecommendations(config: Config?, scannedList: List<Long>): Flow<List<T>>? {
        return getRecommendationsListFlow(config, scannedList)?.onEach { list ->
            recommendationSourceList = buildItemWrappers(config, list, scannedList, this)
            prepareRecommendationList(config)
        }
    }

    /**
     * By default there are no recommendations.
     */
    open suspend fun getRecommendationsListFlow(config: Config?, excludedList: List<Long>): Flow<List<T>>? = null

    private val controlledRecommendationPrepare = ControlledRunner<List<FilterItemWrapper<T>>>()

    /**
     * Publishes the wrapped recommendations, or an empty list if none are loaded; a null runner
     * result publishes nothing.
     */
    private fun prepareRecommendationList(config: Config?, updateColors: Boolean = false) {
        viewModelScope.launch {
            val list = controlledRecommendationPrepare.cancelPreviousThenRun {
                recommendationSourceList ?: emptyList()
            }
            if (list != null) {
                _presentedRecommendationItems.value = list
            }
        }
    }

    fun onSorting() {
        viewModelScope.launch {
            // The flipped order is presented without refiltering, with the sorting flag set,
            // before sortAscending itself is updated.
            val sorting = !sortAscending.value
            prepareData(false, true, sorting)
            _sortAscending.value = sorting
        }
    }

    open fun setCheckedFilters(checked: List<FilterModel>) {
        viewModelScope.launch {
            // The supplement area is enabled only when nothing is checked.
            val firstList = checked.isEmpty()
            _isSupplementEnable.value = firstList
            val checkedMap = withContext(contextDefault) {
                val map = LinkedHashMap<Int, Set<FilterModel>>()
                for (filter in checked) {
                    // Example: x and y in group 2 and z in group 5 give {2: {x, y}, 5: {z}}, in
                    // first-seen order.
                    map[filter.groupId] = (map[filter.groupId] ?: emptySet()) + filter
                }
                // Check marks are matched by id and group id, across every nesting level.
                updateFiltersItems(_filterList.value, checked.toSet())
                map
            }
            // The new map replaces every earlier check, including those from query prefilters,
            // before the list is refiltered.
            checkedFilterList.clear()
            checkedFilterList.putAll(checkedMap)
            prepareData()
        }
    }
}
