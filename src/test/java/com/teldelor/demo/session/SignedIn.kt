package com.teldelor.demo.session

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.launch.login.ExternalLoginFragment
import com.teldelor.demo.launch.login.LoginFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.stubs.server.EventServer
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The program started afresh against the server stand-in, Anna signed in, down to the main screen. */
class SignedIn {
    val server = EventServer()

    fun start(): MainActivity {
        freshStart(server)
        return signIn()
    }

    companion object {
        /**
         * A new start of the program against [server]: no delegate left from an earlier test's application,
         * the storage permissions granted, the app pointed at the server.
         */
        fun freshStart(server: EventServer) {
            AppDelegate::class.java.getDeclaredField("created").apply { isAccessible = true }.set(null, null)
            server.start()
            shadowOf(ApplicationProvider.getApplicationContext<EPApplication>())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            AppDelegate.getInstance().commonSettings.apiUrl = server.apiUrl
            ApiRequest.configure(server.apiUrl, null, null)
        }

        /** The sign-in form filled in with [login] and [password] (Anna's by default) and sent. */
        fun withPassword(login: String = "anna@example.org", password: String = "anna-pass"): (LaunchActivity) -> Unit = { launch ->
            waitFor("the sign-in screen") { launch.supportFragmentManager.findFragmentByTag("LaunchActivity.fragment") is LoginFragment }
            launch.findViewById<EditText>(R.id.loginUserEditText).setText(login)
            launch.findViewById<EditText>(R.id.loginPasswordEditText).setText(password)
            launch.findViewById<Button>(R.id.loginButton).performClick()
        }

        /** A new LaunchActivity down to the main screen: [event] picked from the events list, then signed in by [signIn]. */
        fun signIn(event: String = "Harbour Tech Fair 2027", signIn: (LaunchActivity) -> Unit = withPassword()): MainActivity {
            val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            val rows = { launch.findViewById<RecyclerView?>(R.id.eventsList)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty() }
            waitFor("the events") { rows().any { it.hasOnClickListeners() } }
            rows().first { it.findViewById<TextView>(R.id.eventTitle)?.text == event }.performClick()
            return mainScreen(launch, signIn)
        }

        /** A new LaunchActivity started by [link] opened from outside the program (a VIEW intent). */
        fun openLink(link: String): LaunchActivity =
            Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

        /** [launch] signed in by [signIn], down to the main screen. */
        fun mainScreen(launch: LaunchActivity, signIn: (LaunchActivity) -> Unit = withPassword()): MainActivity {
            signIn(launch)
            waitFor("the main screen") { shadowOf(launch).peekNextStartedActivity() != null }
            return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        }

        /** The exhibitor's profile as the program opens it by its slug (from a link or a plan's stand). */
        fun exhibitorProfile(main: MainActivity, slug: String): ExhibitorProfileActivity {
            ExhibitorProfileActivity.showExhibitorProfileBySlug(main, slug)
            waitFor("the profile of $slug") { shadowOf(main).peekNextStartedActivity() != null }
            return Robolectric.buildActivity(ExhibitorProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        }

        /** Opens the menu entry [title] from the drawer, scrolled to it, and waits for its screen to be shown. */
        fun openMenu(main: MainActivity, title: String) {
            val drawer = main.findViewById<RecyclerView>(R.id.drawerList)
            main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(drawer)
            val row = { (0 until drawer.childCount).map { drawer.getChildAt(it) }.firstOrNull { it.findViewById<TextView?>(R.id.menuTitle)?.text == title } }
            waitFor("the menu entry $title") { row() != null || drawer.scrollBy(0, 200).let { false } }
            row()!!.performClick()
            waitFor("the screen of $title") { main.title == title }
            main.supportFragmentManager.executePendingTransactions()
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        /** Idles the main looper until [condition] holds; the bound is generous for a slow CI machine. */
        fun waitFor(what: String, condition: () -> Boolean) {
            val deadline = System.nanoTime() + Duration.ofSeconds(60).toNanos()
            while (!condition()) {
                if (System.nanoTime() > deadline) fail("timed out waiting for $what")
                idle()
                Thread.sleep(5)
            }
        }

        /** Signs in on the event's own sign-in page: the page reaches [done], the address it ends on once signed in. */
        fun signInOnTheEventsPage(launch: LaunchActivity, done: Uri): Boolean {
            val screen = { launch.supportFragmentManager.findFragmentByTag("LaunchActivity.fragment") }
            waitFor("the sign-in page") { (screen() as? ExternalLoginFragment)?.view != null }
            return tap(screen()!!.requireView().findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView, done)
        }

        /** A link in [page] followed (tapped, or reached by a redirect): true when the app takes it over. */
        fun tap(page: WebView, link: Uri): Boolean {
            return page.webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
                override fun getUrl() = link
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
        }

        /** The texts a list shows, one a row. */
        fun rows(list: RecyclerView?): List<String> = list?.let { (0 until it.childCount).map { i -> texts(it.getChildAt(i)) } }.orEmpty()

        private fun texts(view: android.view.View): String = when (view) {
            is android.view.ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }.trim()
            is TextView -> view.text.toString()
            else -> ""
        }
    }
}
