/*
 * Robolectric tests of push notifications, each starting from SignedIn.freshStart against a local
 * EventServer that is shut down afterwards. A data message is handed to PushNotificationService as
 * Firebase would hand it. The posted notification must sit on a high-importance channel, and its
 * tap is replayed through LaunchActivity into a new MainActivity, whose routing by the message's
 * type is then awaited. Other tests run the reminder worker directly, or check the stored
 * notification list, its unread marks and the drawer badge.
 */
package com.teldelor.demo.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.meeting.profile.MeetingProfileActivity
import com.teldelor.demo.meeting.ratings.MeetingRatingDialogFragment
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.signIn
import com.teldelor.demo.session.SignedIn.Companion.waitFor
import com.teldelor.stubs.server.EventServer
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    private val server = EventServer()
    /**
     * A getter, so the application context is looked up on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<EPApplication>()

    @Before
    fun setUp() {
        SignedIn.freshStart(server)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun startMain(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** Delivers a data message to the service as Firebase does, then taps the notification it posts. */
    private fun pushAndTap(id: Int, vararg data: Pair<String, String>): MainActivity {
        // The caller's pairs are put first and the fixed ones after, so for id 12 the extras carry
        // nid 12, uuid p-12 and title Push 12, and a fixed key overwrites a caller's pair of the
        // same name.
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        (data.toList() + listOf("nid" to "$id", "receiver_id" to "101", "uuid" to "p-$id", "title" to "Push $id"))
            .forEach { message.putExtra(it.first, it.second) }
        // The service has to be created before the start command that makes it handle the message.
        Robolectric.buildService(PushNotificationService::class.java, message).create().startCommand(0, 1)
        val system = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val manager = shadowOf(system)
        // Polled, since the notification may be posted only after work off the test thread.
        waitFor("the notification") { manager.getNotification(id) != null }
        assertEquals(NotificationManager.IMPORTANCE_HIGH, system.getNotificationChannel(manager.getNotification(id).channelId)?.importance)
        // The last intent saved in the content PendingIntent is what a tap would launch.
        val tap = shadowOf(manager.getNotification(id).contentIntent).savedIntents.last()
        // A tap goes through LaunchActivity, which starts the main screen; that started intent is
        // taken off the queue and used to build the MainActivity returned.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, tap).setup().get()
        waitFor("the main screen") { shadowOf(launch).peekNextStartedActivity() != null }
        return startMain(shadowOf(launch).nextStartedActivity)
    }

    /**
     * True only when a stored row with this id exists and is marked read; a missing row gives
     * false.
     */
    private fun read(id: Int) = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.userNotificationDAO().getById(id)?.readed == true }

    /** The drawer's row of a menu entry, scrolled into view. */
    private fun MainActivity.menuRow(title: String): View? {
        val drawer = findViewById<RecyclerView>(R.id.drawerList)
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(drawer)
        // Each position is scrolled to and the main clock idled 50 ms so its row gets laid out;
        // positions still without a view holder are skipped, and null comes back when no title
        // matches or the adapter is missing.
        for (position in 0 until (drawer.adapter?.itemCount ?: 0)) {
            drawer.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val row = drawer.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (row.findViewById<TextView?>(R.id.menuTitle)?.text == title) return row
        }
        return null
    }

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun meetingPushOpensTheMeeting() {
        signIn()
        // An appointment push for item 801 first shows the schedule, then opens that meeting's
        // profile on top.
        val main = pushAndTap(10, "id" to "801", "type" to "appointment", "action" to "confirm", "body" to "Meeting confirmed")
        waitFor("the schedule") { main.screen() is SchedulePagerFragment }
        waitFor("the meeting") { shadowOf(main).peekNextStartedActivity()?.component?.className == MeetingProfileActivity::class.java.name }
    }

    @Test
    fun ratingPushOpensTheMeetingsRating() {
        signIn()
        val main = pushAndTap(13, "id" to "801", "type" to "rating", "body" to "Rate your meeting")
        // The rating dialog is looked for among the child fragments of the current screen.
        waitFor("the rating") { main.screen()?.childFragmentManager?.fragments.orEmpty().any { it is MeetingRatingDialogFragment } }
    }

    @Test
    fun reminderPostsItsNotification() {
        // The worker runs directly, without WorkManager or sign-in; its notification is found by
        // the title under the android.title extra.
        runBlocking { TestListenableWorkerBuilder<NotificationReminder>(app).build().doWork() }
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor("the reminder") { manager.allNotifications.any { it.extras.getString("android.title") == "Simple Work Manager" } }
    }

    @Test
    fun chatPushOpensTheChat() {
        signIn()
        val main = pushAndTap(11, "id" to "902", "type" to "message", "body" to "See you at the stand!")
        waitFor("the chat") { shadowOf(main).peekNextStartedActivity()?.component?.className == MessagesListActivity::class.java.name }
    }

    @Test
    fun linkPushOpensTheLinkAndIsMarkedRead() {
        signIn()
        // vars carries URL-encoded JSON whose action_url must come back as the data of the
        // activity the main screen starts, after which notification 12 is stored as read.
        val vars = Uri.encode("""{"action_url":"https://example.org/news"}""")
        val main = pushAndTap(12, "type" to "system", "vars" to vars)
        waitFor("the link") { shadowOf(main).peekNextStartedActivity()?.data == Uri.parse("https://example.org/news") }
        waitFor("marked read") { read(12) }
    }

    @Test
    fun listShowsStoredNotificationsAndMarkingReadUpdatesTheBadge() {
        val main = signIn()
        // The signed-in session starts with one unread stored notification, so the badge reads 1.
        waitFor("the unread badge") { main.menuRow("Notifications")?.findViewById<TextView>(R.id.menuBadge)?.text == "1" }
        main.menuRow("Notifications")!!.performClick()
        val list = { main.findViewById<RecyclerView?>(R.id.notificationList) }
        // Collects the text of each laid-out row's view with this id, visible ones only, so hidden
        // unread marks drop out.
        fun shown(id: Int) = list()?.let { l -> (0 until l.childCount).mapNotNull { l.getChildAt(it).findViewById<TextView>(id)?.takeIf { v -> v.isShown }?.text?.toString() } }.orEmpty()
        waitFor("the list") { shown(R.id.notificationTitle) == listOf("Meeting confirmed", "Welcome") }
        assertEquals(listOf("New"), shown(R.id.notificationUnread))
        main.findViewById<Button>(R.id.markAllReadButton).performClick()
        // Marking all read must update stored row 1 and clear every visible mark before the badge
        // empties.
        waitFor("all read") { read(1) && shown(R.id.notificationUnread).isEmpty() }
        waitFor("the badge gone") { main.menuRow("Notifications")?.findViewById<TextView>(R.id.menuBadge)?.text.isNullOrEmpty() }
    }
}
