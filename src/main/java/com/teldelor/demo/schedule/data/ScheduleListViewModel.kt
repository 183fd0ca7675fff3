/*
 * Base for the schedule tabs: subclasses give a flow of item times and a per-day item query. From
 * these, this class derives the sorted day list, keeps a selected day and exposes that day's items
 * filtered by search text. The selection can come from the pager's view model, which makes all
 * tabs follow one day. The factory wires each tab to that parent view model, found through the
 * parent fragment.
 */
package com.teldelor.demo.schedule.data

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.schedule.ScheduleFragmentInterface
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.db.repository.DbRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * One schedule tab: its days, the selected day (shared with the pager) and that day's items,
 * narrowed by the pager's search text.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class ScheduleListViewModel<T : SessionSealed>(
    protected val parentViewModel: ScheduleSlidingViewModel?
) : ViewModel() {

    abstract class ViewModelFactory<T : SessionSealed>(fragment: Fragment) : ViewModelProvider.Factory {
        /**
         * Cleared after the first create, so the factory keeps no fragment; a later create would
         * get no parent view model.
         */
        private var fragment: Fragment? = fragment

        abstract fun initViewModel(parentViewModel: ScheduleSlidingViewModel?): ScheduleListViewModel<T>

        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            val parent = (fragment?.parentFragment as? ScheduleFragmentInterface)?.commonViewModel()
            fragment = null
            val viewModel = initViewModel(parent)
            @Suppress("UNCHECKED_CAST")
            return if (modelClass.isAssignableFrom(viewModel::class.java)) {
                viewModel as VM
            } else {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }

    val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    abstract fun sessionDays(filters: Map<Int, Set<FilterModel>>): Flow<List<Long>>

    abstract fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<T>>

    private val _days = MutableStateFlow<List<ZonedDateTime>>(listOf())
    val days = _days.asStateFlow()

    private val _selectedDay = MutableStateFlow<ZonedDateTime?>(null)
    val selectedDay = _selectedDay.asStateFlow()

    private val _items = MutableStateFlow<List<T>>(listOf())
    val items = _items.asStateFlow()

    /**
     * sessionDays is called during this constructor, before a subclass's own properties are
     * initialised, so overrides must not rely on them.
     */
    init {
        startRequestData()
    }

    private fun startRequestData() {
        val zoneId = AppDelegate.instance.eventZoneId
        sessionDays(mapOf())
            .flowOn(Dispatchers.IO)
            .onEach { list ->
                val days = list
                    .map { Instant.ofEpochSecond(it).atZone(zoneId).truncatedTo(ChronoUnit.DAYS) }
                    .distinct()
                    .sorted()
                _days.value = days
                // The day the pager chose stays; otherwise today or the next day with items,
                // else the last one.
                if (_selectedDay.value !in days) {
                    val today = ZonedDateTime.now(zoneId).truncatedTo(ChronoUnit.DAYS)
                    // Example: days D1, D3 and D5 with today D4 select D5; today after D5 selects
                    // D5 as the last day; no days select null.
                    _selectedDay.value = days.firstOrNull { !it.isBefore(today) } ?: days.lastOrNull()
                }
            }
            .launchIn(viewModelScope)

        // The pager's selection is converted to the event zone and cut to start of day, so it
        // compares equal to entries of days; it overwrites whatever was selected.
        parentViewModel?.selectedDay?.asFlow()
            ?.onEach { _selectedDay.value = it.withZoneSameInstant(zoneId).truncatedTo(ChronoUnit.DAYS) }
            ?.launchIn(viewModelScope)

        // flatMapLatest drops the previous day's query when the selection changes, and a null day
        // yields an empty list. Blank search shows everything; otherwise the text is trimmed and
        // matched case-insensitively, and items without a title drop out.
        combine(
            _selectedDay.flatMapLatest { day ->
                day?.let { sessionsListFlowForDay(it).flowOn(Dispatchers.IO) } ?: flowOf(listOf())
            },
            parentViewModel?.searchText?.asFlow() ?: flowOf(null)
        ) { list, text ->
            if (text.isNullOrBlank()) list
            else list.filter { it.title?.contains(text.trim(), ignoreCase = true) == true }
        }
            .onEach { _items.value = it }
            .launchIn(viewModelScope)
    }

    fun selectDay(day: ZonedDateTime) {
        // With a parent, the choice goes to it and returns through the collector above, so every
        // tab moves together; without one, it is set here.
        parentViewModel?.selectDate(day) ?: run { _selectedDay.value = day }
    }
}
