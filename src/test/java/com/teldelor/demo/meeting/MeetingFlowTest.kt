/*
 * Drives the meeting screens through Robolectric against a local EventServer, polling with waitFor
 * until the screen, a started intent, a recorded request or the database shows each result. Most
 * tests go through openMeeting, which reads the meeting from the app's database and builds the
 * profile activity from the intent the main activity started. The tests then click buttons and
 * check the status text. Screens started for a result, the check-in scanner and the reschedule
 * form, are answered by the test itself through receiveResult. chooseTimeAndSend walks the request
 * form's pages in the order the form enables them.
 */
package com.teldelor.demo.meeting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.meeting.profile.MeetingProfileActivity
import com.teldelor.demo.meeting.ratings.MeetingRatingDialogFragment
import com.teldelor.demo.meeting.request.MeetingRequestActivity
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.signIn
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.request.socket.WSSocketApiService
import com.teldelor.stubs.server.EventServer
import com.google.android.gms.vision.barcode.Barcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Meeting jobs as Anna (host of 801, guest of 802), from the meeting's profile as the schedule opens it. */
@RunWith(RobolectricTestRunner::class)
class MeetingFlowTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own server, which
     * tearDown shuts down.
     */
    private val server = EventServer()

    @Before
    fun setUp() {
        SignedIn.freshStart(server)
        // Set before any test signs in, so every screen that opens the socket connects to this
        // server.
        WSSocketApiService.socketUri = Uri.parse(server.socketUrl)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Blocks the test thread on the IO dispatcher until the repository's detail flow first emits,
     * asks the main activity to show that meeting, and builds the profile from the intent this
     * started. It returns only once the title is bound, so callers can read status and buttons at
     * once. The id must already be in the database after signIn.
     */
    private fun openMeeting(main: MainActivity, id: Long): MeetingProfileActivity {
        val meeting = runBlocking { withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.meetingDetailFlow(id).first() } }
        // showMeetingProfile is an extension declared in MeetingProfileActivity's companion, so it
        // can only be called inside this with block.
        with(MeetingProfileActivity) { main.showMeetingProfile(meeting) }
        // nextStartedActivity takes the intent off the main activity's queue, so each call sees
        // only intents started since the last one.
        val activity = Robolectric.buildActivity(MeetingProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("meeting $id") { activity.findViewById<TextView>(R.id.meetingTitle).text.isNotEmpty() }
        return activity
    }

    /**
     * Returns the status as shown, so tests compare it with the localized status strings.
     */
    private fun MeetingProfileActivity.status() = findViewById<TextView>(R.id.meetingStatusText).text.toString()

    @Test
    fun guestConfirmsAPendingMeeting() {
        val activity = openMeeting(signIn(), 802)
        assertEquals(activity.getString(R.string.meeting_status_pending), activity.status())
        activity.findViewById<android.view.View>(R.id.meetingConfirmButton).performClick()
        // The status changes only after the confirm round trip, hence a poll rather than a direct
        // assert.
        waitFor("the confirmed status") { activity.status() == activity.getString(R.string.meeting_status_confirmed) }
    }

    @Test
    fun confirmedOnlineMeetingCountsDownAndOpensTheDemoRoom() {
        val activity = openMeeting(signIn(), 802)
        // The countdown shows only for a confirmed meeting, so the test confirms first.
        activity.findViewById<android.view.View>(R.id.meetingConfirmButton).performClick()
        waitFor("the countdown") { activity.findViewById<android.view.View>(R.id.meetingCountdownWrap).visibility == android.view.View.VISIBLE }
        assertEquals(false, activity.findViewById<android.view.View>(R.id.meetingJoinRoomButton).isEnabled)
        activity.findViewById<android.view.View>(R.id.meetingJoinDemoRoomButton).performClick()
        // Only the started intent is checked; the WebActivity is never built.
        val room = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, room.component?.className)
        assertTrue(room.getStringExtra("url")!!.endsWith("meetings/room?meeting_id=802"))
    }

    @Test
    fun guestOpensTheHostsProfile() {
        val activity = openMeeting(signIn(), 802)
        // In meeting 802 the guestWrap row leads to the host's speaker profile, which is built
        // from the intent it started.
        activity.findViewById<android.view.View>(R.id.guestWrap).performClick()
        val speaker = Robolectric.buildActivity(SpeakerProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor("the host's profile") { speaker.findViewById<TextView>(R.id.speakerTitle).text == "Carla Ruiz" }
    }

    @Test
    fun hostCancelsWithAReason() {
        val activity = openMeeting(signIn(), 801)
        activity.findViewById<android.view.View>(R.id.meetingCancelButton).performClick()
        // DialogFragment.show commits its transaction asynchronously, so the main looper is idled
        // first; without it the tag lookup returns null and the cast fails.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("MeetingProfileActivity.dialog") as DialogFragment).dialog as AlertDialog
        // The reason goes into the first EditText in the dialog's window.
        findEdit(dialog.window!!.decorView)!!.setText("Stand closed")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the cancelled status") { activity.status() == activity.getString(R.string.meeting_status_cancelled) }
    }

    @Test
    fun ratingIsSavedWithItsLikeValue() {
        val main = signIn()
        MeetingRatingDialogFragment.newInstance(801).show(main.supportFragmentManager, "rating")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("rating") as DialogFragment
        // The checks below rely on the dialog's child order: the first child is the person picker
        // and the last is the send button.
        val root = dialog.requireView() as android.view.ViewGroup
        // The person picker hides once the meeting's stored rating is loaded (a visitor rates only himself).
        waitFor("the rating") { root.getChildAt(0).visibility == android.view.View.GONE }
        findEdit(root)!!.setText("Good talk")
        (root.getChildAt(root.childCount - 1) as Button).performClick()
        // A var captured by the waitFor lambda, so the poll can fill it.
        var sent: okhttp3.mockwebserver.RecordedRequest? = null
        waitFor("the rating sent") { sent = server.takeRequest("meetings/rate", 0); sent != null }
        // The body is form-encoded, so the notes value runs to the next '&' and is URL-decoded.
        // For example, "notes=Good+talk&..." gives "Good+talk", which decodes to "Good talk". A
        // missing field gives null and fails the assert.
        assertEquals("Good talk", Regex("notes=([^&]*)").find(sent!!.body.readUtf8())?.groupValues?.get(1)?.let { java.net.URLDecoder.decode(it, "UTF-8") })
        // The dialog removes itself after a successful save, so the tag lookup turns null.
        waitFor("the dialog closed") { main.supportFragmentManager.findFragmentByTag("rating") == null }
        val stored = runBlocking { withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.meetingRating(801).first() } }
        // single() fails unless exactly one rating entry was stored locally.
        assertEquals("Good talk", stored!!.ratings!!.single().notes)
    }

    @Test
    fun checkInTakesTheGuestsBadgeAndRefusesAWrongCode() {
        val activity = openMeeting(signIn(), 801)
        // A code the server does not accept must open the error dialog.
        scan(activity, "000000")
        waitFor("the refusal") { activity.supportFragmentManager.findFragmentByTag("MeetingProfileActivity.error_dialog") != null }
        scan(activity, "900102")
        // The expected text is the success template with the account name filled into its
        // placeholder.
        val success = activity.getString(R.string.success_meeting_checked_account).format("Nordwind Robotics")
        waitFor("Ben (Nordwind Robotics' account) checked in") { texts(activity.window.decorView).contains(success) }
    }

    @Test
    fun requestAMeetingWithAPerson() {
        val main = signIn()
        // !! fails the test if account 102 is not in the database after signIn.
        val ben = runBlocking { withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.account(102) } }!!
        with(MeetingRequestActivity) { main.startMeetingRequest(ben) }
        val request = Robolectric.buildActivity(MeetingRequestActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Counted after the form is built but before sending, so the expected increase of one can
        // only come from the send.
        val before = meetingCount()
        chooseTimeAndSend(request, "Crate Runner demo")
        waitFor("the meeting stored") { meetingCount() == before + 1 }
    }

    @Test
    fun meetingIsRequestedFromAnExhibitorsProfile() {
        val main = signIn()
        val profile = SignedIn.exhibitorProfile(main, "kelp-sensors")
        // isShown is true only once the container and all its ancestors are visible.
        waitFor("the meet button") { profile.findViewById<View>(R.id.meetingBtnContainer).isShown }
        profile.findViewById<View>(R.id.meetingBtnContainer).performClick()
        val request = Robolectric.buildActivity(MeetingRequestActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val before = meetingCount()
        chooseTimeAndSend(request, "Sensors for the quay")
        waitFor("the meeting stored") { meetingCount() == before + 1 }
    }

    @Test
    fun hostReschedulesAMeeting() {
        val profile = openMeeting(signIn(), 801)
        profile.findViewById<android.view.View>(R.id.meetingRescheduleButton).performClick()
        // The form is started for a result, so its intent is on the for-result queue.
        val started = shadowOf(profile).nextStartedActivityForResult
        val request = Robolectric.buildActivity(MeetingRequestActivity::class.java, started.intent).setup().get()
        // A null subject leaves the subject field as the reschedule form filled it.
        chooseTimeAndSend(request, null)
        assertEquals(Activity.RESULT_OK, shadowOf(request).resultCode)
        // Robolectric does not pass results between these separately built activities, so the test
        // delivers RESULT_OK to the profile itself.
        shadowOf(profile).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor("the rescheduled note") { texts(profile.window.decorView).contains(profile.getString(R.string.meeting_reschedule_success)) }
    }

    /**
     * Size of the first emission of the repository's meeting dates; the request tests compare it
     * before and after sending.
     */
    private fun meetingCount() = runBlocking { withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.meetingDates().first().size } }

    /**
     * Fills the optional subject, goes to the next page, picks the first day and the first free
     * time, then sends. Each step waits for the view the previous one brings up. It returns only
     * when the form is finishing, which is taken as the request having gone out.
     */
    private fun chooseTimeAndSend(request: MeetingRequestActivity, subject: String?) {
        // The nullable lookup returns null until the form's layout is in place.
        waitFor("the form") { request.findViewById<EditText?>(R.id.subjectEdit) != null }
        subject?.let { request.findViewById<EditText>(R.id.subjectEdit).setText(it) }
        request.findViewById<android.view.View>(R.id.nextPageBtn).performClick()
        // A missing days grid counts as zero children, so the wait keeps polling instead of
        // throwing.
        waitFor("the days") { (request.findViewById<RecyclerView?>(R.id.daysGridView)?.childCount ?: 0) > 0 }
        request.findViewById<RecyclerView>(R.id.daysGridView).getChildAt(0).performClick()
        waitFor("a free time") { freeTime(request) != null }
        freeTime(request)!!.performClick()
        // The send button is enabled only after a time is picked.
        waitFor("the send button") { request.findViewById<android.view.View>(R.id.doneButton).isEnabled }
        request.findViewById<android.view.View>(R.id.doneButton).performClick()
        waitFor("the request sent") { request.isFinishing }
    }

    /**
     * Flattens the times grid row by row, each row a ViewGroup of TextView cells. It returns the
     * first cell that is enabled and has text, or null if the grid is absent or no cell qualifies.
     * If the first row holds a disabled cell and an enabled empty one, and the second row starts
     * with an enabled cell with text, that second-row cell is returned. A row child that is not a
     * TextView makes the cast throw.
     */
    private fun freeTime(request: MeetingRequestActivity): TextView? {
        val times = request.findViewById<RecyclerView?>(R.id.timesGridView) ?: return null
        return (0 until times.childCount).map { times.getChildAt(it) as android.view.ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } }
            .firstOrNull { it.isEnabled && it.text.isNotEmpty() }
    }

    /**
     * Clicks check-in, then answers the started-for-result intent with RESULT_OK and a Barcode
     * built from the code under the "barcode" extra, so no scanner screen runs.
     */
    private fun scan(activity: MeetingProfileActivity, code: String) {
        activity.findViewById<android.view.View>(R.id.meetingCheckinButton).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("barcode", Barcode(code, code)))
    }

    /**
     * Gathers the text of every TextView, buttons included, depth-first in child order. Other leaf
     * views give nothing, and hidden views are not skipped.
     */
    private fun texts(view: android.view.View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /**
     * Depth-first search for the first EditText in child order, or null when the tree holds none.
     */
    private fun findEdit(view: android.view.View): EditText? = view as? EditText
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findEdit(g.getChildAt(it)) } }
}
