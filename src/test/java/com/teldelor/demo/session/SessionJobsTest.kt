/*
 * Robolectric tests of the sessions area, each starting the signed-in program in setUp and keeping
 * its main screen. Helpers open the sessions hub from the menu and switch its three-page pager,
 * wait for a page fragment's view, read rows of the first RecyclerView under a fragment, and open
 * a row's session profile by building the activity its tap started. Tests cover search and track
 * filtering, favourites reaching my schedule, the basket, storing and resending a rating,
 * on-demand sessions, a speaker's sessions, and the countdown and join button of online sessions.
 */
package com.teldelor.demo.session

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.filterselection.FilterPresentActivity
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.schedule.fragments.ScheduleFavoritesFragment
import com.teldelor.demo.session.SignedIn.Companion.rows
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import com.teldelor.demo.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.session.dialogs.SessionRateDialogFragment
import com.teldelor.demo.session.list.OnDemandListFragment
import com.teldelor.demo.session.list.SessionsListFragment
import com.teldelor.demo.session.list.SpeakersListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    private val program = SignedIn()
    /**
     * Set in setUp before each test; every helper acts on it.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = program.start()
    }

    @After
    fun tearDown() = program.server.shutdown()

    private fun list(fragment: Fragment?): RecyclerView? = fragment?.view?.let { find(it) }

    /**
     * The view itself if it is a RecyclerView, else the first one found depth-first among its
     * children in order.
     */
    private fun find(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** The sessions hub from the menu, on its tab [tab] (events, on-demand, speakers). */
    private fun sessionsHub(tab: Int = 0): SessionPagerFragment {
        // openMenu runs on every call, and the first SessionPagerFragment found is used.
        SignedIn.openMenu(main, "Sessions")
        val hub = main.supportFragmentManager.fragments.filterIsInstance<SessionPagerFragment>().first()
        // The page is switched only once the adapter reports all three, without smooth scrolling.
        waitFor("the tabs") { hub.binding.slidingViewpager.adapter?.itemCount == 3 }
        hub.binding.slidingViewpager.setCurrentItem(tab, false)
        return hub
    }

    /**
     * Reified so the type check runs at each call site; waits until such a child has a view, then
     * returns the first one.
     */
    private inline fun <reified T : Fragment> page(pager: Fragment): T {
        waitFor("the ${T::class.java.simpleName} page") { pager.childFragmentManager.fragments.any { it is T && it.view != null } }
        return pager.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    private fun sessionsOfFirstDay(): SessionsListFragment {
        val sessions = page<SessionsListFragment>(sessionsHub())
        // The first day shows two sessions once loaded.
        waitFor("the first day's sessions") { rows(list(sessions)).size == 2 }
        return sessions
    }

    private fun SessionProfileActivity.dialog() = supportFragmentManager.fragments.filterIsInstance<SessionRateDialogFragment>().firstOrNull()?.view

    private fun openRow(fragment: Fragment, title: String): SessionProfileActivity {
        waitFor("the row $title") { rows(list(fragment)).any { it.contains(title) } }
        // Each row is cast to ViewGroup whose first child is a TextView holding the title; the tap
        // goes to that child and its started intent, taken off the queue, builds the profile.
        val row = list(fragment)!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) as ViewGroup } }
            .first { (it.getChildAt(0) as TextView).text.contains(title) }
        row.getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(SessionProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun toolbarSearchAndTrackFilterNarrowTheSessionsNotTheSpeakers() {
        val sessions = sessionsOfFirstDay()
        // The view model offers two days.
        assertEquals(2, sessions.viewModel.days.value?.size)
        val speakers = list(page<SpeakersListFragment>(sessions.requireParentFragment()))
        waitFor("the speakers") { rows(speakers).any { it.contains("David Okafor") } }
        // The speakers' rows before any filtering, compared later to show neither search nor track
        // filter touches them.
        val everyone = rows(speakers)
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        val search = { text: String -> (toolbar.menu.findItem(R.id.searchMenuItem).actionView as SearchView).setQuery(text, false) }
        waitFor("the filter item") { toolbar.menu.findItem(FilterableListFragment.MENU_FILTER_ID) != null }
        // Exactly one search item may be in the toolbar menu.
        assertEquals(1, (0 until toolbar.menu.size()).count { toolbar.menu.getItem(it).itemId == R.id.searchMenuItem })
        search("keynote")
        waitFor("the search result") { rows(list(sessions)).let { it.size == 1 && it[0].contains("Opening keynote") } }
        assertEquals(everyone, rows(speakers))
        // Clearing the query brings back both of the day's sessions.
        search("")
        waitFor("the day's sessions") { rows(list(sessions)).size == 2 }

        shadowOf(main).clickMenuItem(FilterableListFragment.MENU_FILTER_ID)
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(FilterPresentActivity::class.java, request).setup().get()
        val filters = picker.findViewById<RecyclerView>(R.id.listView)
        val row = { title: String -> rows(filters).indexOfFirst { it.contains(title) }.takeIf { it >= 0 }?.let { filters.getChildAt(it) } }
        waitFor("the tracks") { row("By track") != null }
        // The By track group is tapped open only when Workshop is not already listed.
        if (row("Workshop") == null) row("By track")!!.performClick()
        waitFor("the workshop track") { row("Workshop") != null }
        row("Workshop")!!.performClick()
        waitFor("the check") { row("Workshop")!!.findViewById<CheckBox>(R.id.checkbox).isChecked }
        picker.findViewById<View>(R.id.confirmIcon).performClick()
        // The picker's result is delivered by hand, with no data, after its confirm tap.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
        // With the Workshop track chosen, only the crate robot session remains.
        waitFor("the workshop only") { rows(list(sessions)).let { it.size == 1 && it[0].contains("crate robot") } }
        assertEquals(everyone, rows(speakers))
    }

    @Test
    fun favouriteSessionShowsInMySchedule() {
        val sessions = sessionsOfFirstDay()
        // The star is the row's second child, a TextView; once tapped, the row's text gains ★.
        val star = (0 until list(sessions)!!.childCount).map { list(sessions)!!.getChildAt(it) as ViewGroup }
            .first { (it.getChildAt(0) as TextView).text.contains("crate robot") }.getChildAt(1) as TextView
        star.performClick()
        waitFor("the star") { rows(list(sessions)).any { it.contains("crate robot") && it.contains("★") } }
        SignedIn.openMenu(main, "Programme")
        val schedule = main.supportFragmentManager.fragments.filterIsInstance<SchedulePagerFragment>().first()
        waitFor("the tabs") { schedule.binding.slidingViewpager.adapter?.itemCount == 3 }
        // Page 2 of the schedule pager holds the favourites.
        schedule.binding.slidingViewpager.setCurrentItem(2, false)
        val mine = page<ScheduleFavoritesFragment>(schedule)
        waitFor("my schedule") { rows(list(mine)).any { it.contains("crate robot") } }
    }

    @Test
    fun paidSessionGoesToTheBasket() {
        val profile = openRow(sessionsOfFirstDay(), "crate robot")
        // Waits on the profile's whole view tree for a visible Add to basket text, then takes that
        // TextView.
        val action = profile.window.decorView.let { root ->
            waitFor("the basket action") { texts(root).contains("Add to basket") }
            views(root).filterIsInstance<TextView>().first { it.text == "Add to basket" }
        }
        action.performClick()
        waitFor("the go-to-basket prompt") { profile.supportFragmentManager.fragments.any { it is SessionBasketDialogFragment } }
        // Session 702's stored basket must become non-null.
        waitFor("the basket row") { runBlocking(Dispatchers.IO) { AppDelegate.getInstance().dbRepository?.sessionById(702)?.basket } != null }
    }

    @Test
    fun ratingIsStoredSentAndResentAfterAFailure() {
        val profile = openRow(sessionsOfFirstDay(), "Opening keynote")
        // The unsent rating from the database, or null when none is left.
        val unsent = { runBlocking(Dispatchers.IO) { AppDelegate.getInstance().dbRoom.userSessionRatingDAO().getUnsended() } }
        // a tap within 600 ms of the last one is ignored (single-click listener): tapped again until the dialog shows
        val rate = { waitFor("the rating dialog") { profile.dialog() != null || profile.findViewById<View>(R.id.rateView).performClick().let { false } }; profile.dialog()!! }
        val dialog = rate()
        dialog.findViewById<View>(R.id.starRate4).performClick()
        // The server refuses the next single request, so the send fails and the rating of 4 stays
        // stored as unsent.
        program.server.refuseNext = 1
        dialog.findViewById<View>(R.id.rateBtnWrap).performClick()
        waitFor("the stored rating") { unsent()?.rating == 4 }
        waitFor("the dialog closed") { profile.dialog() == null }
        val reopened = rate()
        // The reopened dialog shows the stored 4 stars as activated.
        waitFor("the stored rating shown") { reopened.findViewById<View>(R.id.starRate4).isActivated }
        // the program started again sends what is still unsent
        val again = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor("the main screen again") { shadowOf(again).peekNextStartedActivity() != null }
        // Once the new launch moves on, the unsent rating must be sent and cleared.
        waitFor("the rating sent") { unsent() == null }
    }

    @Test
    fun onDemandList() {
        // Page 1 of the hub is the on-demand list, holding one recorded session.
        val onDemand = page<OnDemandListFragment>(sessionsHub(1))
        waitFor("the on-demand session") { rows(list(onDemand)).let { it.size == 1 && it[0].contains("Recorded: harbour safety") } }
    }

    @Test
    fun speakerShowsHisSessions() {
        // Page 2 is the speakers list; tapping David Okafor's row opens his profile, whose
        // sessions list shows only the keynote.
        val speakers = list(page<SpeakersListFragment>(sessionsHub(2)))
        waitFor("the speakers") { rows(speakers).any { it.contains("David Okafor") } }
        (0 until speakers!!.childCount).map { speakers.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.personTitle)?.text == "David Okafor" }.performClick()
        val profile = Robolectric.buildActivity(SpeakerProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val sessions = profile.supportFragmentManager.fragments.filterIsInstance<SessionsListFragment>().first()
        waitFor("his sessions") { rows(list(sessions)).let { it.size == 1 && it[0].contains("Opening keynote") } }
    }

    @Test
    fun onlineSessionCountsDownToItsRoomAndJoinsIt() {
        val sessions = sessionsOfFirstDay()
        // Switches to the second day, where Sensors under water is listed.
        sessions.viewModel.selectDate(sessions.viewModel.days.value!![1].item)
        val panel = openRow(sessions, "Sensors under water").window.decorView
        // The countdown text must read like 1w 2d 3h 4m, digits before each of w, d, h and m,
        // while Join stays disabled.
        waitFor("the countdown") { texts(panel).any { it.matches(Regex("\\d+w \\d+d \\d+h \\d+m")) } }
        assertEquals(false, views(panel).filterIsInstance<TextView>().first { it.text == "Join" }.isEnabled)

        // The recorded session's Join must become shown and enabled, and a tap starts WebActivity
        // with a url ending in session_id=704.
        val running = openRow(page<OnDemandListFragment>(sessionsHub(1)), "Recorded: harbour safety")
        val join = { views(running.window.decorView).filterIsInstance<TextView>().first { it.text == "Join" } }
        waitFor("the open room") { join().isShown && join().isEnabled }
        join().performClick()
        waitFor("the room") { shadowOf(running).peekNextStartedActivity() != null }
        val room = shadowOf(running).nextStartedActivity
        assertEquals(WebActivity::class.java.name, room.component?.className)
        assertTrue(room.getStringExtra("url")!!.endsWith("sessions/room?session_id=704"))
    }

    /**
     * Every view under this one, itself first, depth-first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Text of every shown TextView under this view, in tree order.
     */
    private fun texts(view: View): List<String> = views(view).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }
}
