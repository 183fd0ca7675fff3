/*
 * Builds the list of pager tabs for sessions, on-demand sessions and speakers, keeps it up to
 * date, and turns an optional hybrid deep link into a one-shot event carrying the matching stored
 * session. Construction publishes all tabs at once, then database flows remove or restore the
 * on-demand and speakers tabs as their data changes. Whether the on-demand tab shows depends on
 * time: channelNearestTime feeds restartOnDemandSessionsRequest, which finds the next moment the
 * set of running sessions changes and arms a CountDownTimer. The timer's finish pushes a fresh
 * time into channelNearestTime, which closes the loop. The initial page and filters are written to
 * the matching tab's bundle once and then cleared, so later updates do not apply them again.
 */
package com.teldelor.demo.session

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.session.list.OnDemandListFragment
import com.teldelor.demo.session.list.SessionsListFragment
import com.teldelor.demo.session.list.SpeakersListFragment
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.set
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * page and filters are mutable because they are consumed: whichever code first writes them into a
 * tab bundle sets both to null.
 */
class SessionPagerViewModel(
    private var page: Int?,
    showSessionDay: String?,
    showOnDemandId: Long?,
    showSpeakerProfile: String?,
    showModeratorProfile: String?,
    var filters: ArrayList<QueryFilter>?,
    hybridDeepLink: DeepLinkHybrid?
) : SlidingViewModel(page) {
    companion object {
        private val TAG = SessionPagerViewModel::class.java.simpleName
    }

    /**
     * Only one timer is kept at a time; startCountDownTimer cancels the previous one before
     * replacing it, and onCleared cancels the last one.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Holds the running collection of the on-demand sessions flow, so that a restart can cancel it
     * before starting a new one.
     */
    private var onDemandSessionsJob: Job? = null
    private var sourceItems: List<SlidingItem>? = null
    private val sessionTab: SlidingItem
    val onDemandTab: SlidingItem
    val speakersTab: SlidingItem

    init {
        sessionTab = SlidingItem(
            elementId = SessionPagerFragment.TAB_SESSIONS,
            fragmentClass = SessionsListFragment::class.java,
            bundle = Bundle(),
            page = AnalyticPage.EventsList,
            titleRes = R.string.events,
            _title = null
        )
        onDemandTab = SlidingItem(
            elementId = SessionPagerFragment.TAB_ONDEMANDS,
            fragmentClass = OnDemandListFragment::class.java,
            bundle = Bundle(),
            page = AnalyticPage.OnDemandSessionsList,
            titleRes = R.string.ondemand_sessions,
            _title = null
        )
        // The speaker and moderator profile values go into the bundle from the start, and either
        // may be null.
        speakersTab = SlidingItem(
            elementId = SessionPagerFragment.TAB_SPEAKERS,
            fragmentClass = SpeakersListFragment::class.java,
            bundle = bundleOf(
                SpeakersListFragment.TAG_SHOW_PROFILE_SPEAKER bundleTo showSpeakerProfile,
                SpeakersListFragment.TAG_SHOW_PROFILE_MODERATOR bundleTo showModeratorProfile
            ),
            page = AnalyticPage.SpeakersList,
            titleRes = R.string.speakers,
            _title = null
        )
    }

    /**
     * Seeded with the current time in the event zone, and as a StateFlow it hands this value to
     * the collector in standardInit, so the first on-demand query runs at once; later values come
     * only from onFinishTimer.
     */
    private val channelNearestTime = MutableStateFlow(ZonedDateTime.now(AppDelegate.instance.eventZoneId))

    private val controlled = ControlledRunner<List<SlidingItem>>()

    private val _sessionToShowProfile =
        MutableLiveData<SingleEventInfo<Pair<DeepLinkHybrid, SessionDbModel>>>()
    val sessionToShowProfile: LiveData<SingleEventInfo<Pair<DeepLinkHybrid, SessionDbModel>>> =
        _sessionToShowProfile

    /**
     * Read once at construction; when false, the speakers tab is never published and the speakers
     * flow is not collected.
     */
    private val enableSpeakersList: Boolean = !AppDelegate.instance.commonSettings.hideSpeakerTab

    /**
     * This block must run after the properties declared above are initialized, because
     * standardInit reads channelNearestTime and enableSpeakersList; placed earlier, it would read
     * them before they are set.
     */
    init {
        val firstFilterSet = filters
        Log.d(TAG, "$TAG#filters: $firstFilterSet")

        // The lookup runs on the IO dispatcher; if there is no repository or no session with the
        // deep link's uid, no event is posted.
        viewModelScope.launch {
            hybridDeepLink?.run {
                val sessionDbModel: SessionDbModel? = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRepository?.sessionByUId(this@run.uid)
                }
                sessionDbModel?.let {
                    // The deep link object takes the stored session's title before it is posted
                    // together with that session.
                    this@run.title = it.title
                    _sessionToShowProfile.value = SingleEventInfo(Pair(this@run, it))
                }
            }
        }

        standardInit(showSessionDay, hybridDeepLink)

    }

    private fun extendedInit(showSessionDay: String?, filters: ArrayList<QueryFilter>?) {
        viewModelScope.launch {
            val onDemandSessionsCount = withContext(Dispatchers.IO) {
                val currentTime = ZonedDateTime.now(AppDelegate.instance.eventZoneId)
                AppDelegate.instance.dbRepository?.sessionsOnDemand()?.let { sessions ->
                    val currentSessions = sessions.filter { it.start <= currentTime && it.end >= currentTime }
                    currentSessions.minByOrNull { it.end }?.end?.let {
                        startCountDownTimer(it)
                    }

                    currentSessions.size
                }
            } ?: 0

            val allSpeakersCount = withContext(Dispatchers.IO) {
                AppDelegate.instance.dbRepository?.speakersCount()
            } ?: 0

            // this item will be displayed in all cases
            sessionTab.bundle?.set(SessionsListFragment.TAG_SESSION_DAY, showSessionDay)

            val listItems = mutableListOf(sessionTab)
            if (onDemandSessionsCount > 0) listItems += onDemandTab


            if (allSpeakersCount > 0 && enableSpeakersList) listItems += speakersTab

            _slidingItems.value = listItems
        }
    }

    fun onFinishTimer() {
        viewModelScope.launch {
            countDownTimer?.cancel()
            channelNearestTime.value = ZonedDateTime.now(AppDelegate.instance.eventZoneId)
        }
    }

    fun restartOnDemandSessionsRequest(nowZonedDate: ZonedDateTime) {
        viewModelScope.launch {
            // Cancelling first ensures only the latest reference time drives the tab; the new
            // collection is launched as a child of this coroutine.
            onDemandSessionsJob?.cancel()
            onDemandSessionsJob =
                AppDelegate.instance.dbRepository?.sessionsOnDemandFlow()?.onEach { sessions ->
                    val onDemandSessionsCount = withContext(Dispatchers.Default) {
                        // A session counts as running at the reference time with both bounds
                        // inclusive.
                        val currentSessions =
                            sessions.filter { it.start <= nowZonedDate && it.end >= nowZonedDate }
                        val nextStart = sessions.filter { it.start > nowZonedDate }.minByOrNull { it.start }?.start
                        // The next change is the earlier of the first end among running sessions
                        // and the first future start, compared as instants. Example: at 10:00 with
                        // sessions 9:00–10:30 and 11:00–12:00, one session is running, the
                        // candidates are 10:30 and 11:00, and the timer targets 10:30.
                        listOfNotNull(currentSessions.minByOrNull { it.end }?.end, nextStart).minByOrNull { it.toInstant() }?.let {
                            Log.d(TAG, "next change time: $it")
                            // startCountDownTimer launches its own coroutine on viewModelScope, so
                            // the timer is not built on this Default-dispatcher block.
                            startCountDownTimer(it)
                        }
                        currentSessions.size
                    }

                    // If no tab list has been published yet, this emission changes nothing.
                    _slidingItems.value?.let { tabs ->
                        val result = tabs.toMutableList()
                        val containsOnDemand = tabs.contains(onDemandTab)
                        // Zero running sessions removes the tab; otherwise it is added only when
                        // missing, so repeated emissions never duplicate it.
                        if (onDemandSessionsCount == 0) {
                            if (containsOnDemand) result -= onDemandTab
                        } else if (!containsOnDemand) {
                            // A pending on-demand filter from the initial arguments is attached
                            // only the first time the tab is re-added, then cleared.
                            if (filters != null && page == SessionPagerFragment.TAB_ONDEMANDS) {
                                onDemandTab.bundle?.set("query", filters)
                                filters = null
                                page = null
                            }
                            // Index 1 is always valid because the sessions tab is never removed,
                            // so the list holds at least one entry.
                            result.add(1, onDemandTab) //onDemand comes right after events
                        }

                        _slidingItems.value = result
                        Log.d(TAG, "update items list: ${_slidingItems.value?.size}")
                    }
                }?.launchIn(this)
        }
    }

    /**
     * Publishes every tab up front, then starts the flows that later remove the ones without data.
     */
    private fun standardInit(showSessionDay: String?, hybridDeepLink: DeepLinkHybrid?) {
        viewModelScope.launch {
            sessionTab.let { sessionsTabInstance ->
                // this item will be displayed in all cases
                if (page == SessionPagerFragment.TAB_SESSIONS) {
                    sessionsTabInstance.bundle?.set(
                        SessionsListFragment.TAG_SESSION_DAY,
                        showSessionDay
                    )
                    sessionsTabInstance.bundle?.set("query", filters)
                    sessionsTabInstance.bundle?.set(
                        SessionsListFragment.TAG_DEEPLINK_HYBRID,
                        hybridDeepLink
                    )

                    filters = null
                    page = null
                }


                if (filters != null && page == SessionPagerFragment.TAB_ONDEMANDS) {
                    onDemandTab.bundle?.set("query", filters)
                    filters = null
                    page = null
                }
                // The speakers filter is applied only when the speakers tab is enabled; otherwise
                // it stays pending.
                if (enableSpeakersList && filters != null && page == SessionPagerFragment.TAB_SPEAKERS) {
                    speakersTab.bundle?.set("query", filters)
                    filters = null
                    page = null
                }

                // The on-demand tab is included here whatever the data; the on-demand flow removes
                // it if nothing is running.
                _slidingItems.value = listOfNotNull(
                    sessionsTabInstance,
                    onDemandTab,
                    if (enableSpeakersList) speakersTab else null
                )

                Log.d(TAG, "update items list: ${_slidingItems.value?.size}")

                // Each new reference time restarts the on-demand query; this collection is a child
                // of the launched coroutine and ends with viewModelScope.
                channelNearestTime.onEach { nowZonedDate ->
                    Log.d(TAG, "channelNearestTime: $nowZonedDate")
                    restartOnDemandSessionsRequest(nowZonedDate)
                }.launchIn(this)


                // This is a snapshot of the scanned account ids at this moment; later changes to
                // that state flow do not re-run the speakers query.
                val scannedAccountIds =
                    AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value
                        ?: listOf()

                if (enableSpeakersList) {
                    AppDelegate.instance.dbRepository?.allSpeakers(
                        AppDelegate.instance.config,
                        scannedAccountIds
                    )?.onEach { values ->

                        _slidingItems.value?.let { tabs ->
                            val result = tabs.toMutableList()
                            val containsSpeakers = tabs.contains(speakersTab)
                            // An empty speakers result removes the tab; a non-empty one appends it
                            // at the end if missing, attaching any pending speakers filter once.
                            if (values.isEmpty()) {
                                if (containsSpeakers) result -= speakersTab
                            } else if (!containsSpeakers) {
                                if (filters != null && page == SessionPagerFragment.TAB_SPEAKERS) {
                                    speakersTab.bundle?.set("query", filters)
                                    filters = null
                                    page = null
                                }

                                result += speakersTab
                            }

                            _slidingItems.value = result
                            Log.d(TAG, "update items list: ${_slidingItems.value?.size}")
                        }
                    }?.launchIn(this)
                }

            }
        }
    }

    /**
     * The timer is not bound to viewModelScope, so it has to be cancelled here explicitly.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }

    /**
     * Arms a single timer whose finish refreshes channelNearestTime and so restarts the on-demand
     * query.
     */
    fun startCountDownTimer(firstTime: ZonedDateTime) {
        viewModelScope.launch {
            // time left until one second past the given end time
            val timeLeft = firstTime.toInstant().toEpochMilli() - System.currentTimeMillis() + 1000
            // Example: a target 5 s ahead gives about 6000 ms. A target more than 1 s in the past
            // gives zero or less, so no new timer starts and any existing one keeps running.
            if (timeLeft > 0L) {
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(timeLeft, 1000L) {
                    // Per-second ticks are ignored; only the finish matters.
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        onFinishTimer()
                    }
                }
                Log.d(TAG, "countDownTimer.start, time: $timeLeft")
                countDownTimer?.start()
            }
        }
    }

    /**
     * arguments is cleared after the first create, so any later call builds a view model with
     * every value null.
     */
    class ViewModelFactory(private var arguments: Bundle?) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val filters =
                arguments?.getParcelableArrayList<QueryFilter>("query")
            val initialPage = arguments?.getIntOptional("initial page")
            val showSessionDay = arguments?.getString(SessionPagerFragment.TAG_SHOW_SESSIONS_DAY)
            val showSpeakerProfile = arguments?.getString(SessionPagerFragment.TAG_SHOW_SPEAKER)
            val showModeratorProfile = arguments?.getString(SessionPagerFragment.TAG_SHOW_MODERATOR)
            val hybridDeepLink = arguments?.getParcelable<DeepLinkHybrid?>(SessionPagerFragment.TAG_HYBRID_DEEPLINK)

            arguments = null

            // The on-demand id argument is always passed as null here.
            val viewModel = SessionPagerViewModel(
                initialPage,
                showSessionDay,
                null,
                showSpeakerProfile,
                showModeratorProfile,
                filters,
                hybridDeepLink
            )
            // The view model is built before the class check; an unsupported modelClass ends in
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(SessionPagerViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
