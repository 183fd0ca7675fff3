/*
 * Robolectric tests of people screens reached from the main menu after signing in against a local
 * EventServer: the activation flow asking for a new photo and matchmaking message, the badge's QR
 * code, recommendations, buyers, starring a participant and swiping matches. The local waitFor
 * keeps advancing the main looper until a condition holds, and call drains the server's record of
 * calls until one for the wanted route turns up, so a test can check exactly what a tap sent.
 */
package com.teldelor.demo.participant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.matching.MatchingListActivity
import com.teldelor.demo.participant.dialog.ChangeBMMessageDialog
import com.teldelor.demo.participant.dialog.ChangePhotoDialog
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.mainScreen
import com.teldelor.demo.session.SignedIn.Companion.openLink
import com.teldelor.demo.session.SignedIn.Companion.openMenu
import com.teldelor.demo.session.SignedIn.Companion.signIn
import com.teldelor.demo.session.SignedIn.Companion.withPassword
import com.teldelor.stubs.server.EventServer
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My profile, badge, recommendations, matchmaking and buyers, each opened from the main menu. */
@RunWith(RobolectricTestRunner::class)
class PeopleScreensTest {

    private val server = EventServer()

    @Before
    fun setUp() {
        SignedIn.freshStart(server)
        // Granted before each test, so camera permission checks in the photo flow find it held.
        shadowOf(ApplicationProvider.getApplicationContext<EPApplication>()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // up to a minute of real time: the background work runs on its own threads
        repeat(1200) {
            // Each round advances the main clock 100 ms, running delayed posts, then sleeps 50 ms
            // so other threads move; after 1200 rounds the test fails naming what it waited for.
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    /** The next call of [route] made to the stand-in, with its form fields. */
    private fun call(route: String): String {
        // Up to 600 polls of 50 ms, idling the main clock between them; entries for other routes
        // are taken and dropped. A match needs the route followed by a space, and the whole entry
        // is returned, such as matching/relevant {account=105, confirmed=true}.
        repeat(600) {
            server.calls.poll(50, TimeUnit.MILLISECONDS)?.let { if (it.startsWith("$route ")) return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError("no call of $route")
    }

    /**
     * Texts of views with this id in the rows now laid out; rows without such a view are skipped.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView?>(id)?.text?.toString() }

    /** Answers the activity [main] started last with [data], as the picker or cropper would. */
    private fun MainActivity.answer(data: Intent) {
        // Takes the pending request for a result off the queue, answers it with RESULT_OK and
        // idles so the result is handled.
        val started = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun activationLinkMakesMeChangeMyPhotoAndMatchmakingMessage() {
        // The activation link with this event and token, then a password sign-in, brings up my
        // profile with the photo dialog over it.
        val main = mainScreen(openLink("https://fair.example.org/activation?event_id=1001&token=act-carla-1001"), withPassword("carla@example.org", "carla-pass"))
        val shown = { main.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().firstOrNull { it.isAdded } }
        waitFor("the photo dialog") { shown()?.childFragmentManager?.fragments?.filterIsInstance<ChangePhotoDialog>()?.singleOrNull()?.view != null }
        val profile = shown()!!
        waitFor("my name") { main.findViewById<TextView>(R.id.personTitle)?.text?.toString() == "Carla Ruiz" }

        val photo = profile.childFragmentManager.fragments.filterIsInstance<ChangePhotoDialog>().single()
        photo.requireView().findViewById<View>(R.id.uploadButtonWrap).performClick()
        // A 40 by 30 PNG written to the cache is returned as the picked image.
        val picked = File(main.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        main.answer(Intent().setData(Uri.fromFile(picked)))
        // peek leaves the crop request queued, so the next answer consumes it with the cropper's
        // own result.
        val crop = shadowOf(main).peekNextStartedActivityForResult().intent
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        main.answer(shadowOf(cropper).resultIntent)
        // Only the route before the first space is compared.
        assertEquals("account/image", call("account/image").substringBefore(' '))

        waitFor("the message dialog") { profile.childFragmentManager.fragments.any { it is ChangeBMMessageDialog } }
        val message = profile.childFragmentManager.fragments.filterIsInstance<ChangeBMMessageDialog>().single()
        waitFor("the photo dialog to close") { !photo.isAdded }
        message.requireView().findViewById<EditText>(R.id.userProfileMessage).setText("Looking for sensor partners")
        // A second of main-clock time passes before the tap, as the change-password test does for
        // its throttled button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        message.requireView().findViewById<View>(R.id.sendButtonWrap).performClick()
        // The entry is cut at ", id", so the check covers route, key and value but not what
        // follows.
        assertEquals("account/update {key=bm, value=Looking for sensor partners}", call("account/update").substringBefore(", id"))
        waitFor("the message dialog to close") { !message.isAdded }
    }

    @Test
    fun myBadgeShowsItsQrCode() {
        val main = signIn()
        openMenu(main, "My badge")
        // The QR drawable is awaited before the badge name is checked.
        waitFor("the badge's QR code") { main.findViewById<ImageView?>(R.id.qrCode)?.drawable != null }
        assertEquals("Exhibitor badge", main.findViewById<TextView>(R.id.badgeName).text.toString())
    }

    @Test
    fun recommendationsAreListed() {
        val main = signIn()
        openMenu(main, "Recommended")
        val list = { main.findViewById<RecyclerView?>(R.id.recommendationsList) }
        // Both names must be present, in any order, among any others.
        waitFor("the recommendations") { list()?.texts(android.R.id.text1)?.containsAll(listOf("Eva Lind", "Carla Ruiz")) == true }
    }

    @Test
    fun buyersAreListed() {
        // Signs in as a different user; the list must hold Anna Berg alone.
        val main = signIn(signIn = withPassword("ben@example.org", "ben-pass"))
        openMenu(main, "Buyers")
        waitFor("the buyers") { main.findViewById<RecyclerView?>(R.id.contentListView)?.texts(R.id.personTitle) == listOf("Anna Berg") }
    }

    @Test
    fun starredPersonIsSentAndShownStarred() {
        val main = signIn()
        openMenu(main, "Participants")
        val list = { main.findViewById<RecyclerView?>(R.id.contentListView) }
        // Looked up again on each call, as the row may be rebound; first throws when no row shows
        // Carla Ruiz.
        val eva = { (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { it.findViewById<TextView>(R.id.personTitle).text == "Carla Ruiz" } }
        waitFor("the participants") { list()?.texts(R.id.personTitle)?.contains("Carla Ruiz") == true }
        eva().findViewById<View>(R.id.personFavorite).performClick()
        assertEquals("favorite", call("favorite").substringBefore(' '))
        waitFor("the star") { eva().findViewById<View>(R.id.personFavorite).isActivated }
    }

    @Test
    fun swipedMatchIsSentAndListedInMyMatches() {
        val main = signIn()
        openMenu(main, "Matchmaking")
        val cards = { main.findViewById<RecyclerView?>(R.id.tinderSwipeView) }
        // Eva Lind is the first card, so confirming sends account 105 with confirmed=true and
        // rejecting the next sends account 103 with confirmed=false.
        waitFor("the first card") { cards()?.texts(R.id.matchTitle)?.firstOrNull() == "Eva Lind" }
        main.findViewById<View>(R.id.tinderConfirmButton).performClick()
        assertEquals("matching/relevant {account=105, confirmed=true}", call("matching/relevant"))
        main.findViewById<View>(R.id.tinderRejectButton).performClick()
        assertEquals("matching/relevant {account=103, confirmed=false}", call("matching/relevant"))

        // my matches are read from the stored suggestions: wait until the confirmed one is stored as a favourite
        val dao = AppDelegate.instance.dbRoom.userBMDao()
        waitFor("Eva Lind stored as a match") {
            runBlocking(Dispatchers.IO) { dao.bmAccounts() }.any { it.account?.title == "Eva Lind" && it.account?.isFavorite == true }
        }
        main.findViewById<View>(R.id.showMyMatchesWrap).performClick()
        // The intent the tap started builds the matches activity, which must list only Eva Lind.
        val matches = Robolectric.buildActivity(MatchingListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("my matches") { matches.findViewById<RecyclerView>(R.id.matchingList).texts(R.id.matchTitle) == listOf("Eva Lind") }
    }
}
