/*
 * Opens the "Highlights" custom page of a signed-in session and checks its WebView: the HTML it
 * was given, and a link in it that opens the exhibitors list with filters applied. The SignedIn
 * instance owns the stub server, which is shut down after each test.
 */
package com.teldelor.demo.fragments

import android.net.Uri
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomPageTest {
    /**
     * A new instance for each test, so each test starts its own program and server.
     */
    private val program = SignedIn()

    @After
    fun tearDown() = program.server.shutdown()

    @Test
    fun customPageShowsItsContent() {
        val page = highlights(program.start())
        // The content is checked through the last loadDataWithBaseURL call, so the page is loaded
        // from a string rather than a URL.
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("Find robots in"))
    }

    private fun highlights(main: MainActivity): WebView {
        SignedIn.openMenu(main, "Highlights")
        // The pager adds its FullInfoPageFragment later, so the wait is for that child to have a
        // view.
        val pager = main.supportFragmentManager.fragments.filterIsInstance<BasePagerFragment>().first()
        waitFor("the page") { pager.childFragmentManager.fragments.any { it is FullInfoPageFragment && it.view != null } }
        // The fragment's root view is the WebView itself.
        return pager.childFragmentManager.fragments.first { it is FullInfoPageFragment }.view as WebView
    }

    @Test
    fun hashLinkOpensTheExhibitorsWithItsFilters() {
        val main = program.start()
        // The hash query selects the filters the exhibitor list opens with.
        SignedIn.tap(highlights(main), Uri.parse("https://fair.example.org/exhibitors?hash=robots"))
        val list = { main.findViewById<RecyclerView?>(R.id.contentListView) }
        waitFor("the exhibitors") { main.title == "Exhibitors" && SignedIn.rows(list()).any { "Nordwind Robotics" in it } }
        assertEquals(1, list()!!.childCount) // Kelp Sensors is in another category, Lighthouse Software in Hall B
    }
}
