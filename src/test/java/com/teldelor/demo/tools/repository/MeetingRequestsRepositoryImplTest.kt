/*
 * Checks under Robolectric that MeetingRequestsRepositoryImpl fetches busy times from a
 * MockWebServer, emits the returned timestamps, and, when a second check is refused, still emits
 * the times from the first answer through a new repository on the same database. ApiRequest is
 * global state, so setUp first clears any event and user interceptors, then points ApiRequest at
 * this server's /api/ base before building the database. tearDown closes the database before
 * stopping the server.
 */
package com.teldelor.demo.tools.repository

import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.ApiRequest
import java.net.InetAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeetingRequestsRepositoryImplTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // no event or user left from an earlier test's sign-in
        ApiRequest.updateEventInterceptor(null)
        ApiRequest.updateUserInterceptor(null)
        // Port 0 lets the system choose a free port; server.url then carries that port into the
        // base handed to configure.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        ApiRequest.configure(server.url("/api/").toString(), "test-agent", null)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        db = AppDatabase(context, 7L, 3L, 42L, "token", true, net.grandcentrix.tray.AppPreferences(context))
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun busyTimesOfTheRequestedPeopleAreFetchedStoredAndEmitted() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"status":true,"times":{"1767261600":true,"1767263400":true}}"""))
        val data = CheckTimeRequestData(listOf(42L), listOf(5L, 6L), 30, "Hall 1")

        val busy = withTimeout(10_000) {
            // first skips empty emissions until the fetched times arrive, and withTimeout turns a
            // hang into a failure after ten seconds.
            MeetingRequestsRepositoryImpl(db).disabledTimes(data).first { it.isNotEmpty() }
        }

        assertEquals(listOf(1767261600L, 1767263400L), busy.sorted())
        val request = server.takeRequest()
        // The id lists are joined by commas, sent encoded as %2C, and the space in the location is
        // sent as %20.
        assertEquals("/api/meetings/check_times?hosts=42&guests=5%2C6&duration=30&location=Hall%201", request.path)
        // A refused check keeps the stored times for the same request.
        server.enqueue(MockResponse().setBody("""{"status":false}"""))
        val cached = withTimeout(10_000) { MeetingRequestsRepositoryImpl(db).disabledTimes(data).first() }
        assertEquals(listOf(1767261600L, 1767263400L), cached.sorted())
    }
}
