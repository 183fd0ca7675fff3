package com.teldelor.demo.tools.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticManagerTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private suspend fun <T> waitFor(read: () -> T?): T = withContext(Dispatchers.IO) {
        repeat(400) { read()?.let { return@withContext it }; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    @Test
    fun actionIsStoredWithTheDeviceLocationAndHandedOutOnceForSending() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"status":"success","countryCode":"DE","query":"10.0.0.7"}"""))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val context = ApplicationProvider.getApplicationContext<Application>()
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // already set up by an earlier test in this process
        }
        val url = server.url("/").toString()
        val manager = AnalyticManager(context, "device-1", url, 9, "test-agent", null, url)
        waitFor { manager.ipInfo.value }

        manager.sendAnalytics(AnalyticSourceData(AnalyticAction.View, AnalyticObjectType.Account, "5"))

        val stored = waitFor { manager.repository.info(false).singleOrNull { (it.item as? AnalyticActionItem)?.elementId == "5" } }
        val item = stored.item as AnalyticActionItem
        assertEquals("5", item.elementId)
        assertEquals("DE", item.data.ipCountry)
        assertEquals("10.0.0.7", item.data.ip)
        assertTrue(stored.id in manager.infoForSend().map { it.id })
        assertTrue(manager.infoForSend().none { it.id == stored.id })
    }
}
