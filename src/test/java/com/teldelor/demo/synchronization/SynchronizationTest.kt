/*
 * Runs the synchronization against a local EventServer and checks what lands in a fresh
 * AppDatabase by counting rows with raw SQL. One test goes through SynchroManager and WorkManager.
 * The other two call Synchronization.startBGSynchro directly and read the first state from its
 * progress flow. SynchroManager.source is shared state, so tearDown resets it before it closes the
 * database and stops the server.
 */
package com.teldelor.demo.synchronization

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.teldelor.demo.tools.SynchroState
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.stubs.server.EventServer
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import net.grandcentrix.tray.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SynchronizationTest {

    private val server = EventServer()
    private lateinit var apiUrl: String
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // start returns the base address that the tests hand to the synchronization and to
        // ApiRequest.
        apiUrl = server.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The same event id 1001, user id 101 and token are given to ApiRequest's interceptors in
        // nextSynchroBringsOnlyRowsChangedSince.
        db = AppDatabase(context, 1001L, 1L, 101L, "tok-anna-101", false, AppPreferences(context))
    }

    @After
    fun tearDown() {
        SynchroManager.source = null
        db.close()
        server.shutdown()
    }

    /**
     * The table name is quoted with backticks. COUNT(*) always returns one row, so an empty table
     * gives 0.
     */
    private fun count(table: String): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun oneTimeSynchroFillsEventAndUserTables() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        try {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        } catch (e: IllegalStateException) {
            // already set up by an earlier test in this process
        }
        // source is given a factory that builds a Source on this test's database and server
        // address.
        SynchroManager.source = { SynchroManager.Source(db, apiUrl, null) }

        SynchroManager.getInstance().startSynchroOneTime()

        // Polls for up to 20 seconds, idling the main looper between checks, until user_meeting
        // has a row. If the deadline passes, the loop just stops and the assertions report the
        // counts.
        val deadline = System.currentTimeMillis() + 20_000
        while (count("user_meeting") == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(3, count("exhibitor"))
        assertEquals(4, count("session"))
        assertEquals(7, count("visitor"))
        assertEquals(3, count("stand"))
        assertEquals(2, count("user_meeting"))
        assertEquals(2, count("user_message"))
    }

    @Test
    fun refusedSynchroSucceedsOnRetry() = runBlocking {
        // With refuseNext set to 1, the first run reports TryToRepeat and stores no exhibitor. A
        // second Synchronization on the same database then finishes and stores all three.
        server.refuseNext = 1
        val first = Synchronization(ApplicationProvider.getApplicationContext(), db, apiUrl, null)
        // startBGSynchro returns true even for the refused run, so the outcome is read from the
        // progress flow instead.
        assertTrue(first.startBGSynchro())
        assertEquals(SynchroState.TryToRepeat, first.getProgressState().first())
        assertEquals(0, count("exhibitor"))

        val retry = Synchronization(ApplicationProvider.getApplicationContext(), db, apiUrl, null)
        assertTrue(retry.startBGSynchro())
        assertEquals(SynchroState.Finish, retry.getProgressState().first())
        assertEquals(3, count("exhibitor"))
    }

    @Test
    fun nextSynchroBringsOnlyRowsChangedSince() = runBlocking {
        Synchronization(ApplicationProvider.getApplicationContext(), db, apiUrl, null).startBGSynchro()
        // Deleting exhibitor 503 locally shows that the next run brings only changes: the
        // exhibitor count ends at 2 of the 3, so the deleted row is not downloaded again.
        db.openHelper.writableDatabase.execSQL("DELETE FROM exhibitor WHERE id = 503")
        // ApiRequest is given the event and the user by hand so the meeting can be created on the
        // server between the two runs. Both interceptors are cleared again before the next run.
        ApiRequest.configure(apiUrl, null, null)
        ApiRequest.updateEventInterceptor(Event(id = 1001, placeId = 1))
        ApiRequest.updateUserInterceptor(User(User.UserJson(id = 101, token = "tok-anna-101"), null, 1001))
        // The new meeting is a server-side change made after the first run, so user_meeting goes
        // from 2 to 3 on the next run.
        val created = ApiMeetingRepository().create(1804760000, "101", "105", "Tide Probe demo", "", "Stand A-205", 30, emptyList(), emptyList(), emptyList())
        ApiRequest.updateUserInterceptor(null)
        ApiRequest.updateEventInterceptor(null)

        val next = Synchronization(ApplicationProvider.getApplicationContext(), db, apiUrl, null)
        next.startBGSynchro()

        assertEquals(SynchroState.Finish, next.getProgressState().first())
        assertEquals(true, created.data?.status)
        assertEquals(3, count("user_meeting"))
        assertEquals(2, count("exhibitor"))
    }
}
