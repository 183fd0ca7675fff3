package com.teldelor.demo.meeting.request.viewmodel

import com.teldelor.demo.meeting.request.viewmodel.container.ContentContainer
import com.teldelor.demo.meeting.request.viewmodel.container.DayContainer
import com.teldelor.demo.meeting.request.viewmodel.container.LocationSpinnerContainer
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import com.teldelor.libraries.utils.extension.nearestDayIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate

class MeetingRequestViewModel {


    /**
     * An empty id list skips the repository query, and prepareLocations still runs with null.
     */
    private suspend fun standsHandleForExhibitors(idList: List<Long>, location: String) {
        val standsList = if (idList.isEmpty()) {
            null
        } else {
            withContext(Dispatchers.IO) {
                // Stands ordered by hall, then by stand
                repository?.standsListForExhibitor(idList)
                    ?.sortedWith(compareBy<StandTitleHelper> { it.hall }.thenBy { it.stand })
            }
        }
        prepareLocations(standsList, location)
    }

    private suspend fun applyDisabledTimes(
        disabledList: MutableList<Long>?,
        hosts: List<Long>,
        guests: List<Long>,
        durationLoc: Int,
        locationLoc: LocationSpinnerContainer?
    ) {
        disabledTimes = disabledList
        updateTime()
    }

    private suspend fun dayIndexFor(checkDay: LocalDate?, daysListSource: List<LocalDate>): Int? {
        // A null checkDay gives a null index instead of a default position.
        return checkDay?.nearestDayIndex(daysListSource)
    }

    private fun dayContainers(daysListSource: List<LocalDate>, mDay: LocalDate): List<DayContainer> {
        return daysListSource.map {
            // Only days equal to mDay are marked selected. If mDay is not in the list, none are.
            DayContainer(
                it,
                it == mDay
            )
        }
    }

    /**
     * The containers are built on Dispatchers.Default, off the caller's thread.
     */
    private suspend fun updateDayContainers(
        daysListSource: List<LocalDate>,
        mDay: LocalDate
    ): List<DayContainer> = withContext(Dispatchers.Default) {
        dayContainers(daysListSource, mDay)
    }

    // Marks each content item as selected when its id is among the selected images or media
    private fun otherContentContainers(): List<ContentContainer>? =
        otherContentSource?.map {
            // This when has no else branch, so a new ContentEntity subtype needs its own branch
            // here. An empty selectedContentSource leaves every item unselected.
            ContentContainer(it,
                when (it) {
                    is ContentEntity.ContentImageEntity ->  {
                        selectedContentSource.any { content ->
                            content.imageId == it.id
                        }
                    }
                    is ContentEntity.ContentMediaEntity -> {
                        selectedContentSource.any { content ->
                            content.mediaId == it.id
                        }
                    }
                }, colorTime=colorTime)
        }

    // Orders hosts by title
    private class HostTitleComparator : Comparator<Account> {
        /**
         * compareValues puts null titles before non-null ones.
         */
        override fun compare(o1: Account, o2: Account): Int = compareValues(o1.title, o2.title)
    }

    // Orders guests by title
    private class GuestTitleComparator : Comparator<Account> {
        override fun compare(o1: Account, o2: Account): Int = compareValues(o1.title, o2.title)
    }

}
