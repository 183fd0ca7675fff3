/*
 * Favourites tab of the schedule: days and items come from the repository's sessionsByDay query
 * for the current user, keeping only entries marked as favourite. Without a repository, both flows
 * are empty and never emit.
 */
package com.teldelor.demo.schedule.data

import androidx.fragment.app.Fragment
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * My schedule: the user's favourite sessions by day.
 */
class ScheduleFavoritesViewModel(
    parentViewModel: ScheduleSlidingViewModel?
) : ScheduleListViewModel<SessionSealed>(parentViewModel) {

    /**
     * Sessions alone, or sessions and meetings when the visitor category shows meetings.
     */
    val tracksCount: Flow<Int> = AppDelegate.instance.userAccountState.map {
        // Two unless the user's visitor category hides meetings; a missing account or category
        // also gives two.
        if (it?.visitorCategory?.hideMeetings == true) 1 else 2
    }

    /**
     * The full Long range asks for every time, and each favourite becomes its start in epoch
     * seconds; the base class folds these into distinct days.
     */
    override fun sessionDays(filters: Map<Int, Set<FilterModel>>): Flow<List<Long>> =
        repository?.sessionsByDay(
            startTime = Long.MIN_VALUE,
            endTime = Long.MAX_VALUE,
            filters = filters,
            favorite = null,
            connectId = AppDelegate.instance.user?.let { it.accountId to it.account?.kinds },
            upcoming = null,
            inProgress = null
        )?.map { list -> list.filter { it.isFavorite }.map { it.session.start.toEpochSecond() } } ?: flow { }

    override fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<SessionSealed>> {
        // The window runs from the day's start to the next day's start in the day's own zone;
        // filters are not applied here, unlike in sessionDays.
        val start = day.truncatedTo(ChronoUnit.DAYS)
        val end = start.plusDays(1)
        return repository?.sessionsByDay(
            startTime = start.toEpochSecond(),
            endTime = end.toEpochSecond(),
            filters = null,
            favorite = null,
            connectId = AppDelegate.instance.user?.let { it.accountId to it.account?.kinds },
            upcoming = null,
            inProgress = null
        )?.map { list -> list.filter { it.isFavorite } } ?: flow { }
    }

    class ViewModelFactory(
        fragment: Fragment,
    ) : ScheduleListViewModel.ViewModelFactory<SessionSealed>(fragment) {

        override fun initViewModel(
            parentViewModel: ScheduleSlidingViewModel?
        ): ScheduleFavoritesViewModel {
            return ScheduleFavoritesViewModel(parentViewModel)
        }
    }
}
