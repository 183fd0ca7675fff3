/*
 * Drives a list of on-demand sessions: the factory takes the query filters and optional speaker
 * and session ids from the fragment arguments, builds the model and starts loading. Loading
 * applies the preset filters, then subscribes to the colour, account, selected-filter and
 * nearest-time flows. Each nearest-time value queries the repository again for on-demand sessions
 * at that second. Every result goes through update, which stores the source list, recolours it,
 * reruns filtering and search, sorts it and publishes it to presentedItems. A CountDownTimer set
 * to the earliest session end pushes a new nearest time, so the query repeats when a running
 * session ends.
 */
package com.teldelor.demo.session.list

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterablePresentedItems
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.db.entity.helpers.SessionTrack
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class OnDemandListViewModel(
    val fromSpeaker: Long?,
    val fromSession: Long?,
    preFilters: List<QueryFilter>?
) : SessionsViewModel(preFilters.orEmpty()) {
    class ViewModelFactory(
        fr: OnDemandListFragment
    ) : ViewModelProvider.Factory {

        private var fragment: OnDemandListFragment? = fr
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The query filters are read and then removed from the arguments, so they are handed
            // over only once.
            val preFilters = fragment?.arguments?.
                getParcelableArrayList<QueryFilter>(
                    "query"
                )
            fragment?.arguments?.remove(
                "query"
            )
            val fromSpeaker = fragment?.arguments?.
                getLongOptional(
                SessionsListFragment.TAG_ARGUMENT_SPEAKER
            )
            val fromSession = fragment?.arguments?.
                getLongOptional(
                    SessionsListFragment.ARG_FROM_SESSION
                )
            val vm = OnDemandListViewModel(
                fromSpeaker, fromSession, preFilters
            )
            // Clearing the arguments and dropping the fragment reference means a later create call
            // builds a model with null ids and no preset filters.
            fragment?.arguments?.clear()
            fragment = null
            // Loading starts here, after construction, so channelNearestTime and the other
            // property initializers below have already run. It also starts before the class check,
            // even when that check then throws.
            vm.startRequestDataSession()
            if (modelClass.isAssignableFrom(OnDemandListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return vm as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    companion object {
        private val TAG = OnDemandListViewModel::class.java.simpleName
    }

    private var sessionsJob : Job? = null
    private var countDownTimer: CountDownTimer? = null

    private var filteredItems =
        emptyList<FilterItemWrapper<SessionSealed>>()

    private val _presentedItems =
        MutableLiveData<FilterablePresentedItems<SessionSealed>>()
    val presentedItems: LiveData<FilterablePresentedItems<SessionSealed>>
        get() = _presentedItems

    private val _errorMessage =
        MutableLiveData<SingleEventInfo<String>>()
    val errorMessage: LiveData<SingleEventInfo<String>>
        get() = _errorMessage

    override fun startRequestDataSession() {
        viewModelScope.launch(
            Dispatchers.Main + errorHandler
        ) {
            // The steps run on Main; only loading the preset filters moves to the default
            // dispatcher.
            EspressoIdlingResource.increment()
            val sessionListSealed =
                withContext(contextDefault) {
                    loadSessionList()
                }
            setCheckedFiltersSuspend(sessionListSealed.orEmpty())
            listReady = false

            // Each subscription is launched in this coroutine's scope, so all of them live until
            // viewModelScope is cancelled.
            AppDelegate.getInstance().colorTimeSignature
                .onEach { onColorSourceUpdate(true) }
                .launchIn(this)

            AppDelegate.getInstance().userAccountState
                .onEach { update(updateColors = true) }
                .launchIn(this)

            channelSelectedFilters
                .onEach { update(withFilteringSource = true) }
                .launchIn(this)

            // A StateFlow emits its current value at once, so this subscription also issues the
            // first sessions query, for the time set at construction.
            channelNearestTime
                .onEach { nearestTime ->
                    restartSessionsRequest(nearestTime.toEpochSecond())
                }
                .launchIn(this)
        }
    }

    override fun onCleared() {
        // The timer is not tied to viewModelScope, so it must be cancelled here or onFinish could
        // fire after the model is cleared.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    override suspend fun dayToSelect(days: List<ZonedDateTime>): ZonedDateTime? {
        // The session lookup runs even when a day is already selected; its result is used only
        // when selectedDay is null.
        val session = withContext(contextIO) {
            fromSession?.let {
                repository?.sessionById(it)
            }
        }
        // Example: a session starting at 23:30 UTC, in an event zone two hours ahead, becomes
        // 01:30 and is truncated to 00:00 of the following day.
        return selectedDay
            ?: session?.session?.start?.withZoneSameInstant(AppDelegate.getInstance().eventZoneId)?.truncatedTo(ChronoUnit.DAYS)
    }

    override suspend fun onColorSourceUpdate(needUpdate: Boolean) {
        if (needUpdate) {
            this.update(
                updateColors = true
            )
        }
    }

    override fun sessionDays(
        filters: Map<Int, Set<FilterModel>>
    ): Flow<List<Long>> {
        // This list is not split by day, so any call that reaches these two overrides fails.
        throw IllegalStateException(
            "Wrong call sessionsDays() " +
                    "in OnDemandListViewModel"
        )
    }

    override fun sessionsListFlowForDay(day: ZonedDateTime):
            Flow<List<SessionSealed>> {
        throw IllegalStateException(
            "Wrong call sessionsListFlowForDay() " +
                    "in OnDemandListViewModel"
        )
    }

    override suspend fun updateSelectedDay(day: ZonedDateTime) {
        selectedDay = day
    }

    override suspend fun tracksFlow(): Flow<List<SessionTrack>>? {
        // start of the next day; minus one second gives the last second of today
        val tomorrowStart = ZonedDateTime.now()
            .plusDays(1).truncatedTo(ChronoUnit.DAYS)
        return repository?.onDemandSessionTracks(
            tomorrowStart.toInstant().epochSecond - 1,
            SessionOnlineType.OnDemand.id
        )
    }

    override suspend fun typesFlow(): Flow<List<SessionTypeEntity>>? {
        return repository?.sessionTypes()
    }

    override suspend fun tagsFlow(): Flow<List<TagSessionEntity>>? {
        return repository?.sessionTags()
    }

    private val channelNearestTime = MutableStateFlow(
        ZonedDateTime.now(
            AppDelegate.getInstance().eventZoneId
        )
    )

    private fun onFinishTimer() {
        viewModelScope.launch {
            countDownTimer?.cancel()
            // A new ZonedDateTime differs from the previous value, so the StateFlow emits and
            // restartSessionsRequest runs again.
            channelNearestTime.value =
                ZonedDateTime.now(
                    AppDelegate.getInstance().eventZoneId
                )
        }
    }

    private fun startCountDownTimer(nearestTime: ZonedDateTime) {
        viewModelScope.launch {
            // The duration is the time left until nearestTime; one that has already passed gives a
            // zero or negative duration. The one-second tick interval is unused because onTick is
            // empty.
            countDownTimer = object : CountDownTimer(
                nearestTime.toInstant()
                    .toEpochMilli() - System.currentTimeMillis(), 1000
            ) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    onFinishTimer()
                }
            }
            countDownTimer?.start()
        }
    }

    private fun restartSessionsRequest(seconds: Long) {
        viewModelScope.launch {
            // Cancelling the previous collection keeps only one repository flow feeding update at
            // a time.
            sessionsJob?.cancel()
            var itemsFlow: Flow<List<SessionSealed>>? = null
            // The same second is passed as both bounds. The user is passed as an (accountId,
            // kinds) pair, or null when nobody is signed in. With no repository, itemsFlow stays
            // null and sessionsJob becomes null.
            repository?.let { repository ->
                itemsFlow = repository.sessionsByDay(
                    seconds,
                    seconds,
                    null,
                    null,
                    AppDelegate.getInstance().user
                        ?.let { user ->
                            Pair(
                                user.accountId,
                                user.account?.kinds
                            )
                        },
                    null,
                    SessionOnlineType.OnDemand
                )
            }
            sessionsJob = itemsFlow
                ?.onEach { sessions ->
                    // The list is asked again when the first of the running sessions ends.
                    sessions.minByOrNull { it.end }?.end?.let {
                        countDownTimer?.cancel()
                        startCountDownTimer(it)
                    }
                    update(
                        sessions.map { FilterItemWrapper(it) },
                        withFilteringSource = true
                    )
                }
                ?.launchIn(this)
        }
    }

    private fun searchText(
        model: FilterItemWrapper<SessionSealed>,
        text: String
    ): Boolean {
        // A session with a null title never matches, so it drops out of any non-blank search.
        return model.item.title?.contains(
            text,
            ignoreCase = true
        ) ?: false
    }

    override fun onSearchUpdate() {
        viewModelScope.launch {
            // Filtering is not rerun; only the search and sort run again, over the cached
            // filteredItems.
            update(withFilteringSource = false)
        }
    }

    override suspend fun updatePresentData() {
        update()
    }

    override suspend fun update(
        newSourceItems:
        List<FilterItemWrapper<SessionSealed>>?,
        withFilteringSource: Boolean,
        withSorting: Boolean,
        updateColors: Boolean
    ) {
        // A non-null list replaces sourceItems; null keeps the stored one, as in the colour,
        // account and search calls.
        val filterableItems = newSourceItems
            ?.apply { sourceItems = this }
            ?: sourceItems

        val presentedItems = if (filterableItems.isEmpty()) {
            // Empty input skips colouring and filtering and publishes an empty list.
            synchronized(this@OnDemandListViewModel) {
                emptyList<FilterItemWrapper<SessionSealed>>()
                    .also { filteredItems = it }
            }
        } else {
            if (updateColors) {
                val lastTime = colorLastTime
                val account = userAccount
                // prepareForList mutates each item in place on the default dispatcher, and the
                // same list is stored back.
                sourceItems = withContext(contextDefault) {
                    filterableItems.sourceItemsWithColors(
                        lastTime,
                        account
                    )
                }
            }
            // Recolouring also refilters, because filterSourceItems reads sourceItems after this
            // step.
            if (withFilteringSource || updateColors) {
                val selectedFilters = channelSelectedFilters.value
                filteredItems = withContext(contextDefault) {
                    filterSourceItems(
                        this@OnDemandListViewModel,
                        selectedFilters
                    )
                }
            }
            // This runs through controlled.cancelPreviousThenRun so that searching and sorting the
            // filtered list happen after filtering.
            controlled.cancelPreviousThenRun {
                presentedItemsFor(this@OnDemandListViewModel)
            }
        }

        // withSorting is passed along with the list for the observer to use.
        _presentedItems.value =
            FilterablePresentedItems(
                presentedItems,
                withSorting
            )
    }

    /**
     * Items are ordered by now, then start, then title; id comes last so that equal items still
     * keep a fixed order.
     */
    private val sortingSelectorAscending: Comparator<FilterItemWrapper<SessionSealed>> =
        compareBy<FilterItemWrapper<SessionSealed>> { it.item.now }
            .thenBy { it.item.start }
            .thenBy { it.item.title }
            .thenBy { it.item.id }

    private val sortingSelectorDescending: Comparator<FilterItemWrapper<SessionSealed>> =
        compareByDescending<FilterItemWrapper<SessionSealed>> { it.item.now }
            .thenByDescending { it.item.start }
            .thenByDescending { it.item.title }
            .thenByDescending { it.item.id }

    private suspend fun search(
        text: String,
        filtered: List<FilterItemWrapper<SessionSealed>>
    ): List<FilterItemWrapper<SessionSealed>> =
        withContext(contextDefault) {
            // Runs on the default dispatcher so large lists are not scanned on Main.
            filtered.filter { searchText(it, text) }
        }

    /**
     * The filters the list opens with: those of the query it was given.
     */
    private fun loadSessionList(): List<FilterModel>? = preFilterModels()

    private fun List<FilterItemWrapper<SessionSealed>>.sourceItemsWithColors(
        colorLastTime: Long,
        account: AccountEntity?
    ): List<FilterItemWrapper<SessionSealed>> {
        // When there is no config, image placeholders default to shown.
        val showImagePlaceholders = AppDelegate.getInstance().config?.showImagePlaceholders ?: true
        // Every item is prepared collapsed, with the colour time and account read at the start of
        // update.
        return onEach {
            it.item.prepareForList(
                expanded = false,
                colorLastTime = colorLastTime,
                userAccount = account,
                showImagePlaceholders = showImagePlaceholders,
            )
        }
    }

    private suspend fun filterSourceItems(
        viewModel: OnDemandListViewModel,
        selectedFilters: Map<Int, Set<FilterModel>>
    ): List<FilterItemWrapper<SessionSealed>> = viewModel.doFilter(selectedFilters, viewModel.sourceItems)

    /**
     * The filtered sessions matching the search text, live ones first.
     */
    private suspend fun presentedItemsFor(viewModel: OnDemandListViewModel): List<FilterItemWrapper<SessionSealed>> {
        val text = viewModel.searchText
        val items = viewModel.filteredItems
        // A null or blank search text skips the search, leaving the filtered items to be sorted as
        // they are.
        return (if (text.isNullOrBlank()) items else viewModel.search(text, items))
            .sortedWith(viewModel.sortingSelectorAscending)
    }

    val isEmptyItemsList: Boolean
        get() = sourceItems.isEmpty()
}
