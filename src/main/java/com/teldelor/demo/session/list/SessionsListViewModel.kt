/*
 * Drives a sessions list that shows one day at a time, on top of SessionsViewModel. It chooses
 * which day to open, then asks the repository for session dates and for each day's sessions,
 * passing the checked filters, the speaker and the user's account id and kinds. update prepares
 * each item for display, keeps only titles matching the search text, sorts the result and posts it
 * to presentedItems. When the list is not embedded, recommendations are collected separately and
 * published through presentedRecommendationItems. The Factory builds the model from fragment
 * arguments, removes the one-time ones and starts the data request.
 */
package com.teldelor.demo.session.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterablePresentedItems
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.db.entity.helpers.SessionTrack
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getLongOptional
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for manage view logic in sessions list mode.
 *
 */
class SessionsListViewModel(
    private val listFragmentClass: String,
    val isEmbeddedView: Boolean,
    val fromSpeaker: Long?,
    val fromSession: Long?,
    showSessionDay: String?,
    preFilters: List<QueryFilter>?,
    var hybridDeeplink: DeepLinkHybrid?,
) : SessionsViewModel(preFilters.orEmpty()) {

    /**
     * Shared log tag and the parser for the day text passed in as showSessionDay.
     */
    companion object {
        internal val TAG = SessionsListViewModel::class.java.simpleName
        /**
         * Under an English default locale, text such as 07-mar-2024 matches this pattern and
         * yields that date.
         */
        internal val dayFormatter =
            DateTimeFormatterBuilder().parseCaseInsensitive()
                .append(DateTimeFormatter.ofPattern("dd-LLL-yyyy")).toFormatter()
    }

    /**
     * Flag indicating to show expand items
     */
    var enableExpand = false
        private set

    /**
     * Set by onInitStarted from the deeplinked session's start day, and cleared by dayToSelect the
     * first time it is returned.
     */
    private var dayFromDeeplink: ZonedDateTime? = null
    /**
     * Stays null until the recommendation collector in startRecommendations writes it;
     * prepareRecommendationList and searchMode read it.
     */
    internal var recommendationSourceList: List<FilterItemWrapper<SessionDbModel>>? = null

    /**
     * Session list for UI update. Sorting items.
     */
    private val _presentedItems = MutableLiveData<FilterablePresentedItems<SessionSealed>>()
    val presentedItems: LiveData<FilterablePresentedItems<SessionSealed>> get() = _presentedItems

    /**
     * Presented session recommendation list.
     */
    private val _presentedRecommendationItems = MutableLiveData<List<FilterItemWrapper<SessionDbModel>>>()
    val presentedRecommendationItems: LiveData<List<FilterItemWrapper<SessionDbModel>>> = _presentedRecommendationItems

    /**
     * Success add session to basket event
     */
    internal val _successBasketSession = MutableLiveData<SingleEventInfo<SessionEntity>>()
    val successBasketSession: LiveData<SingleEventInfo<SessionEntity>> get() = _successBasketSession

    /**
     * Expand mode state
     */
    private var isExpanded = !isEmbeddedView

    /**
     * Error show message event
     */
    internal val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    /**
     * Receives the exception message, or the exception's text when it has no message, if adding to
     * the basket throws.
     */
    val errorMessage = _errorMessage as LiveData<SingleEventInfo<String>>

    /**
     * Error stringRes to show message event
     */
    internal val _errorMessageStringRes = MutableLiveData<SingleEventInfo<Int>>()
    /**
     * Receives the session's restriction message resource from addToBasket and changeFavorite.
     */
    val errorMessageStringRes = _errorMessageStringRes as LiveData<SingleEventInfo<Int>>

    /**
     * Ascending sorting selector
     */
    private val sortingSelectorAscending = compareBy<FilterItemWrapper<SessionSealed>> { it.item.start }
        .thenBy { it.item.end }
        .thenBy { it.item.title }

    /**
     * Descending sorting selector
     */
    private val sortingSelectorDescending = compareByDescending<FilterItemWrapper<SessionSealed>> { it.item.start }
        .thenByDescending { it.item.end }
        .thenByDescending { it.item.title }

    /**
     * Ids of the sessions the user expanded. changeExpand changes the set and update copies it,
     * both while holding the view model's lock.
     */
    private val expandedSessionSet = HashSet<Long>()

    private val sessionDay = showSessionDay?.let { SingleEventInfo(it) }

    /**
     * Sessions items count information
     */
    private val _itemsCount = MutableStateFlow(listFragmentClass to (null as Int?))
    /**
     * The count stays null until onListReady reports one, and it is always paired with
     * listFragmentClass.
     */
    val itemsCount: StateFlow<Pair<String, Int?>> = _itemsCount.asStateFlow()

    init {
        Log.d(TAG, "$TAG#filters: ${preFilters}")
    }

    /**
     * Picks a day in this order: the current selection if it is among the listed days, then the
     * deeplinked day, then the parsed day text, then the start day of fromSession, else null. Only
     * the first source is checked against the list.
     */
    override suspend fun dayToSelect(list: List<ZonedDateTime>): ZonedDateTime? {
        if (selectedDay in list) return selectedDay
        // Cleared before returning, so the deeplink decides the day at most once.
        dayFromDeeplink?.let {
            dayFromDeeplink = null
            return it
        }

        sessionDay?.infoOrNull?.let { sessionDayInfo ->
            withContext(contextDefault) {
                try {
                    // The text must match dayFormatter. Month case is ignored, but the short month
                    // name depends on the default locale. The result is midnight in the event
                    // zone, as the days listed are.
                    LocalDate.parse(sessionDayInfo, dayFormatter).atStartOfDay(AppDelegate.instance.eventZoneId)
                } catch (e: DateTimeParseException) {
                    // Text that cannot be parsed falls through to the fromSession step.
                    null
                }
            }?.also { return it }
        }

        // When fromSession is set, the method returns here even if the lookup yields null. For
        // example, a start of 2024-03-07T23:30Z in a UTC+2 event zone becomes
        // 2024-03-08T01:30+02:00, which truncates to 2024-03-08T00:00+02:00.
        fromSession?.let { sessionId ->
            return withContext(contextIO) { repository?.sessionById(sessionId)?.start }
                ?.withZoneSameInstant(AppDelegate.instance.eventZoneId)?.truncatedTo(ChronoUnit.DAYS)
        }

        return null
    }

    /**
     * Update the selected date.
     */
    override suspend fun updateSelectedDay(time: ZonedDateTime) {
        Log.d(TAG, "selectDate(date: $time)")
        selectedDay = time
    }

    /**
     * SessionOnlineType.OnDemand is passed only when the list is not tied to a speaker. Without a
     * repository the flow emits a single empty list.
     */
    override fun sessionDays(filters: Map<Int, Set<FilterModel>>): Flow<List<Long>> {
        val dates = repository?.sessionDates(
            filters,
            fromSpeaker,
            AppDelegate.instance.user?.run { accountId to account?.kinds },
            if (fromSpeaker == null) listOf(SessionOnlineType.OnDemand) else null,
            null
        )
        return dates ?: flow { emit(emptyList()) }
    }

    override fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<SessionSealed>> {
        // Truncating keeps the day's zone, so 2024-03-07T15:00+02:00 gives a window from
        // 2024-03-07T00:00+02:00 to 2024-03-08T00:00+02:00, sent as epoch seconds. Because
        // plusDays keeps the local time, a day containing a DST change spans 23 or 25 hours.
        val start = day.truncatedTo(ChronoUnit.DAYS)
        val end = start.plusDays(1)
        val sessionsFlow = repository?.sessionsByDay(
            start.toInstant().epochSecond,
            end.toInstant().epochSecond,
            channelSelectedFilters.value,
            fromSpeaker,
            AppDelegate.instance.user?.run { accountId to account?.kinds },
            if (fromSpeaker == null) SessionOnlineType.OnDemand else null,
            null
        )
        // Each entity is wrapped as SessionSealed.Session so the list works with the sealed type.
        return sessionsFlow?.let {
            it.map { sessions -> sessions.map { session -> SessionSealed.Session(session) } }
        } ?: flow { emit(emptyList()) }
    }

    override suspend fun setCheckedFiltersSuspend(checked: List<FilterModel>) {
        Log.d(TAG, "setCheckedFilters($checked)")
        super.setCheckedFiltersSuspend(checked)
        // The supplement view is shown only while no filter is checked, after the base class has
        // applied the filters.
        _isSupplementEnable.value = checked.isEmpty()
    }

    override suspend fun onInitStarted() {
        // Resolves the deeplink's uid to a session and stores that session's start as midnight in
        // the event zone, for dayToSelect to use.
        hybridDeeplink?.let { deeplink ->
            val sessionByUUID = withContext(contextIO) { repository?.sessionByUId(deeplink.uid) }
            sessionByUUID?.run {
                dayFromDeeplink = start?.withZoneSameInstant(AppDelegate.instance.eventZoneId)?.truncatedTo(ChronoUnit.DAYS)
            }
        }
    }

    override suspend fun onColorSourceUpdate(needUpdate: Boolean) {
        // Nothing is refreshed when no update is needed.
        if (needUpdate) {
            update(
                updateColors = true,
            )
            prepareRecommendationList(updateColors = true)
        }
    }

    override fun onListReady(count: Int) {
        super.onListReady(count)
        // Publishes the reported count together with the fragment class name.
        _itemsCount.value = listFragmentClass to count
    }

    override suspend fun updatePresentData() {
        update()
        prepareRecommendationList(updateColors = true)
    }

    override suspend fun tagsFlow(): Flow<List<TagSessionEntity>>? = repository?.sessionTags()
    override suspend fun tracksFlow(): Flow<List<SessionTrack>>? = repository?.sessionTracks(SessionOnlineType.onlineTypes)
    override suspend fun typesFlow(): Flow<List<SessionTypeEntity>>? = repository?.sessionTypes()

    /**
     * Helpers
     */

    private suspend fun search(text: String, filtered: List<FilterItemWrapper<SessionSealed>>): List<FilterItemWrapper<SessionSealed>> {
        return withContext(contextDefault) {
            filtered.filter { searchText(it, text) }
        }
    }

    /**
     * Case-insensitive substring match on the title; an item with a null title never matches.
     */
    private fun searchText(model: FilterItemWrapper<SessionSealed>, text: String): Boolean = model.item.title?.contains(text, true) == true

    override fun onSearchUpdate() {
        // Search changes run update with filtering turned off.
        viewModelScope.launch { update(filtering = false) }
    }

    override fun startRecommendations() {
        // Embedded lists never load recommendations. The inner launch makes collection a separate
        // child job of viewModelScope.
        if (!isEmbeddedView) viewModelScope.launch {
            // load recommendations in a separate child job of the view model scope
            viewModelScope.launch {
                repository?.recommendedSessions()?.collect { sessions ->
                    recommendationSourceList = controlledRecommendationTransformList.cancelPreviousThenRun {
                        withContext(contextDefault) { sessions.map { FilterItemWrapper(it) } }
                    }
                    prepareRecommendationList()
                }
            }
        }
    }

    override suspend fun update(
        items: List<FilterItemWrapper<SessionSealed>>?,
        filtering: Boolean,
        sorting: Boolean,
        updateColors: Boolean,
    ) {
        // Works on a snapshot copied under the lock, so a changeExpand call during the background
        // pass cannot change the set being read. The other values are also read into locals before
        // the context switch.
        val expandedSessionSet = synchronized(this) { HashSet(expandedSessionSet) }
        val userAccount = userAccount
        val colorLastTime = colorLastTime
        // Image placeholders are on when no config is loaded.
        val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
        val searchText = searchText

        // Uses the items passed in, else sourceItems. onEach prepares each wrapper in place and
        // returns the same list, which the search then narrows when the search text is not blank.
        val converted = withContext(contextDefault) {
            (items ?: sourceItems)
                .onEach { wrapper ->
                    wrapper.item.prepareForList(
                        expanded = enableExpand || expandedSessionSet.contains(wrapper.item.id),
                        colorLastTime = colorLastTime,
                        userAccount = userAccount,
                        showImagePlaceholders = showImagePlaceholders,
                    )
                }
        }.let { list -> if (searchText.isNullOrBlank()) list else search(searchText, list) }
        // Sorts by start, then end, then title, all ascending. An empty list skips the controlled
        // runner, and the sorting flag is only passed on to the result.
        val sessions = when {
            converted.isEmpty() -> emptyList()
            else -> controlled.cancelPreviousThenRun {
                converted.sortedWith(sortingSelectorAscending)
            }
        }
        _presentedItems.value = FilterablePresentedItems(sessions, sorting)
    }

    private val controlledRecommendationPrepare = ControlledRunner<List<FilterItemWrapper<SessionDbModel>>>()

    private fun prepareRecommendationList(updateColors: Boolean = false) {
        viewModelScope.launch {
            // A newer call cancels a pending one, and the LiveData is written only when a non-null
            // list comes back.
            controlledRecommendationPrepare.cancelPreviousThenRun {
                withContext(contextDefault) { recommendationSourceList.orEmpty() }
            }?.also {
                _presentedRecommendationItems.value = it
            }
        }
    }

    /**
     * Retrieve expand mode state
     */
    fun isExpanded() = if (isEmbeddedView) isExpanded else true
    fun isEmptyItemsList() = sourceItems.isEmpty()
    fun setExpanded(value: Boolean) {
        // Stores the new state, then rebuilds the list.
        isExpanded = value
        viewModelScope.launch { update() }
    }

    fun addToBasket(session: SessionDbModel) {
        // A restricted session reports its restriction and is never added. Any exception from the
        // add becomes an errorMessage event.
        viewModelScope.launch {
            // A restricted session reports its restriction instead.
            session.accessRestrictionMessage?.let {
                _errorMessageStringRes.value = SingleEventInfo(it)
                return@launch
            }
            try {
                addToBasket(session, this@SessionsListViewModel)
            } catch (e: Exception) {
                _errorMessage.value = SingleEventInfo(e.message ?: e.toString())
            }
        }
    }

    /**
     * Toggles the session's id, so the first call for id 42 adds it and a second call removes it,
     * and then the list is rebuilt.
     */
    fun changeExpand(item: SessionSealed) {
        viewModelScope.launch {
            val id = item.id
            synchronized(this@SessionsListViewModel) {
                if (expandedSessionSet.contains(id)) {
                    expandedSessionSet.remove(id)
                } else {
                    expandedSessionSet.add(id)
                }
            }
            update()
        }
    }

    fun changeFavorite(session: SessionDbModel) {
        viewModelScope.launch {
            // Same restriction check as addToBasket, done before changing the favorite.
            session.accessRestrictionMessage?.let {
                _errorMessageStringRes.value = SingleEventInfo(it)
                return@launch
            }
            changeFavorite(session, this@SessionsListViewModel)
        }
    }

    /*
    * Recommendations
    */
    internal val controlledRecommendationTransformList = ControlledRunner<List<FilterItemWrapper<SessionDbModel>>>()

    /**
     * Presentation state of the supplement view.
     */
    private val _isSupplementEnable = MutableStateFlow(!isEmbeddedView)
    /**
     * Starts true only for a full-screen list. setCheckedFiltersSuspend and searchMode change it
     * afterwards.
     */
    val isSupplementEnable: StateFlow<Boolean> = _isSupplementEnable.asStateFlow()

    fun searchMode(inSearchMode: Boolean) {
        viewModelScope.launch {
            // The supplement is visible only outside search mode with at least one recommendation
            // loaded; a null list counts as zero.
            val withRecommendationMode = !inSearchMode && (recommendationSourceList?.count() ?: 0) > 0
            _isSupplementEnable.value = withRecommendationMode
        }
    }

    class Factory(fr: SessionsListFragment) : ViewModelProvider.Factory {
        /**
         * Holds the fragment only until the first create call, then drops it.
         */
        private var fragment: SessionsListFragment? = fr

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Reads every constructor input from the fragment's arguments; all are null once the
            // fragment reference is gone.
            val filters = fragment?.arguments?.getParcelableArrayList<QueryFilter>("query")
            val speakerId = fragment?.arguments?.getLongOptional(SessionsListFragment.TAG_ARGUMENT_SPEAKER)
            val sessionId = fragment?.arguments?.getLongOptional(SessionsListFragment.ARG_FROM_SESSION)
            val showSessionDay = fragment?.arguments?.getString(SessionsListFragment.TAG_SESSION_DAY)
            val deepLinkHybrid = fragment?.arguments?.getParcelable<DeepLinkHybrid>(SessionsListFragment.TAG_DEEPLINK_HYBRID)

            // A speaker id makes the view embedded. The arguments are removed and the data request
            // is started before the class check, so an unsuitable modelClass still throws after
            // these steps have run.
            return SessionsListViewModel(
                listFragmentClass = fragment?.let { SessionsListFragment::class.java.canonicalName }
                    ?: "SessionsListFragment",
                isEmbeddedView = speakerId != null,
                fromSpeaker = speakerId,
                fromSession = sessionId,
                showSessionDay = showSessionDay,
                preFilters = filters,
                hybridDeeplink = deepLinkHybrid,
            ).apply {
                // The one-time arguments are removed once consumed, so later reads find no
                // filters, day or deeplink; the speaker and session arguments are kept.
                fragment?.arguments?.run {
                    remove("query")
                    remove(SessionsListFragment.TAG_SESSION_DAY)
                    remove(SessionsListFragment.TAG_DEEPLINK_HYBRID)
                }
                // Later create calls see no fragment, so they use the fallback class name and get
                // no arguments.
                fragment = null
                startRequestDataSession()
            }.takeIf { modelClass.isAssignableFrom(SessionsListViewModel::class.java) } as? T
                ?: throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
