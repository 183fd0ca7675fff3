/*
 * Appointments tab: the day list and per-day items come from the repository's meeting queries, and
 * a meeting named by a pager notification is published once for the screen to open.
 */
package com.teldelor.demo.schedule.data

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Appointments: the user's meetings by day, and the meeting a notification asks to show.
 */
class ScheduleMeetingsViewModel(
    parentViewModel: ScheduleSlidingViewModel?
) : ScheduleListViewModel<MeetingDbModel>(parentViewModel) {

    private val _meetingToShow = MutableLiveData<SingleEventInfo<MeetingDbModel>?>()
    val meetingToShow: LiveData<SingleEventInfo<MeetingDbModel>?> = _meetingToShow

    /**
     * Meeting dates ignore the filters passed in.
     */
    override fun sessionDays(filters: Map<Int, Set<FilterModel>>): Flow<List<Long>> =
        repository?.meetingDates() ?: flow { }

    /**
     * Items for the window from the day's start to the next day's start; without a repository the
     * flow is empty.
     */
    override fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<MeetingDbModel>> {
        val start = day.truncatedTo(ChronoUnit.DAYS)
        return repository?.meetingsByDay(start.toEpochSecond(), start.plusDays(1).toEpochSecond()) ?: flow { }
    }

    /**
     * Shows the meeting of a notification once; the pager's event is consumed here.
     */
    fun checkNotification() {
        // Returns early when there is no parent view model, no notification value or no meeting
        // id.
        val meetingId = parentViewModel?.notificationMeetingId?.value?.getInfoOrNull() ?: return
        viewModelScope.launch {
            // first() takes a single snapshot of the meeting and stops collecting; if that
            // snapshot is null, nothing is published.
            repository?.meetingDetailFlow(meetingId)?.first()?.let {
                _meetingToShow.value = SingleEventInfo(it)
            }
        }
    }

    class ViewModelFactory(
        fragment: Fragment,
    ) : ScheduleListViewModel.ViewModelFactory<MeetingDbModel>(fragment) {

        override fun initViewModel(
            parentViewModel: ScheduleSlidingViewModel?
        ): ScheduleMeetingsViewModel {
            return ScheduleMeetingsViewModel(parentViewModel)
        }
    }
}
