/*
 * Builds the conversation screen in code and keeps it in step with MessagesListViewModelNew.
 * LiveData and flow collectors feed the adapter, the progress bar, the title editor, the input row
 * and the participants panel. Scrolling and each new list report the visible range back, so the
 * view model can mark incoming messages as read. The options menu and the long-press menu open
 * ChatActionDialog or CreateGroupChatDialog. ChatActionDialog answers through onChatAction, which
 * forwards the choice to the view model. A property callback, registered only between onStart and
 * onStop, copies the view model's message text and chat name into the views.
 */
package com.teldelor.demo.messages.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.messages.dialogs.ChatActionDialog
import com.teldelor.demo.messages.dialogs.create.CreateGroupChatDialog
import com.teldelor.demo.messages.group.participants.ParticipantsFragment
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A conversation: its messages grouped by day, minute and sender, newest at the bottom, read receipts for what
 * is seen, a field to write and send, and for group chats the participants panel, renaming, adding people,
 * leaving and deleting.
 */
class MessagesListActivity : BaseCheckAuthActivity(), ChatActionDialog.Listener {

    /**
     * Intent extra keys for the card and notification id, the ids of the options menu items, and
     * the tag under which the participants fragment is found again.
     */
    companion object {
        const val ARG_CHAT_CARD = "chat.card"
        const val ARG_NOTIFICATION_ID = "notification.id"
        private const val MENU_PARTICIPANTS = 1
        private const val MENU_RENAME = 2
        private const val MENU_ADD_USERS = 3
        private const val MENU_LEAVE = 4
        private const val MENU_DELETE = 5
        private val TAG_PARTICIPANTS = MessagesListActivity::class.java.simpleName + ".participants"

        /**
         * The notification id defaults to 0. Both extras reach the view model through the factory,
         * which receives the intent's extras.
         */
        fun start(activity: Activity, chat: ChatGroupCardHelper, notificationId: Int = 0) {
            activity.startActivity(Intent(activity, MessagesListActivity::class.java).apply {
                putExtra(ARG_CHAT_CARD, chat)
                putExtra(ARG_NOTIFICATION_ID, notificationId)
            })
        }

        /** Opens the private chat with [account]: its card if there is one, else a new card that the first message stores. */
        fun FragmentActivity.startChat(account: Account) {
            // Runs on the calling activity's lifecycle scope, so the lookup is dropped if that
            // activity is destroyed first.
            lifecycleScope.launch {
                // The same text id is both the key looked up and every id of a newly built card,
                // so a later lookup finds the card that the first message stores.
                val id = account.id.toString()
                // first() waits for the stored card flow's first value on IO. A missing repository
                // or a null card falls through to the new card below.
                val card = withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository?.chatCard(id)?.first() }
                    ?: ChatGroupCardHelper(UserChatCardEntity(id, account.title, userId = id, correspondent = id, isCreated = true), account, null)
                start(this@startChat, card)
            }
        }
    }

    /**
     * The factory gets the intent extras, so the card and notification id put in by start are what
     * the view model starts from.
     */
    private val viewModel: MessagesListViewModelNew by viewModels {
        MessagesListViewModelNew.ViewModelFactory(intent?.extras)
    }

    private lateinit var titleEdit: EditText
    private lateinit var messageEdit: EditText
    private lateinit var list: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Created with the activity. Only outgoing rows wire the long-press callback, so only they
     * open the message menu.
     */
    private val adapter = MessagesAdapter { view, message -> showMessageMenu(view, message) }
    /**
     * Kept so the view model's hideMessagePopupMenu event can dismiss the menu when its message
     * disappears.
     */
    private var messageMenu: PopupMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        // 8 dp in pixels, e.g. density 2.0 gives 16 px of padding on each side.
        val padding = (resources.displayMetrics.density * 8).toInt()
        val progress = ProgressBar(this)
        titleEdit = EditText(this).apply { isVisible = false }
        val saveTitle = Button(this).apply {
            setText(R.string.ok)
            isVisible = false
            setOnClickListener { viewModel.saveChatName() }
        }
        // Edits reach chatName only while the title editor is shown. Hidden-field text changes
        // never overwrite the name.
        titleEdit.doAfterTextChanged { if (titleEdit.isVisible) viewModel.chatName = it?.toString() ?: "" }
        // With reverseLayout, adapter position 0 sits at the bottom and the list fills upward from
        // there.
        layoutManager = LinearLayoutManager(this).apply { reverseLayout = true }
        list = RecyclerView(this).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Every scroll recomputes the visible range, so messages scrolled into view get
                // reported as read.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = reportVisible()
            })
        }
        messageEdit = EditText(this).apply { setHint(R.string.message) }
        // The inequality check keeps the text watcher and the property callback below from writing
        // the same text back and forth.
        messageEdit.doAfterTextChanged {
            if (viewModel.messageText != it?.toString()) viewModel.messageText = it?.toString()
        }
        val send = Button(this).apply {
            text = "\u27A4"
            setOnClickListener { viewModel.sendMessage() }
        }
        val participants = FrameLayout(this).apply {
            // A generated id is needed because the fragment transaction below places the
            // participants fragment by container id.
            id = View.generateViewId()
            isVisible = false
        }
        val inputRow = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(messageEdit, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(send)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(toolbar)
            addView(progress)
            addView(LinearLayout(context).apply {
                addView(titleEdit, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(saveTitle)
            })
            // The weights split the free height one third for participants and two thirds for the
            // list. While the panel is gone, the list takes it all.
            addView(participants, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2f))
            addView(inputRow)
        })
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each new list replaces the adapter data, applies a pending scroll index if one is set,
        // and posts reportVisible. Posting lets the new rows be laid out before their positions
        // are read.
        viewModel.messages.observe(this) {
            adapter.update(it)
            viewModel.indexToLastScroll?.infoOrNull?.let { index -> list.scrollToPosition(index) }
            list.post { reportVisible() }
        }
        // Read-only members lose the whole input row.
        viewModel.readOnly.observe(this) { inputRow.isVisible = !it }
        // Sending is disabled while a send is in progress, so one tap cannot send twice.
        viewModel.messageSendProgress.observe(this) { send.isEnabled = !it }
        viewModel.errorMessage.observe(this) {
            it.infoOrNull?.let { res -> Toast.makeText(this, res, Toast.LENGTH_SHORT).show() }
        }
        viewModel.finishAfterDeleteChat.observe(this) { if (it.infoOrNull == true) finish() }
        viewModel.hideMessagePopupMenu.observe(this) { if (it.infoOrNull == true) messageMenu?.dismiss() }
        // These collectors run only while the activity is started. Each launchIn starts a child of
        // this block's scope.
        lifecycleScope.launchWhenStarted {
            viewModel.inProgress.onEach { progress.isVisible = it }.launchIn(this)
            // The menu is rebuilt on each card because its items depend on isSingleChat and the
            // user's role.
            viewModel.chatCard.onEach {
                title = viewModel.chatName
                invalidateOptionsMenu()
            }.launchIn(this)
            viewModel.isEditChatTitle.onEach {
                titleEdit.isVisible = it
                saveTitle.isVisible = it
                // Opening the editor fills it with the current name. The field is already visible
                // here, so the watcher writes that same name back to chatName.
                if (it) titleEdit.setText(viewModel.chatName)
            }.launchIn(this)
            viewModel.participantsFragmentVisible.onEach { show ->
                participants.isVisible = show
                val fragment = supportFragmentManager.findFragmentByTag(TAG_PARTICIPANTS)
                // The fragment is added once and found again by tag, also after recreation. Hiding
                // the panel only hides its container.
                if (show && fragment == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(participants.id, ParticipantsFragment.newInstance(viewModel.chatCard.value), TAG_PARTICIPANTS)
                        .commit()
                }
            }.launchIn(this)
        }
        // Restores the draft from the view model, which outlives the recreated activity.
        if (viewModel.messageText != null) messageEdit.setText(viewModel.messageText)
    }

    /**
     * Adapter positions are turned into view-model indices. E.g. with 10 items and positions 2 to
     * 5 visible, end is 9 and the call gets 4 and 7, the smaller index first.
     */
    private fun reportVisible() {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // The list shows the view model's messages reversed (newest at the bottom).
        val end = adapter.itemCount - 1
        // Positions are -1 when nothing is laid out, and then nothing is reported.
        if (first >= 0 && last >= first) viewModel.updateReadMessageStatus(end - last, end - first)
    }

    /**
     * Pairs with onStop, so the callback never touches the views while the activity is stopped.
     */
    override fun onStart() {
        super.onStart()
        // The field follows the view model once the message is sent.
        viewModel.addOnPropertyChangedCallback(propertyCallback)
    }

    override fun onStop() {
        viewModel.removeOnPropertyChangedCallback(propertyCallback)
        super.onStop()
    }

    /**
     * The text is set only when it differs from the field, which avoids looping with the text
     * watcher in onCreate. BR ids come from data binding.
     */
    private val propertyCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            if (propertyId == com.teldelor.demo.BR.messageText && messageEdit.text.toString() != (viewModel.messageText ?: "")) {
                messageEdit.setText(viewModel.messageText)
            }
            if (propertyId == com.teldelor.demo.BR.chatName) title = viewModel.chatName
        }
    }

    /**
     * Group chats get participants and leave. Admins and moderators also get rename and add
     * people. Every chat gets delete.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!viewModel.isSingleChat) {
            menu.add(0, MENU_PARTICIPANTS, 0, "Participants")
            val role = viewModel.userChatRole
            if (role == ChatAccountRole.Admin || role == ChatAccountRole.Moderator) {
                menu.add(0, MENU_RENAME, 1, "Rename")
                menu.add(0, MENU_ADD_USERS, 2, "Add people")
            }
            menu.add(0, MENU_LEAVE, 3, ChatActionDialog.title(ChatActionDialog.ACTION_LEAVE))
        }
        menu.add(0, MENU_DELETE, 4, ChatActionDialog.title(ChatActionDialog.ACTION_DELETE))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            // Both entries toggle the current flow value.
            MENU_PARTICIPANTS -> viewModel.participantsFragmentVisibility(!viewModel.participantsFragmentVisible.value)
            MENU_RENAME -> viewModel.onEditTitle(!viewModel.isEditChatTitle.value)
            // Passes the chat id and the ids of its current participants, an empty list when there
            // are none.
            MENU_ADD_USERS -> CreateGroupChatDialog.newInstance(
                viewModel.chatCard.value.chat.id,
                viewModel.chatCard.value.accountInfo?.map { it.id } ?: emptyList()
            ).show(supportFragmentManager, CreateGroupChatDialog.TAG)
            MENU_LEAVE -> ChatActionDialog.newInstance(ChatActionDialog.ACTION_LEAVE, viewModel.chatName)
                .show(supportFragmentManager, ChatActionDialog.TAG)
            MENU_DELETE -> ChatActionDialog.newInstance(ChatActionDialog.ACTION_DELETE, viewModel.chatName)
                .show(supportFragmentManager, ChatActionDialog.TAG)
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true. Unknown ids went to super above.
        return true
    }

    /**
     * ChatActionDialog calls back here after confirmation. Other action values do nothing.
     */
    override fun onChatAction(action: Int) {
        when (action) {
            ChatActionDialog.ACTION_DELETE -> viewModel.requestDeleteChat()
            ChatActionDialog.ACTION_LEAVE -> viewModel.leaveChat()
        }
    }

    /**
     * The message is marked as on action before the menu shows. messagesTransform dismisses the
     * menu when that message no longer exists, and dismissing clears the mark.
     */
    private fun showMessageMenu(view: View, message: UserChatMessageEntity) {
        viewModel.updateMessageOnAction(message)
        messageMenu = PopupMenu(this, view).apply {
            // The menu has one item, so any click means delete.
            menu.add(ChatActionDialog.title(ChatActionDialog.ACTION_DELETE))
            setOnMenuItemClickListener {
                viewModel.onMessageDelete(message)
                true
            }
            setOnDismissListener { viewModel.updateMessageOnAction(null) }
            show()
        }
    }

    /** The grouped messages, newest first for the reversed list. */
    private class MessagesAdapter(
        private val onLongClick: (View, UserChatMessageEntity) -> Unit
    ) : RecyclerView.Adapter<MessagesAdapter.Holder>() {
        /**
         * The view model's list in reversed order.
         */
        private var items: List<MessageGroupWrapper> = emptyList()

        class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

        fun update(list: List<MessageGroupWrapper>) {
            // asReversed gives a reversed view without copying.
            items = list.asReversed()
            // Every update redraws all rows.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val padding = (parent.resources.displayMetrics.density * 6).toInt()
            return Holder(TextView(parent.context).apply {
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val view = holder.view
            // Holders are reused, so a listener left by an outgoing row must be cleared first.
            view.setOnLongClickListener(null)
            when (val item = items[position]) {
                is MessageGroupWrapper.DateDivider -> {
                    view.gravity = Gravity.CENTER
                    view.text = item.date.format(dateFormatter)
                }
                is MessageGroupWrapper.MessageSystem -> {
                    view.gravity = Gravity.CENTER
                    view.text = item.message.message
                }
                is MessageGroupWrapper.MessageOut -> {
                    view.gravity = Gravity.END
                    // Messages without a time show only their text, because listOfNotNull drops
                    // the null time.
                    view.text = listOfNotNull(item.message.message, item.time?.format(timeFormatter)).joinToString("\n")
                    view.setOnLongClickListener {
                        onLongClick(it, item.message)
                        true
                    }
                }
                is MessageGroupWrapper.MessageIncome -> {
                    view.gravity = Gravity.START
                    // The owner name is only present on the first incoming message of a group.
                    // Missing first or last names are left out of it.
                    val owner = item.account?.account?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
                    view.text = listOfNotNull(owner, item.message.message, item.time?.format(timeFormatter)).joinToString("\n")
                }
            }
        }

        override fun getItemCount(): Int = items.size

        companion object {
            /**
             * Dates use the device locale's medium style, and times use the 24-hour hours and
             * minutes.
             */
            private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        }
    }
}
