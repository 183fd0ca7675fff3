package com.teldelor.demo.participant.list

import android.Manifest
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.launch.login.LoginFragment
import com.teldelor.demo.main.MainActivity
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
class PersonsListTest {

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
    fun tearDown() = server.shutdown()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        fail("timed out waiting for $what")
    }

    private fun RecyclerView.titles() = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView?>(R.id.personTitle)?.text?.toString() }

    @Test
    fun participantsAreListedFilteredAndOpened() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val events = launch.findViewById<RecyclerView?>(R.id.eventsList)
        waitFor("the events") { (events?.childCount ?: 0) > 0 }
        (0 until events.childCount).map { events.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.eventTitle)?.text == "Harbour Tech Fair 2027" }.performClick()
        waitFor("the sign-in screen") { launch.supportFragmentManager.findFragmentByTag("LaunchActivity.fragment") is LoginFragment }
        launch.findViewById<EditText>(R.id.loginUserEditText).setText("anna@example.org")
        launch.findViewById<EditText>(R.id.loginPasswordEditText).setText("anna-pass")
        launch.findViewById<Button>(R.id.loginButton).performClick()
        waitFor("the main screen") { shadowOf(launch).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()

        val drawer = main.findViewById<RecyclerView>(R.id.drawerList)
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(drawer)
        waitFor("the menu") { drawer.childCount > 0 }
        (0 until drawer.childCount).map { drawer.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.menuTitle)?.text == "Participants" }.performClick()
        val list = { main.findViewById<RecyclerView?>(R.id.contentListView) }
        waitFor("the participants") { list()?.titles()?.contains("Eva Lind") == true }

        (shadowOf(main).optionsMenu.findItem(R.id.searchMenuItem).actionView as SearchView).setQuery("kelp", false)
        waitFor("the search") { list()!!.titles() == listOf("Eva Lind") }

        list()!!.getChildAt(0).performClick()
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(EditContactActivity::class.java.name, profile.component?.className)
        val person = Robolectric.buildActivity(EditContactActivity::class.java, profile).setup().get()
        waitFor("the profile") { person.findViewById<TextView>(R.id.toolbar_person_title).text == "Eva Lind" }
    }
}
