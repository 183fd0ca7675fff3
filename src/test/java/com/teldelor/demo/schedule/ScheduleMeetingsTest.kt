/*
 * Opens Programme from the menu, moves the schedule pager to its second page, waits for the
 * meetings list there to show the user's two meetings and checks that a tap on the first row
 * starts MeetingProfileActivity.
 */
package com.teldelor.demo.schedule

import com.teldelor.demo.meeting.profile.MeetingProfileActivity
import com.teldelor.demo.schedule.fragments.ScheduleMeetingsFragment
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.rows
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScheduleMeetingsTest {
    /**
     * Holds the server that tearDown shuts down; start() gives the main screen.
     */
    private val program = SignedIn()

    @After
    fun tearDown() = program.server.shutdown()

    /**
     * Depth-first search for the first RecyclerView under a view, in child order; null when there
     * is none or the view is null.
     */
    private fun find(view: View?): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    @Test
    fun meetingsTabShowsTheUsersMeetingsAndOpensOne() {
        val main = program.start()
        SignedIn.openMenu(main, "Programme")
        val schedule = main.supportFragmentManager.fragments.filterIsInstance<SchedulePagerFragment>().first()
        waitFor("the tabs") { schedule.binding.slidingViewpager.adapter?.itemCount == 3 }
        // Index 1, set without smooth scrolling.
        schedule.binding.slidingViewpager.setCurrentItem(1, false)
        waitFor("the meetings tab") { schedule.childFragmentManager.fragments.any { it is ScheduleMeetingsFragment && it.view != null } }
        val list = find(schedule.childFragmentManager.fragments.first { it is ScheduleMeetingsFragment }.view)
        waitFor("the meetings") { rows(list).size == 2 }
        // Each title must appear in some row; row order is not checked.
        assertEquals(listOf(true, true), listOf("Crate Runner", "Sensor pilot").map { t -> rows(list).any { it.contains(t) } })
        list!!.getChildAt(0).performClick()
        assertEquals(MeetingProfileActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
