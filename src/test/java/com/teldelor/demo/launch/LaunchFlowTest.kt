package com.teldelor.demo.launch

import android.Manifest
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.eventselect.EventSelectionFragment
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
class LaunchFlowTest {

    private val server = EventServer()

    @Before
    fun setUp() {
        // each test is a new start of the program: no delegate left from an earlier test's application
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

    private fun LaunchActivity.screen() = supportFragmentManager.findFragmentByTag("LaunchActivity.fragment")

    private fun startAndSignIn(password: String): LaunchActivity {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor("the events list") { activity.screen() is EventSelectionFragment }
        val list = activity.findViewById<RecyclerView>(R.id.eventsList)
        waitFor("the events") {
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.eventTitle)?.text == "Harbour Tech Fair 2027" }
        }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.eventTitle)?.text == "Harbour Tech Fair 2027" }.performClick()
        waitFor("the sign-in screen") { activity.screen() is LoginFragment }
        activity.findViewById<EditText>(R.id.loginUserEditText).setText("anna@example.org")
        activity.findViewById<EditText>(R.id.loginPasswordEditText).setText(password)
        activity.findViewById<Button>(R.id.loginButton).performClick()
        return activity
    }

    @Test
    fun firstStartShowsTheEventsList() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor("the events list") { activity.screen() is EventSelectionFragment }
    }

    @Test
    fun seedUserSignsInDownToTheMainScreen() {
        val activity = startAndSignIn("anna-pass")
        waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val activity = startAndSignIn("wrong")
        waitFor("the error") { activity.findViewById<TextView>(R.id.loginMessageText).text.isNotEmpty() }
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }
}
