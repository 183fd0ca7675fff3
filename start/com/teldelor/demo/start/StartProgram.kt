/*
 * Drives the whole app under Robolectric against a local EventServer and prints the visible text
 * of each screen it reaches. start points the app's singletons at the server, picks an event in
 * LaunchActivity and signs in. It then starts MainActivity from the intent sign-in produced and
 * opens each drawer entry in turn. waitFor and show advance the main looper by hand, because
 * posted UI work runs only when the test thread idles it. texts walks the view tree for shown,
 * non-blank text.
 */
package com.teldelor.demo.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.Uri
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
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.launch.login.LoginFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.socket.WSSocketApiService
import com.teldelor.stubs.server.EventServer
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (see the README): the server stand-in on 127.0.0.1, LaunchActivity under Robolectric, the
 * event chosen, a seed user signed in (-Dstart.user, -Dstart.password) down to the main screen, then each entry
 * of its menu opened; it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    /**
     * Polls at most 600 times, each time running 100 ms of main-looper time plus a 5 ms real sleep
     * for background threads, so about a minute of looper time passes before it throws.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        error("timed out waiting for $what")
    }

    /**
     * A hidden view yields nothing, and so does its whole subtree; views that are neither groups
     * nor text views yield nothing either.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    private fun show(activity: Activity, screen: String) {
        val content = activity.findViewById<View>(R.id.container) ?: activity.window.decorView
        // A screen fills in from the database and the server: it is printed once its text stays the same
        // for a second (a web page shows no text views).
        var shown: List<String>? = null
        for (second in 1..20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(200)
            val now = texts(content)
            // Stops when two reads in a row match and are not empty; an empty screen is accepted
            // only after second 5. Example: reads of [], [], [A] and [A] stop at second 4. After
            // 20 seconds the screen is printed as it is.
            if (now == shown && (now.isNotEmpty() || second > 5)) break
            shown = now
        }
        println("== $screen: ${activity.title}\n   " + texts(content).joinToString(" | "))
    }

    @Test
    fun start() {
        val server = EventServer()
        server.start()
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // the analytics are made once, with the first delegate: made again for the stand-in, the next delegate keeps them
        AnalyticManager.instance = null
        AppDelegate.getInstance().let { AnalyticManager(ApplicationProvider.getApplicationContext(), it.deviceUID, server.apiUrl, it.commonSettings.appId, AppDelegate.UserAgent, it, server.ipUrl) }
        // Sets AppDelegate's private static created to null by reflection before the next
        // getInstance call, whose settings then receive the server's api url.
        AppDelegate::class.java.getDeclaredField("created").apply { isAccessible = true }.set(null, null)
        AppDelegate.getInstance().commonSettings.apiUrl = server.apiUrl
        ApiRequest.configure(server.apiUrl, null, null)
        WSSocketApiService.socketUri = Uri.parse(server.socketUrl)
        try {
            val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            val events = launch.findViewById<RecyclerView?>(R.id.eventsList).also { waitFor("the events list") { it?.isShown == true } }
            waitFor("the events") { events.childCount > 0 }
            show(launch, "events")
            (0 until events.childCount).map { events.getChildAt(it) }.first { it.hasOnClickListeners() }.performClick()
            waitFor("the sign-in screen") { launch.supportFragmentManager.findFragmentByTag("LaunchActivity.fragment") is LoginFragment }
            show(launch, "sign in")
            launch.findViewById<EditText>(R.id.loginUserEditText).setText(System.getProperty("start.user", "anna@example.org"))
            launch.findViewById<EditText>(R.id.loginPasswordEditText).setText(System.getProperty("start.password", "anna-pass"))
            launch.findViewById<Button>(R.id.loginButton).performClick()
            waitFor("the main screen") { shadowOf(launch).peekNextStartedActivity() != null || launch.findViewById<TextView>(R.id.loginMessageText)?.text?.isNotEmpty() == true }
            // peekNextStartedActivity left the intent queued and nextStartedActivity takes it.
            // With no intent, the refusal is printed and the test returns without failing.
            val intent = shadowOf(launch).nextStartedActivity ?: return show(launch, "sign in refused")
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            show(main, "main screen")
            val drawer = main.findViewById<RecyclerView>(R.id.drawerList)
            main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(drawer)
            waitFor("the menu") { drawer.childCount > 0 }
            for (position in 0 until drawer.adapter!!.itemCount) {
                // Scrolling and then idling binds the row, so findViewHolderForAdapterPosition can
                // return it; an unbound row is skipped.
                drawer.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                val row = drawer.findViewHolderForAdapterPosition(position)?.itemView ?: continue
                val title = row.findViewById<TextView?>(R.id.menuTitle)?.text ?: continue
                // Skips the entry for the screen already shown, whose title equals the activity's,
                // and sign-out, so the run stays signed in.
                if (title == main.title || title.toString().contains("Sign out", ignoreCase = true)) continue
                val screen = main.supportFragmentManager.findFragmentById(R.id.container)
                row.performClick()
                // Compared by identity: the click has taken effect once the container holds a
                // different fragment instance from the one before it.
                waitFor("the screen of $title") { main.supportFragmentManager.findFragmentById(R.id.container) !== screen }
                show(main, "menu: $title")
                main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(drawer)
            }
        } finally {
            // The server is shut down in finally, so it stops even when a wait times out.
            server.shutdown()
        }
    }
}
