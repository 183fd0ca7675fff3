/*
 * Covers the launch path, from event choice through sign-in and data download to the main screen,
 * along with the update prompt, sign-out, a notification link and several deep links.
 * LaunchActivity shows its current step as a fragment tagged "LaunchActivity.fragment", and the
 * tests poll with waitFor until the expected step appears. Started activities are followed by
 * peeking at the intent and then building the next activity from it. The stub server is fresh for
 * each test: it can refuse a route or demand a version, and its recorded calls show what was sent.
 * Results are checked on AppDelegate.instance: event, user, deepLink and stored data.
 */
package com.teldelor.demo.launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DialogChangePasswordLayoutBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.launch.download.DownloadDataFragment
import com.teldelor.demo.launch.eventselect.EventSelectionFragment
import com.teldelor.demo.launch.login.LoginFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.participant.UserProfileFragment
import com.teldelor.demo.participant.dialog.ChangePasswordDialog
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.session.dialogs.SessionDialogFragment
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import com.teldelor.stubs.server.EventServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        SignedIn.freshStart(server)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Null until the first step fragment has been added.
     */
    private fun LaunchActivity.screen() = supportFragmentManager.findFragmentByTag("LaunchActivity.fragment")

    /**
     * Each poll that misses scrolls the list by 200 px, so repeated polls walk down the list. A
     * row only counts once it has a click listener.
     */
    private fun LaunchActivity.pick(event: String) {
        val row = {
            findViewById<RecyclerView?>(R.id.eventsList)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.eventTitle)?.text == event && it.hasOnClickListeners() }
                    ?: run { list.scrollBy(0, 200); null }
            }
        }
        waitFor("the event $event") { screen() is EventSelectionFragment && row() != null }
        row()!!.performClick()
    }

    /**
     * Fills in the form and clicks without waiting for the outcome, so callers wait for what they
     * expect next.
     */
    private fun LaunchActivity.signIn(login: String, password: String) {
        waitFor("the sign-in screen") { screen() is LoginFragment }
        findViewById<EditText>(R.id.loginUserEditText).setText(login)
        findViewById<EditText>(R.id.loginPasswordEditText).setText(password)
        findViewById<Button>(R.id.loginButton).performClick()
    }

    /**
     * Signs the seed user in on Harbour Tech Fair 2027 with the given password.
     */
    private fun startAndSignIn(password: String): LaunchActivity {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        activity.pick("Harbour Tech Fair 2027")
        activity.signIn("anna@example.org", password)
        return activity
    }

    /**
     * Peeks rather than consumes, so signedIn can still take the intent afterwards.
     */
    private fun LaunchActivity.waitForMain() {
        waitFor("the main screen") { shadowOf(this).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(this).peekNextStartedActivity().component?.className)
    }

    private fun signedIn(): MainActivity {
        val launch = startAndSignIn("anna-pass")
        launch.waitForMain()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
    }

    /**
     * findViewsWithText matches text that contains the given string, ignoring case.
     */
    private fun View.shows(text: String) = arrayListOf<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /**
     * Assumes the dialog is an AlertDialog, and the cast fails otherwise.
     */
    private fun DialogFragment.button(which: Int) = (dialog as AlertDialog).getButton(which)

    @Test
    fun firstStartShowsTheEventsList() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor("the events list") { activity.screen() is EventSelectionFragment }
    }

    @Test
    fun seedUserSignsInDownToTheMainScreen() {
        startAndSignIn("anna-pass").waitForMain()
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val activity = startAndSignIn("wrong")
        waitFor("the error") { activity.findViewById<TextView>(R.id.loginMessageText).text.isNotEmpty() }
        // A failed sign-in must not start any activity.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun anotherEventIsChosenBackFromItsSignIn() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        activity.pick("Harbour Tech Fair 2027")
        waitFor("the sign-in screen") { activity.screen() is LoginFragment }
        // Back from the login step returns to the events list.
        activity.onBackPressed()
        activity.pick("Green Energy Forum 2026")
        activity.signIn("anna@example.org", "anna-pass")
        activity.waitForMain()
        // Only the second choice is kept: event 1002 in memory and in the database, and account
        // 201 for the same login.
        assertEquals(1002L, AppDelegate.instance.event?.id)
        assertEquals(201L, AppDelegate.instance.user?.accountId)
        assertEquals(1002L, AppDelegate.instance.dbRoom.getEvent())
    }

    @Test
    fun externalSignInPageResultSignsIn() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        activity.pick("Coastal Design Week 2027")
        // The helper must return true for the login-done URL.
        assertTrue(SignedIn.signInOnTheEventsPage(activity, Uri.parse("https://design.example.org/index/loginAppDone?user_id=301&access_token=tok-dora-301")))
        activity.waitForMain()
        assertEquals(301L, AppDelegate.instance.user?.accountId)
    }

    @Test
    fun refusedDownloadIsRetried() {
        // The first call to sync/common is refused, so the download fails once and the retry then
        // succeeds.
        server.refusedRoute = "sync/common"
        server.refuseNext = 1
        val activity = startAndSignIn("anna-pass")
        // The retry question is the first child fragment of the download step.
        val retry = { (activity.screen() as? DownloadDataFragment)?.childFragmentManager?.fragments?.firstOrNull() as? DialogFragment }
        waitFor("the retry question") { retry()?.dialog?.isShowing == true }
        assertEquals(activity.getString(R.string.some_went_wrong_click), retry()!!.dialog!!.findViewById<TextView>(android.R.id.message).text.toString())
        retry()!!.button(AlertDialog.BUTTON_POSITIVE).performClick()
        activity.waitForMain()
    }

    @Test
    fun olderAppIsAskedToUpdate() {
        // With the server demanding 1.0.1, the launch must show the update dialog.
        server.requiredVersion = "1.0.1"
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val update = { activity.supportFragmentManager.findFragmentByTag("LaunchActivity.dialog.fragment.update") as? DialogFragment }
        waitFor("the update question") { update()?.dialog?.isShowing == true }
        update()!!.button(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the click's work so the store intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("market://details?id=com.teldelor.demo"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun signOutFromTheMenuReturnsToSignIn() {
        val main = signedIn()
        val drawer = main.findViewById<RecyclerView>(R.id.drawerList)
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(drawer)
        // The entry is looked up by its menu title. When it is missing, the poll scrolls the
        // drawer by 200 px and returns false, so waitFor keeps going.
        val row = { (0 until drawer.childCount).map { drawer.getChildAt(it) }.firstOrNull { it.findViewById<TextView?>(R.id.menuTitle)?.text == "Sign out" } }
        waitFor("the sign-out entry") { row() != null || drawer.scrollBy(0, 200).let { false } }
        row()!!.performClick()
        waitFor("the launch screen") { shadowOf(main).peekNextStartedActivity() != null }
        // The user is already cleared when the launch screen is started.
        assertNull(AppDelegate.instance.user)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("the sign-in screen") { launch.screen() is LoginFragment }
    }

    @Test
    fun linkNotificationToTheEventSiteOpensItsScreen() {
        signedIn()
        val tap = LaunchActivity.intentForNotificationLink(ApplicationProvider.getApplicationContext(), 2, "n-2", "https://fair.example.org/exhibitors/kelp-sensors", null)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, tap).setup().get()
        waitFor("the main screen") { shadowOf(launch).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        // The link's exhibitor path ends in the exhibitor profile, which is started from the main
        // screen.
        waitFor("the exhibitor") { shadowOf(main).peekNextStartedActivity()?.component?.className == ExhibitorProfileActivity::class.java.name }
    }

    @Test
    fun activationLinkLeadsToTheForcedPasswordChange() {
        // The login is URL-encoded, and the sign-in field must show it decoded.
        val link = "https://fair.example.org/activation?event_id=1001&token=act-anna-1001&login=anna%40example.org"
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must route a browsable VIEW of this link to LaunchActivity.
        assertEquals(LaunchActivity::class.java.name, ApplicationProvider.getApplicationContext<Context>().packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        val launch = SignedIn.openLink(link)
        waitFor("the sign-in screen") { launch.screen() is LoginFragment }
        assertEquals("anna@example.org", launch.findViewById<EditText>(R.id.loginUserEditText).text.toString())
        val main = SignedIn.mainScreen(launch)
        val dialog = { main.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().firstOrNull { it.isAdded }
            ?.childFragmentManager?.fragments?.filterIsInstance<ChangePasswordDialog>()?.singleOrNull()?.view }
        waitFor("the forced password change") { dialog() != null }
        val form = DataBindingUtil.getBinding<DialogChangePasswordLayoutBinding>(dialog()!!)!!
        form.userProfilePasswordFirst.setText("new-pass-1")
        form.userProfilePasswordSecond.setText("new-pass-2")
        // Idling lets the button state follow the text. Different passwords leave it disabled.
        SignedIn.idle()
        assertFalse(form.changeButtonWrap.isEnabled)
        form.userProfilePasswordSecond.setText("new-pass-1")
        SignedIn.idle()
        form.changeButtonWrap.performClick()
        // Server calls are recorded as strings, so a prefix match checks both the route and the
        // new value.
        waitFor("the new password sent") { server.calls.any { it.startsWith("account/update {key=password, value=new-pass-1") } }
        // The deep link is cleared once it has been handled.
        waitFor("the link done") { AppDelegate.instance.deepLink == null }
    }

    @Test
    fun messageLinkOpensTheMessages() {
        val main = SignedIn.mainScreen(SignedIn.openLink("https://fair.example.org/message?event_id=1001"))
        waitFor("the messages") { main.title == "Messages" }
    }

    @Test
    fun inviteLinkPutsTheSessionIntoMySchedule() {
        val main = SignedIn.mainScreen(SignedIn.openLink("https://fair.example.org/invite?event_id=1001&session=s-703"))
        val detail = { main.supportFragmentManager.fragments.filterIsInstance<SchedulePagerFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<SessionDialogFragment>()?.firstOrNull()?.view }
        waitFor("the session's detail") { detail()?.shows("Sensors under water") == true }
        // The repository is queried on the IO dispatcher, and the test thread blocks until the
        // answer arrives.
        waitFor("the session in my sessions") { runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository?.sessionByUId("s-703")?.isFavorite } == true }
        assertNull(AppDelegate.instance.deepLink)
    }

    @Test
    fun sessionLinkOpensItsProfile() {
        val main = SignedIn.mainScreen(SignedIn.openLink("https://fair.example.org/session?event_id=1001&uid=s-703"))
        waitFor("the session's profile") { shadowOf(main).peekNextStartedActivity()?.component?.className == SessionProfileActivity::class.java.name }
        val profile = Robolectric.buildActivity(SessionProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("the session's title") { profile.window.decorView.shows("Sensors under water") }
    }

    @Test
    fun unknownLinkLeavesTheNormalStart() {
        val launch = SignedIn.openLink("https://fair.example.org/tickets?event_id=1001")
        waitFor("the events list") { launch.screen() is EventSelectionFragment }
        // A link of an unknown kind is dropped, and the normal start shows the events list.
        assertNull(AppDelegate.instance.deepLink)
    }
}
