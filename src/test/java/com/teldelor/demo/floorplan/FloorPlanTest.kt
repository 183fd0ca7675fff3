package com.teldelor.demo.floorplan

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.floorplan.floorPlanStandard.FloorPlanStandardFragment
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.launch.login.LoginFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.ui.WebAppInterface
import com.teldelor.stubs.server.EventServer
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FloorPlanTest {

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
        throw AssertionError("timed out waiting for $what")
    }

    private fun signIn(): MainActivity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor("the events") { launch.findViewById<RecyclerView?>(R.id.eventsList)?.childCount ?: 0 > 0 }
        launch.findViewById<RecyclerView>(R.id.eventsList).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { it.findViewById<TextView>(R.id.eventTitle)?.text == "Harbour Tech Fair 2027" }.performClick()
        waitFor("the sign-in screen") { launch.supportFragmentManager.findFragmentByTag("LaunchActivity.fragment") is LoginFragment }
        launch.findViewById<EditText>(R.id.loginUserEditText).setText("anna@example.org")
        launch.findViewById<EditText>(R.id.loginPasswordEditText).setText("anna-pass")
        launch.findViewById<Button>(R.id.loginButton).performClick()
        waitFor("the main screen") { shadowOf(launch).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
    }

    /** The drawer's row of a menu entry, scrolled into view. */
    private fun MainActivity.menuRow(title: String): View? {
        val drawer = findViewById<RecyclerView>(R.id.drawerList)
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(drawer)
        for (position in 0 until (drawer.adapter?.itemCount ?: 0)) {
            drawer.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val row = drawer.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (row.findViewById<TextView?>(R.id.menuTitle)?.text == title) return row
        }
        return null
    }

    private fun find(view: View, type: Class<out View>): View? = when {
        type.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun standardFloorPlanFromTheMenuOpensTheTappedHall() {
        val main = signIn()
        waitFor("the floor data") { AppDelegate.instance.sharedPreferences.getString(FloorPlanInfoHelper.TAG_FLOOR_DATA, null) != null }
        waitFor("the menu") { main.menuRow("Floor plan") != null }
        main.menuRow("Floor plan")!!.performClick()
        waitFor("the floor plan") { main.supportFragmentManager.findFragmentById(R.id.container) is FloorPlanStandardFragment }
        waitFor("the page") { find(main.window.decorView, WebView::class.java)?.let { shadowOf(it as WebView).getJavascriptInterface("Android") } != null }
        val page = find(main.window.decorView, WebView::class.java) as WebView
        (shadowOf(page).getJavascriptInterface("Android") as WebAppInterface).tapOnHall("hall_2")
        waitFor("the hall plan") { shadowOf(main).peekNextStartedActivity() != null }
        val hall = Robolectric.buildActivity(HallPlanActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val title = { (hall.findViewById<TextSwitcher>(R.id.pageTitleSwitcher).currentView as TextView).text.toString() }
        waitFor("hall B") { title() == "Hall B" }
    }
}
