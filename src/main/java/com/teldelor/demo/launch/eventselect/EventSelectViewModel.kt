/*
 * Builds the grouped event list for an event-picker screen and republishes it whenever the search
 * text or expanded state changes. On creation it reads the saved expanded IDs from preferences on
 * the IO dispatcher. It then keeps the events from AppDelegate that have both a start and an end,
 * and seeds expandedList before calling update. update copies the events and the expanded IDs,
 * filters by title on the Default dispatcher inside controlled, and posts prepareList's result to
 * presented. search and changeExpanded change that state on the main scope and then call update
 * again.
 */
package com.teldelor.demo.launch.eventselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.EventContainer
import com.teldelor.demo.models.EventItem
import com.teldelor.demo.models.EventTitle
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.set
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.grandcentrix.tray.AppPreferences
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventSelectViewModel : ViewModel() {
    var eventListOriginal: List<Event>? = null
    private val prefs = AppPreferences(EPApplication.epApp)
    /**
     * Orders by end, then by start; compareBy puts null values first.
     */
    private val comparator = compareBy<Event> { it.end }.thenBy { it.start }
    private val _presented = MutableLiveData<List<EventItem>>()
    private val _activity = MutableLiveData<Boolean>()
    /**
     * IDs of community events whose children are shown expanded; saved to preferences as a JSON
     * array.
     */
    private val expandedList = HashSet<Long>()
    var searchText: String? = null

    private val controlled = ControlledRunner<List<EventItem>>()

    val presented: LiveData<List<EventItem>>
        get() = _presented

    val activity: LiveData<Boolean>
        get() = _activity

    /**
     * Turns each event into a childless container, sorted by the comparator, with equal events
     * removed by distinct.
     */
    private fun asListPair(list: List<Event>): List<EventItem> {
        if (list.isEmpty()) {
            return emptyList()
        }

        val data = mutableListOf<EventItem>()
        list.sortedWith(comparator).distinct().forEach { data.add(EventContainer(it, null)) }
        return data
    }

    /**
     * Produces a community section, then current and upcoming events, then past events, each under
     * a title row; a section with no events gets no title.
     */
    private fun prepareList(sourceList: List<Event>, expanded: List<Long>): List<EventItem> {
        if (sourceList.isEmpty()) {
            return emptyList()
        }

        val map = HashMap<Event, List<Event>>()
        val list = sourceList.sortedWith(comparator).distinct().toMutableList()

        // Children are non-community events whose relatedEvents contain the community's ID; an
        // event related to two communities appears under both.
        list.filter { it.community }.forEach { eventCommunity ->
            val existsList = mutableListOf<Event>()
            list.forEach { event ->
                if (!event.community && event.relatedEvents?.contains(eventCommunity.id) == true) {
                    existsList.add(event)
                }
            }

            map[eventCommunity] = existsList
        }

        val today = ZonedDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneOffset.UTC)
        val allChildren = map.values.flatten() + map.keys
        // Drops communities and their children so the dated sections show only events with no
        // community.
        list.removeAll(allChildren)

        // An event is current if its end is at or after now in UTC; an event with a null end lands
        // in neither section.
        val eventCurrent = list.filter { it.end?.let { end -> end >= today } == true }
        val eventPast = list.filter { it.end?.let { end -> end < today } == true }
        val data = mutableListOf<EventItem>()
        if (map.isNotEmpty()) {
            data.add(EventTitle(EPApplication.epApp.getString(R.string.communities)))
            // Communities are ordered by end, then start, and each container gets the flag telling
            // whether its ID is in expanded.
            map.entries.sortedWith(compareBy({ it.key.end }, { it.key.start })).distinct().forEach { entry ->
                data.add(EventContainer(entry.key, entry.value.sortedWith(comparator).distinct(), expanded.contains(entry.key.id)))
            }
        }

        val string = EPApplication.epApp
        if (eventCurrent.isNotEmpty()) {
            data.add(EventTitle(string.getString(R.string.current_and_upcoming_events)))
            data.addAll(asListPair(eventCurrent))
        }

        if (eventPast.isNotEmpty()) {
            data.add(EventTitle(string.getString(R.string.past_events)))
            data.addAll(asListPair(eventPast))
        }

        return data
    }

    init {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                // Unparseable JSON, even one that runs out of memory, yields null, just like a
                // missing key.
                val jsonString: String? = prefs.getString(PREF_EXPANDED_LIST, null)
                jsonString?.let {
                    try {
                        val type = object : TypeToken<ArrayList<Long>>() {}.type
                        Gson().fromJson<List<Long>>(it, type)
                    } catch (ex: Exception) {
                        null
                    } catch (ex: OutOfMemoryError) {
                        null
                    }
                }
            }

            eventListOriginal = AppDelegate.instance.eventsListFiltered?.filter { it.start != null && it.end != null }?.let { items ->
                if ("".isNotEmpty()) {
                    items.filter { it.tags?.any { tag -> tag.title == "" } != true }
                } else {
                    items
                }
            }

            withContext(Dispatchers.Default) {
                // Without a saved list every community starts expanded; a saved empty array keeps
                // them all collapsed.
                val expanded = list ?: eventListOriginal.orEmpty().filter { it.community }.map { it.id }
                this@EventSelectViewModel.expandedList.addAll(expanded)
            }

            update()
        }
    }

    companion object {
        private const val PREF_EXPANDED_LIST = "events.expanded"
    }

    private suspend fun update() {
        // Nothing is published until the events are loaded.
        val liveData = eventListOriginal ?: return
        // The set is copied here, before leaving this thread, so the background work never reads
        // it while changeExpanded edits it.
        val expandedSnapshot = expandedList.toList()
        _presented.value = controlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                var list: List<Event> = CopyOnWriteArrayList(liveData)
                val searchText = searchText
                val expandedList = CopyOnWriteArrayList(expandedSnapshot)
                if (!searchText.isNullOrEmpty()) {
                    // Case-insensitive substring match on the title; events with a null title are
                    // left out while a search is active.
                    list = list.filter { it.title?.contains(other = searchText, ignoreCase = true) == true }
                }

                prepareList(list, expandedList)
            }
        }
    }

    private fun updateExpandedList() {
        // The copy is taken before the IO launch, so the JSON holds the set as it was at this
        // call.
        val list = expandedList.toList()
        viewModelScope.launch(Dispatchers.IO) {
            prefs.set(PREF_EXPANDED_LIST, Gson().toJson(list))
        }
    }

    fun search(text: String) {
        // Repeating the same text skips both the activity flag and the rebuild.
        if (text == searchText) {
            return
        }

        viewModelScope.launch {
            // activity stays true until update has posted the new list.
            _activity.value = true
            searchText = text
            update()
            _activity.value = false
        }
    }

    fun changeExpanded(event: Event) {
        viewModelScope.launch {
            // Toggles the ID, so a second call on the same event undoes the first.
            if (expandedList.contains(event.id)) {
                expandedList.remove(event.id)
            } else {
                expandedList.add(event.id)
            }

            // The saved list is written before the rebuild, so it holds the new state even if the
            // rebuild is cancelled.
            updateExpandedList()
            update()
        }
    }
}
