/*
 * Checks that LinkHashRepository, given a custom menu page whose HTML holds links, stores in the
 * link_hash table one row per filter behind a link's hash. Of the three links, only the one on the
 * configured site that has a hash query is expected to yield rows. The link to another site and
 * the one without a hash give none. Storing happens off the test thread, so the test polls the
 * table for up to ten seconds, then cancels the repository's scope before asserting.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.teldelor.demo.models.menu.CustomBlockMenuDescription
import com.teldelor.demo.models.menu.CustomBlockMenuItem
import com.teldelor.demo.models.menu.Section
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.stubs.server.EventServer
import kotlinx.coroutines.cancel
import net.grandcentrix.tray.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkHashRepositoryTest {

    private val server = EventServer()
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        ApiRequest.configure(server.start(), "test-agent", null)
        val context = ApplicationProvider.getApplicationContext<Application>()
        db = AppDatabase(context, 1001L, 1L, 101L, "tok-anna-101", false, AppPreferences(context))
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Reads the rows in id order and decodes each filter column from the JSON it is stored as;
     * generateSequence stops at the first null, which comes after the last row.
     */
    private fun stored(): List<Pair<String?, QueryFilter>> =
        db.openHelper.readableDatabase.query("SELECT hash, filter FROM link_hash ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to Gson().fromJson(c.getString(1), QueryFilter::class.java) else null }.toList()
        }

    @Test
    fun filterLinksInTheCustomPagesAreStoredWithTheirFilters() {
        val page = CustomBlockMenuDescription("About", """<p>See <a href="https://fair.example.org/exhibitors?hash=robots">robots</a>,
            <a href="https://elsewhere.example.org/sessions?hash=keynotes">not ours</a> and <a href="https://fair.example.org/about">no hash</a>.</p>""")
        val menu = listOf(Section("Info", listOf(CustomBlockMenuItem(id = 5, info = listOf(page)))))
        val repository = LinkHashRepository(db, "https://fair.example.org/")
        repository.parseCustomBlockMenu(menu, ApplicationProvider.getApplicationContext(), null)

        val deadline = System.currentTimeMillis() + 10_000
        while (stored().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        repository.cancel()
        // The single hash robots is expected to give two rows, exhibitor category 1 first and hall
        // 1 second.
        assertEquals(listOf("robots" to QueryFilter.ExhibitorCategory(1), "robots" to QueryFilter.Hall(1)), stored())
    }
}
