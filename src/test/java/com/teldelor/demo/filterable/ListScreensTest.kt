package com.teldelor.demo.filterable

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.products.ProductProfileActivity
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.stubs.server.EventServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListScreensTest {

    private val server = EventServer()

    @Before
    fun setUp() {
        AppDelegate::class.java.getDeclaredField("created").apply { isAccessible = true }.set(null, null)
        server.start()
        shadowOf(ApplicationProvider.getApplicationContext<EPApplication>())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        AppDelegate.getInstance().commonSettings.apiUrl = server.apiUrl
        ApiRequest.configure(server.apiUrl, null, null)
    }

    @After
    fun tearDown() {
        // the signed-in event and user stay in ApiRequest's interceptors: clear them for the tests after this one
        ApiRequest.updateEventInterceptor(null)
        ApiRequest.updateUserInterceptor(null)
        server.shutdown()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        fail("timed out waiting for $what")
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun signedIn(): MainActivity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val events = launch.findViewById<RecyclerView?>(R.id.eventsList).also { waitFor("the events") { it != null && it.childCount > 0 } }
        (0 until events.childCount).map { events.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.eventTitle)?.text == "Harbour Tech Fair 2027" }.performClick()
        waitFor("the sign-in screen") { launch.findViewById<EditText?>(R.id.loginUserEditText) != null }
        launch.findViewById<EditText>(R.id.loginUserEditText).setText("anna@example.org")
        launch.findViewById<EditText>(R.id.loginPasswordEditText).setText("anna-pass")
        launch.findViewById<Button>(R.id.loginButton).performClick()
        waitFor("the main screen") { shadowOf(launch).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
    }

    @Test
    fun exhibitorsAreListedSearchedAndOpened() {
        val main = signedIn()
        val list = main.findViewById<RecyclerView>(R.id.contentListView)
        waitFor("the exhibitors") { texts(list).containsAll(listOf("Nordwind Robotics", "Kelp Sensors", "Lighthouse Software")) }
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ExhibitorsListFragment>().single()
        fragment.viewModel.updateSearchText("kelp")
        waitFor("the search result") { list.childCount == 1 && "Kelp Sensors" in texts(list) }
        list.getChildAt(0).findViewById<View>(R.id.wrapper).performClick()
        assertEquals(ExhibitorProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun productsAreListedAndOpened() {
        val main = signedIn()
        val drawer = main.findViewById<RecyclerView>(R.id.drawerList)
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(drawer)
        waitFor("the menu") { drawer.childCount > 0 }
        (0 until drawer.childCount).map { drawer.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.menuTitle)?.text == "Products" }.performClick()
        waitFor("the products") { main.findViewById<RecyclerView?>(R.id.contentListView)?.let { texts(it).contains("Tide Probe") } == true }
        val list = main.findViewById<RecyclerView>(R.id.contentListView)
        assertEquals(4, list.childCount)
        list.getChildAt(0).findViewById<View>(R.id.wrapper).performClick()
        assertEquals(ProductProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
