/*
 * Exercises the chat screens reached from the main menu's Messages entry against a local
 * EventServer, signed in as user 101. A second WebSocket, opened with OkHttp as another user,
 * collects every text frame it receives into received, so tests can check what the other side got.
 * Conversations are built from the intent the chat list or an exhibitor profile started. Menu
 * items, popup items and dialog buttons are triggered directly, and the main looper is idled
 * wherever a dialog fragment must be committed first. Server state is read back from the sync/user
 * answer and matched as text.
 */
package com.teldelor.demo.messages

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.messages.dialogs.ChatActionDialog
import com.teldelor.demo.messages.dialogs.create.CreateGroupChatDialog
import com.teldelor.demo.messages.group.participants.ParticipantAction
import com.teldelor.demo.messages.group.participants.ParticipantsFragment
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.session.SignedIn
import com.teldelor.demo.session.SignedIn.Companion.openMenu
import com.teldelor.demo.session.SignedIn.Companion.signIn
import com.teldelor.demo.tools.request.socket.WSSocketApiService
import com.teldelor.stubs.server.EventServer
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The chat jobs from the main menu's "Messages", against the server stand-in, with Ben on a second connection. */
@RunWith(RobolectricTestRunner::class)
class ChatFlowTest {

    private val server = EventServer()
    /**
     * Thread-safe because OkHttp calls the listener on its own threads while waitFor reads the
     * list on the test thread.
     */
    private val received = CopyOnWriteArrayList<String>()
    /**
     * Stays null unless the test called connect.
     */
    private var other: WebSocket? = null

    @Before
    fun setUp() {
        SignedIn.freshStart(server)
        WSSocketApiService.socketUri = Uri.parse(server.socketUrl)
    }

    @After
    fun tearDown() {
        // Closes the second socket with the normal-closure code 1000 before the server goes away.
        other?.close(1000, null)
        server.shutdown()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = SignedIn.waitFor(what, condition)

    /**
     * Only views on screen count: a view that is not shown, or has a hidden ancestor, gives
     * nothing, which lets tests check that a chat is gone from the list. Groups recurse in child
     * order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString())
        else -> emptyList()
    }

    private fun openChatList(): MainActivity {
        val main = signIn()
        openMenu(main, "Messages")
        // Waits until the server sees user 101's socket, so frames sent afterwards reach the app.
        waitFor("Anna's chat socket") { server.connected(101) }
        return main
    }

    /** A second user's chat connection (Ben's by default), what it receives kept in [received]. */
    private fun connect(user: String = "id=102&t=tok-ben-102") {
        val url = server.socketUrl.replaceFirst("ws", "http") + "?" + user
        other = OkHttpClient().newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { received.add(text) }
        })
    }

    @Test
    fun chatListShowsTheSeedChat() {
        val main = openChatList()
        val content = main.findViewById<View>(R.id.container)
        waitFor("the chat with Ben") { texts(content).any { it.contains("Ben Nordmann") } }
        // The line with the last message must not also show the year 1970, which is what a zero
        // timestamp formats to.
        assertEquals(true, texts(content).any { it.contains("See you at the stand!") && !it.contains("1970") })
    }

    private fun openConversation(main: MainActivity, chat: String): MessagesListActivity {
        val content = main.findViewById<ViewGroup>(R.id.container)
        waitFor("the chat $chat") { texts(content).any { it.contains(chat) } }
        // The first RecyclerView found in the container is taken as the chat list.
        val list = findList(content)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(chat) } }.performClick()
        // peek leaves the intent queued, so the next line can take it.
        waitFor("the conversation") { shadowOf(main).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MessagesListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The conversation's menu item [id] (its toolbar's), once the menu offers it. */
    private fun menuItem(chat: MessagesListActivity, id: Int): android.view.MenuItem? =
        generateSequence(listOf<View>(chat.window.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<Toolbar>().firstOrNull()?.menu?.findItem(id)

    private fun chooseMenu(chat: MessagesListActivity, id: Int, what: String) {
        waitFor(what) { menuItem(chat, id) != null }
        // Calls the activity's item handler directly rather than clicking the toolbar.
        chat.onOptionsItemSelected(menuItem(chat, id)!!)
        // Idles the main looper so any dialog the item opens is committed before the caller looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Anna's own data as the stand-in keeps it (its sync answer). */
    private fun annaData(): String = OkHttpClient().newCall(
        Request.Builder().url(server.apiUrl + "sync/user?id=101&token=tok-anna-101").build()
    ).execute().use { it.body!!.string() }

    /**
     * Every CheckBox in the tree, depth-first in child order.
     */
    private fun checkBoxes(group: ViewGroup): List<CheckBox> = (0 until group.childCount).map { group.getChildAt(it) }
        .flatMap { (it as? CheckBox)?.let(::listOf) ?: (it as? ViewGroup)?.let(::checkBoxes) ?: emptyList() }

    /** Checks [person] in the group chat dialog and confirms, after typing [title] when it asks for one. */
    private fun pickInDialog(dialog: DialogFragment, person: String, title: String? = null) {
        val root = dialog.requireView() as ViewGroup
        waitFor("$person in the contacts") { checkBoxes(root).any { it.text == person } }
        // The title goes into the first shown EditText; !! fails the test if the dialog has none.
        title?.let { findEdit(root)!!.setText(it) }
        checkBoxes(root).first { it.text == person }.performClick()
        // A provider owned by the dialog returns the view model stored for it, so the test reads
        // the same checked list the dialog uses.
        val model = androidx.lifecycle.ViewModelProvider(dialog)[com.teldelor.demo.messages.dialogs.create.CreateGroupChatViewModel::class.java]
        // Exactly one contact must be checked. A click that toggled the box off, or a second
        // checked box, keeps the wait from passing.
        waitFor("$person checked") { model.checkedList.size == 1 }
        // OK is found by its localized label among the shown buttons.
        findButton(root, root.context.getString(R.string.ok))!!.performClick()
    }

    @Test
    fun conversationShowsHistoryAndSendsToTheOtherSide() {
        // Connected first, so the second socket is listening before anything is sent.
        connect()
        val chat = openConversation(openChatList(), "Ben Nordmann")
        val root = chat.window.decorView
        waitFor("the history") { texts(root).any { it.contains("See you at the stand!") } && texts(root).any { it.contains("Crate Runner") } }

        findEdit(root as ViewGroup)!!.setText("Stand A-101 at ten?")
        findButton(root, "\u27A4")!!.performClick()
        // The other side must get a new_message frame carrying the exact text.
        waitFor("Ben's copy") { received.any { it.contains("new_message") && it.contains("Stand A-101 at ten?") } }
        waitFor("the sent message shown") { texts(root).any { it.contains("Stand A-101 at ten?") } }
    }

    @Test
    fun seenMessageIsReportedReadToItsSender() {
        connect()
        openConversation(openChatList(), "Ben Nordmann")
        // Merely opening the conversation must produce a message_read frame for m-2. Matching the
        // quoted id keeps a longer id such as m-20 from passing.
        waitFor("Ben's read receipt") { received.any { it.contains("message_read") && it.contains("\"m-2\"") } }
    }

    /** The conversation that the message button of the exhibitor [slug]'s profile opens. */
    private fun chatFromProfile(main: MainActivity, slug: String): MessagesListActivity {
        val profile = SignedIn.exhibitorProfile(main, slug)
        waitFor("the message button") { profile.findViewById<View>(R.id.messageBtnContainer).isShown }
        profile.findViewById<View>(R.id.messageBtnContainer).performClick()
        // The profile starts the conversation; the activity is built once that intent is queued.
        waitFor("the conversation") { shadowOf(profile).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MessagesListActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
    }

    @Test
    fun firstMessageFromAnExhibitorsProfileMakesTheChat() {
        // The second socket connects as user 106, so the first message can be seen arriving on
        // that side.
        connect("id=106&t=tok-kelp-106")
        val main = openChatList()
        val root = chatFromProfile(main, "kelp-sensors").window.decorView as ViewGroup
        findEdit(root)!!.setText("Do you ship to Hamburg?")
        findButton(root, "\u27A4")!!.performClick()
        waitFor("Kelp's copy") { received.any { it.contains("new_message") && it.contains("Do you ship to Hamburg?") } }
        // The main activity stays alive behind the conversation, so its list must now show the
        // chat the first message created.
        waitFor("the chat in the list") { texts(main.findViewById(R.id.container)).any { it.contains("Kelp Sensors") } }
    }

    @Test
    fun messageFromAProfileOpensTheExistingChat() {
        val chat = chatFromProfile(openChatList(), "nordwind-robotics")
        waitFor("the history") { texts(chat.window.decorView).any { it.contains("See you at the stand!") } }
    }

    @Test
    fun groupChatIsCreatedWithACheckedContact() {
        val main = openChatList()
        val content = main.findViewById<ViewGroup>(R.id.container)
        waitFor("the chat list") { texts(content).any { it.contains("Ben Nordmann") } }
        findButton(content, "New group chat")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog belongs to the list fragment in the container, so it is looked up in that
        // fragment's child manager.
        val list = main.supportFragmentManager.findFragmentById(R.id.container)!!
        pickInDialog(list.childFragmentManager.findFragmentByTag(CreateGroupChatDialog.TAG) as DialogFragment, "Carla Ruiz", "Booth team")
        waitFor("the new group in the list") { texts(content).any { it.contains("Booth team") } }
    }

    @Test
    fun groupChatIsRenamed() {
        val chat = openConversation(openChatList(), "Stand crew")
        chooseMenu(chat, 2, "the admin's rename")
        // The new name goes into the first shown EditText in the conversation's window.
        findEdit(chat.window.decorView as ViewGroup)!!.setText("Stand team")
        findButton(chat.window.decorView as ViewGroup, chat.getString(R.string.ok))!!.performClick()
        waitFor("the new name on the server") { annaData().contains("\"Stand team\"") }
    }

    @Test
    fun personIsAddedToGroupChat() {
        val chat = openConversation(openChatList(), "Stand crew")
        chooseMenu(chat, 3, "the admin's add people")
        // Opened from a conversation, the dialog sits in the activity's own fragment manager
        // rather than a fragment's child manager.
        val dialog = chat.supportFragmentManager.findFragmentByTag(CreateGroupChatDialog.TAG) as DialogFragment
        waitFor("the contacts") { checkBoxes(dialog.requireView() as ViewGroup).any { it.text == "David Okafor" } }
        // People already in the group must not be offered.
        assertEquals(false, checkBoxes(dialog.requireView() as ViewGroup).any { it.text == "Carla Ruiz" })
        pickInDialog(dialog, "David Okafor")
        // The exact substring ties user 104 to group g-1, so it depends on the server's key order.
        waitFor("David in the group on the server") { annaData().contains("\"correspondentId\":\"g-1\",\"id\":104") }
    }

    @Test
    fun participantIsMadeModerator() {
        val chat = openConversation(openChatList(), "Stand crew")
        chooseMenu(chat, 1, "the participants entry")
        // Looked up again on each call, since the fragment or its view may not exist yet or may be
        // replaced.
        val panel = { chat.supportFragmentManager.fragments.firstOrNull { it is ParticipantsFragment }?.view as? RecyclerView }
        // Counts adapter items, not laid-out rows, so it can pass before every row is on screen.
        waitFor("the participants") { panel()?.adapter?.itemCount == 5 }
        // A RecyclerView has child views only for laid-out rows, so position 3 is scrolled into
        // view before its text is searched.
        panel()!!.scrollToPosition(3)
        waitFor("Ben in the panel") { texts(panel()!!).contains("Ben Nordmann") }
        val moderator = ParticipantAction.AssignModerator.ordinal
        // Children are cast to TextView until the match is found; any other row type before it
        // makes the cast throw.
        panel()!!.let { p -> (0 until p.childCount).map { p.getChildAt(it) }.first { (it as TextView).text == "Ben Nordmann" }.performClick() }
        waitFor("Ben's action menu") { ShadowPopupMenu.getLatestPopupMenu()?.menu?.findItem(moderator) != null }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the item rather than clicking it on screen.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(moderator))
        // "[^}]*" keeps the match inside one JSON object, so the Moderator role must sit in the
        // same entry as user 102 in group g-1.
        waitFor("Ben a moderator on the server") { Regex("\"correspondentId\":\"g-1\",\"id\":102[^}]*\"role\":\"Moderator\"").containsMatchIn(annaData()) }
        waitFor("Ben listed under the moderators") {
            // Scrolls again on each poll because the list may rebind after the role change.
            panel()!!.scrollToPosition(3)
            // The name must come straight after a "Moderator" label in on-screen text order,
            // placing it under that heading.
            texts(panel()!!).let { it.contains("Moderator") && it.indexOf("Ben Nordmann") == it.indexOf("Moderator") + 1 }
        }
    }

    @Test
    fun groupChatIsLeft() {
        val main = openChatList()
        val content = main.findViewById<ViewGroup>(R.id.container)
        waitFor("the group chat") { texts(content).any { it.contains("Stand crew") } }
        chatAction(main, "Stand crew", ChatActionDialog.ACTION_LEAVE)
        waitFor("the group gone") { texts(content).none { it.contains("Stand crew") } }
        // Leaving the group must not remove the one-to-one chat.
        assertEquals(true, texts(content).any { it.contains("Ben Nordmann") })
    }

    @Test
    fun chatIsDeletedFromTheList() {
        val main = openChatList()
        val content = main.findViewById<ViewGroup>(R.id.container)
        waitFor("the chat list") { texts(content).any { it.contains("Ben Nordmann") } }
        chatAction(main, "Ben Nordmann", ChatActionDialog.ACTION_DELETE)
        waitFor("Ben's chat gone") { texts(content).none { it.contains("Ben Nordmann") } }
    }

    /**
     * Long-clicks the chat's row and fires the popup item whose id is [action]. It then idles the
     * looper so the confirmation dialog is committed, finds it in the list fragment's child
     * manager, and presses its positive button.
     */
    private fun chatAction(main: MainActivity, chat: String, action: Int) {
        val list = findList(main.findViewById(R.id.container))!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(chat) } }.performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(action))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager
            .findFragmentByTag(ChatActionDialog.TAG) as DialogFragment
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Depth-first; returns the first RecyclerView in child order, or null.
     */
    private fun findList(group: ViewGroup): RecyclerView? = (0 until group.childCount).map { group.getChildAt(it) }
        .firstNotNullOfOrNull { it as? RecyclerView ?: (it as? ViewGroup)?.let(::findList) }

    /**
     * Skips EditTexts that are not shown, so hidden fields in the same window are never picked.
     */
    private fun findEdit(group: ViewGroup): EditText? = (0 until group.childCount).map { group.getChildAt(it) }
        .firstNotNullOfOrNull { (it as? EditText)?.takeIf { e -> e.isShown } ?: (it as? ViewGroup)?.let(::findEdit) }

    /**
     * A button matches only if it is shown and its text equals [text] exactly.
     */
    private fun findButton(group: ViewGroup, text: String): Button? = (0 until group.childCount).map { group.getChildAt(it) }
        .firstNotNullOfOrNull { (it as? Button)?.takeIf { b -> b.isShown && b.text == text } ?: (it as? ViewGroup)?.let { g -> findButton(g, text) } }
}
