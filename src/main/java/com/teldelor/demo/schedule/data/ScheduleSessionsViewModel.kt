/*
 * Feeds the schedule list with session dates and per-day sessions from the inherited repository,
 * passing the user's account id and account kinds as connectId. On creation, it looks up the
 * session whose id the parent view model holds, favorites it if needed and publishes it through
 * inviteSession. The nested factory supplies that parent.
 */
package com.teldelor.demo.schedule.data

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class ScheduleSessionsViewModel(
    parentViewModel: ScheduleSlidingViewModel?
) : ScheduleListViewModel<SessionDbModel>(parentViewModel) {

    override fun sessionDays(filters: Map<Int, Set<FilterModel>>): Flow<List<Long>> {
        repository?.sessionDates(
            filters = filters,
            favorite = null,
            connectId = AppDelegate.instance.user?.let { it.accountId to it.account?.kinds },
            upcoming = null,
            inProgress = null
        )?.let { return it }
        // No repository: a flow that emits nothing
        return flow { }
    }

    override fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<SessionDbModel>> {
        // Truncation keeps the zone of day, so 14:30 local gives a start of 00:00 that day and an
        // end of 00:00 the next day, both sent as epoch seconds.
        val start = day.truncatedTo(ChronoUnit.DAYS)
        val end = start.plusDays(1)
        repository?.sessionsByDay(
            startTime = start.toEpochSecond(),
            endTime = end.toEpochSecond(),
            filters = null,
            favorite = null,
            connectId = AppDelegate.instance.user?.let { it.accountId to it.account?.kinds },
            upcoming = null,
            inProgress = null
        )?.let {
            return it
        }
        // No repository: a flow that emits nothing
        return flow { }
    }

    /**
     * Kept above the init block, since Kotlin runs property initializers and init blocks in source
     * order.
     */
    private val _inviteSession = MutableLiveData<SingleEventInfo<SessionDbModel>>()
    val inviteSession: LiveData<SingleEventInfo<SessionDbModel>> = _inviteSession

    init {
        viewModelScope.launch {
            // Does nothing when there is no parent or it holds no invite id.
            val findUid = parentViewModel?.inviteSessionId ?: return@launch
            // The lookup runs on the IO dispatcher, and the result is handled back on the view
            // model scope's dispatcher.
            val session: SessionDbModel? = withContext(Dispatchers.IO) {
                repository?.sessionByUId(findUid)
            }
            session?.let {
                // Because the session is not yet a favorite here, the negated flag always sets it
                // to favorite.
                if (!it.isFavorite) {
                    it.changeFavorite(!it.isFavorite, AppDelegate.instance.updateRepository)
                }
                _inviteSession.value = SingleEventInfo(it)
            }
        }
    }

    class ViewModelFactory(
        fragment: Fragment,
    ) : ScheduleListViewModel.ViewModelFactory<SessionDbModel>(fragment) {

        override fun initViewModel(
            parentViewModel: ScheduleSlidingViewModel?
        ): ScheduleSessionsViewModel {
            return ScheduleSessionsViewModel(parentViewModel)
        }
    }
}
