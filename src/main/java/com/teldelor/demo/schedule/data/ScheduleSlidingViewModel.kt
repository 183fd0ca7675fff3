/*
 * Backs a tabbed schedule screen by holding its tab list, the search text, the selected day, the
 * list or calendar view type, and the meeting, rating and session ids that arrived with a
 * notification. The nested factory reads those ids from the pager fragment's arguments, confirms
 * the notification as read, clears the arguments and picks the starting page. The init block
 * builds the tabs and then keeps the meetings tab in step with the account state. It also emits
 * each notification id once as a SingleEventInfo.
 */
package com.teldelor.demo.schedule.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.models.config.ScheduleViewType
import com.teldelor.demo.models.config.ShowScheduleTab
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.schedule.fragments.ScheduleFavoritesFragment
import com.teldelor.demo.schedule.fragments.ScheduleMeetingsFragment
import com.teldelor.demo.schedule.fragments.ScheduleSessionsFragment
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

class ScheduleSlidingViewModel(
        var meetingIdFromNotification: Long?,
        var meetingRatingFromNotification: Long?,
        var sessionIdFromNotification: Long?,
        var inviteSessionId: String?,
    page: Int?
    ) : SlidingViewModel(page) {

    /**
     * The fragment reference is dropped after the first create(), so a second create() on the same
     * factory gets null ids and a page taken from settings alone.
     */
    class ViewModelFactory(private var fragment: SchedulePagerFragment?): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val sessionId = fragment?.arguments?.getLongOptional(SchedulePagerFragment.ARG_SESSION)
            val meetingId = fragment?.arguments?.getLongOptional(SchedulePagerFragment.ARG_MEETING)
            val meetingRating = fragment?.arguments?.getLongOptional(SchedulePagerFragment.ARG_MEETING_RATING)
            fragment?.arguments?.let {
                // A missing notification id reads as 0, and only positive ids are confirmed,
                // together with the current event id and user id.
                val notificationId = it.getInt(SchedulePagerFragment.ARG_NOTIFICATION_ID, 0)
                if(notificationId > 0)
                    SynchroManager.confirmNotificationReaded(
                        notificationId,
                        AppDelegate.instance.event?.id,
                        AppDelegate.instance.userId
                    )
            }
            val sessionInvite = fragment?.arguments?.getString(SchedulePagerFragment.ARG_INVITE_SESSION)
            // Clearing the arguments after reading them means a factory built later from the same
            // fragment will not deliver these ids a second time.
            fragment?.arguments?.clear()
            fragment = null

            // A meeting id from a notification forces the meetings tab. Otherwise the
            // configured tab is used, or null when no setting exists.
            val index = when {
                meetingId != null -> SchedulePagerFragment.TAB_POSITION_MEETINGS
                else -> AppDelegate.instance.commonSettings.myScheduleTabShow?.let {
                    when (it) {
                        ShowScheduleTab.SessionsTab -> SchedulePagerFragment.TAB_POSITION_SESSIONS
                        ShowScheduleTab.MeetingsTab -> SchedulePagerFragment.TAB_POSITION_MEETINGS
                        ShowScheduleTab.MyScheduleTab -> SchedulePagerFragment.TAB_POSITION_MY_SCHEDULE
                    }
                }
            }
            val viewModel = ScheduleSlidingViewModel(meetingId, meetingRating, sessionId, sessionInvite, index)
            // The cast is only reached after isAssignableFrom passes; any other requested class
            // throws.
            @Suppress("UNCHECKED_CAST")
            return if (modelClass.isAssignableFrom(ScheduleSlidingViewModel::class.java)) {
                viewModel as T
            } else {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }

    /**
     * Each LiveData below wraps a notification id in SingleEventInfo and is set at most once, in
     * init.
     */
    private val _notificationMeetingId = MutableLiveData<SingleEventInfo<Long>>()
    val notificationMeetingId: LiveData<SingleEventInfo<Long>>
    get() = _notificationMeetingId

    private val _notificationSessionId = MutableLiveData<SingleEventInfo<Long>>()
    val notificationSessionId: LiveData<SingleEventInfo<Long>>
        get() = _notificationSessionId

    private val _notificationMeetingRating = MutableLiveData<SingleEventInfo<Long>>()
    val notificationMeetingRating: LiveData<SingleEventInfo<Long>>
        get() = _notificationMeetingRating

    /**
     * The view type starts from the app-wide value, and in this class only swapViewType changes it
     * afterwards.
     */
    private val _viewType = MutableStateFlow(AppDelegate.instance.scheduleViewType)
    val viewType = _viewType.asStateFlow()

    private val _searchText = MutableLiveData<String>()
    val searchText: LiveData<String>
        get() = _searchText

    private val _selectedDay = MutableLiveData<ZonedDateTime>()
    val selectedDay: LiveData<ZonedDateTime>
        get() = _selectedDay

    /**
     * The three tabs are built once, so the collector in init can find and remove the same
     * instances with contains and remove.
     */
    private val sessionsTab: SlidingItem
    private val meetingsTab: SlidingItem
    private val favoritesTab: SlidingItem

    private val appDelegate: AppDelegate

    init {
        val pageName = AnalyticPage.Schedule
        sessionsTab =
            SlidingItem(null, ScheduleSessionsFragment::class.java, pageName, SchedulePagerFragment.TAB_POSITION_SESSIONS, R.string.all_events)
        meetingsTab =
            SlidingItem(null, ScheduleMeetingsFragment::class.java, pageName, SchedulePagerFragment.TAB_POSITION_MEETINGS, R.string.all_appointments)
        favoritesTab =
            SlidingItem(null, ScheduleFavoritesFragment::class.java, pageName, SchedulePagerFragment.TAB_POSITION_MY_SCHEDULE, R.string.my_schedule)
        appDelegate = AppDelegate.instance
        // The list starts as sessions then favorites. When meetings are allowed, inserting at
        // index 1 turns it into sessions, meetings, favorites.
        _slidingItems.value = listOf(sessionsTab, favoritesTab)

        viewModelScope.launch {
            // The meetings tab is shown or hidden depending on the visitor category of the current account
            appDelegate.userAccountState.onEach {  state ->
                val items = _slidingItems.value?.toMutableList() ?: mutableListOf()
                // A null account state or a null visitor category counts as not hidden, so the
                // meetings tab is shown.
                val shouldHideMeetings = state?.visitorCategory?.hideMeetings ?: false
                if (shouldHideMeetings) {
                    // The contains checks keep repeated account emissions from removing a missing
                    // tab or adding meetings twice.
                    if (items.contains(meetingsTab)) {
                        items.remove(meetingsTab)
                    }
                } else {
                    if (!items.contains(meetingsTab)) {
                        items.add(1, meetingsTab)
                    }
                }
                // The list is reassigned on every emission, even when nothing changed.
                _slidingItems.value = items
            }.launchIn(this)

            if(meetingIdFromNotification != null)
                // The !! is needed because these are var properties, which Kotlin will not
                // smart-cast after a null check.
                _notificationMeetingId.value = SingleEventInfo(meetingIdFromNotification!!)
            if(meetingRatingFromNotification != null)
                _notificationMeetingRating.value = SingleEventInfo(meetingRatingFromNotification!!)
            if(sessionIdFromNotification != null)
                _notificationSessionId.value = SingleEventInfo(sessionIdFromNotification!!)
        }
    }

    fun search(text: String?) {
        viewModelScope.launch {
            // Setting text equal to the current value, including null twice, posts nothing, so
            // observers are not triggered again.
            if (searchText.value != text) {
                _searchText.value = text
            }
        }
    }

    fun selectDate(date: ZonedDateTime) {
        viewModelScope.launch {
            // Every call posts the date, even if it equals the one already selected.
            _selectedDay.value = date
        }
    }

    fun swapViewType() {
        viewModelScope.launch {
            // Each call flips the type, so List becomes Calendar and Calendar becomes List.
            _viewType.value = when(viewType.value) {
                ScheduleViewType.List -> ScheduleViewType.Calendar
                ScheduleViewType.Calendar -> ScheduleViewType.List
            }
        }
    }
}
