/*
 * Tests AnalyticManager and AnalyticWorker against an okhttp MockWebServer bound to the loopback
 * address. The manager first fetches location info from the server, which answers with a country
 * code and an address, and stores each action with that info in its repository. infoForSend hands
 * a stored item out only once. The worker uploads stored actions to /analytics and removes them
 * once the server accepts them. Both tests poll with the local waitFor, since the manager's work
 * finishes on other threads.
 */
package com.teldelor.demo.tools.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.teldelor.demo.tools.analytics.network.AnalyticWorker
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticManagerTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        try {
            WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // already set up by an earlier test in this process
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Calls read on the IO dispatcher up to 400 times, 50 ms apart (about 20 seconds in all), and
     * returns the first non-null value. The sleeps stay off the runBlocking thread.
     */
    private suspend fun <T> waitFor(read: () -> T?): T = withContext(Dispatchers.IO) {
        repeat(400) { read()?.let { return@withContext it }; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    @Test
    fun actionIsStoredWithTheDeviceLocationAndHandedOutOnceForSending() = runBlocking {
        // The single queued response answers the location lookup. Its countryCode and query end up
        // as ipCountry and ip on the stored item.
        server.enqueue(MockResponse().setBody("""{"status":"success","countryCode":"DE","query":"10.0.0.7"}"""))
        // Port 0 lets the system pick a free port. The server's base url is then passed in both of
        // the manager's address parameters.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val url = server.url("/").toString()
        val manager = AnalyticManager(context, "device-1", url, 9, "test-agent", null, url)
        // ipInfo is non-null once the lookup has answered, so the action sent next can carry the
        // location.
        waitFor { manager.ipInfo.value }

        manager.sendAnalytics(AnalyticSourceData(AnalyticAction.View, AnalyticObjectType.Account, "5"))

        val stored = waitFor { manager.repository.info(false).singleOrNull { (it.item as? AnalyticActionItem)?.elementId == "5" } }
        val item = stored.item as AnalyticActionItem
        assertEquals("5", item.elementId)
        assertEquals("DE", item.data.ipCountry)
        assertEquals("10.0.0.7", item.data.ip)
        // Two calls in a row: the item is in the first batch and absent from the second.
        assertTrue(stored.id in manager.infoForSend().map { it.id })
        assertTrue(manager.infoForSend().none { it.id == stored.id })
    }

    @Test
    fun workerSendsTheStoredActionsAndRemovesThemOnceAccepted() = runBlocking {
        // Answers any number of requests by path, with no queue: /analytics gets status true, and
        // every other path gets the location answer.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/analytics")) """{"status":true}""" else """{"status":"success","countryCode":"DE","query":"10.0.0.7"}"""
            )
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val url = server.url("/").toString()
        // a manager of this server in the place of the one made before, which the worker reads
        AnalyticManager.instance = null
        val manager = AnalyticManager(context, "device-1", url, 9, "test-agent", null, url)
        waitFor { manager.ipInfo.value }
        manager.sendAnalytics(AnalyticSourceData(AnalyticAction.View, AnalyticObjectType.Account, "6"))
        val stored = waitFor { manager.repository.info(false).singleOrNull { (it.item as? AnalyticActionItem)?.elementId == "6" } }

        // the worker as WorkManager runs it, with the input data the manager's periodic request gives it
        val worker = TestListenableWorkerBuilder<AnalyticWorker>(context).setInputData(workDataOf("app.id" to 9)).build()
        // doWork runs the worker directly on the test's coroutine and must report success.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // Reads recorded requests until the upload, skipping the location lookup. If nothing
        // arrives within 30 seconds, takeRequest gives null, the sequence ends and first throws.
        val upload = generateSequence { server.takeRequest(30, TimeUnit.SECONDS) }.first { it.path!!.startsWith("/analytics") }
        // The app id 9, given both to the manager and to the worker's input, appears as the app_id
        // query parameter.
        assertEquals("/analytics?app_id=9", upload.path)
        assertTrue(upload.body.readUtf8().contains("\"6\""))
        // Unit.takeIf turns the condition into the non-null value that waitFor needs. The item
        // must be gone from both the false and the true view of the repository.
        waitFor { Unit.takeIf { (manager.repository.info(false) + manager.repository.info(true)).none { it.id == stored.id } } }
    }
}
