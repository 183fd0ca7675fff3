/*
 * Shows the user's chat cards from WsChatListViewModel and opens a chat by re-reading its stored
 * card, then starting MessagesListActivity. A long tap marks the card in the view model while the
 * popup is open. Choosing an item marks the card for the action and opens ChatActionDialog. The
 * dialog's onChatAction then tells the view model to delete or leave. When started from a
 * notification, the arguments carry a message id, which is turned into a chat id and opened once.
 */
package com.teldelor.demo.messages.ws_chatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.messages.dialogs.ChatActionDialog
import com.teldelor.demo.messages.dialogs.create.CreateGroupChatDialog
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.tools.db.entity.helpers.ChatCardContainer
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's chats, unread first: a tap opens the conversation, a long tap offers to delete the chat or, for a
 * group, to leave it.
 */
class WsChatListFragment : Fragment(), ChatActionDialog.Listener {

    /**
     * Scoped to the fragment, so the chat list survives view recreation.
     */
    private val viewModel: WsChatListViewModel by viewModels()
    /**
     * Kept so the hidePopupMenu event can dismiss it.
     */
    private var popupMenu: PopupMenu? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val progress = ProgressBar(context)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // Taps open the chat and long taps show the action menu.
        val adapter = ChatsAdapter(::openChat, ::showMenu)
        list.adapter = adapter

        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed.
        viewModel.wsChats.observe(viewLifecycleOwner) { adapter.update(it) }
        viewModel.hidePopupMenu.observe(viewLifecycleOwner) {
            if (it.infoOrNull == true) popupMenu?.dismiss()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it.infoOrNull?.let { message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
        }
        // The progress flow is collected only while the view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.inProgress.onEach { progress.isVisible = it }.launchIn(this)
        }
        val newGroup = Button(context).apply {
            text = "New group chat"
            // Shown with the child fragment manager, under this fragment.
            setOnClickListener { CreateGroupChatDialog.newInstance().show(childFragmentManager, CreateGroupChatDialog.TAG) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(newGroup)
            addView(progress)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A chat message's notification opens its chat.
        arguments?.takeIf { savedInstanceState == null && it.containsKey(ARG_MESSAGE) }
            ?.let { args ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Only on first creation, so recreating the view does not reopen the chat. The
                    // message id is mapped to its chat on IO, and an unknown message opens
                    // nothing.
                    val chatId = withContext(Dispatchers.IO) { AppDelegate.instance.dbRoom.userChatDAO().chatIdOf(args.getLong(ARG_MESSAGE)) }
                    openChat(chatId ?: return@launch, args.getInt(ARG_NOTIFICATION_ID))
                }
            }
    }

    /**
     * Cards without a chat are ignored, and a tap carries no notification id.
     */
    private fun openChat(card: ChatCardHelper) {
        openChat(card.chat?.id ?: return, 0)
    }

    /**
     * The stored card is re-read, so the activity gets its current state. A missing card opens
     * nothing.
     */
    private fun openChat(id: String, notificationId: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val chat = withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository?.chatCard(id)?.first() }
            chat?.let { MessagesListActivity.start(requireActivity(), it, notificationId) }
        }
    }

    /**
     * The card stays marked in the view model only while this popup is open.
     */
    private fun showMenu(view: View, card: ChatCardHelper) {
        viewModel.updateCardForActionMenu(card)
        popupMenu = PopupMenu(view.context, view).apply {
            menu.add(0, ChatActionDialog.ACTION_DELETE, 0, ChatActionDialog.title(ChatActionDialog.ACTION_DELETE))
            if (card.chat?.isGroup == true) {
                // Leave is offered only for group chats.
                menu.add(0, ChatActionDialog.ACTION_LEAVE, 1, ChatActionDialog.title(ChatActionDialog.ACTION_LEAVE))
            }
            setOnMenuItemClickListener {
                // The item id is the action constant itself, so it goes straight to the dialog.
                // The title shown is the account title, or else the chat name.
                viewModel.updateCardForAction(card)
                ChatActionDialog.newInstance(it.itemId, card.account?.title ?: card.chat?.name)
                    .show(childFragmentManager, ChatActionDialog.TAG)
                true
            }
            setOnDismissListener { viewModel.updateCardForActionMenu(null) }
            show()
        }
    }

    /**
     * Dialog confirmations arrive here. Other actions are ignored.
     */
    override fun onChatAction(action: Int) {
        when (action) {
            ChatActionDialog.ACTION_DELETE -> viewModel.onDeleteChat()
            ChatActionDialog.ACTION_LEAVE -> viewModel.onLeaveChat()
        }
    }

    private class ChatsAdapter(
        private val onClick: (ChatCardHelper) -> Unit,
        private val onLongClick: (View, ChatCardHelper) -> Unit
    ) : RecyclerView.Adapter<ChatsAdapter.Holder>() {
        private var items: List<ChatCardContainer> = emptyList()

        class Holder(val title: TextView, val text: TextView, root: LinearLayout) : RecyclerView.ViewHolder(root)

        fun update(list: List<ChatCardContainer>) {
            // The whole list is replaced and redrawn.
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val padding = (parent.resources.displayMetrics.density * 12).toInt()
            val title = TextView(parent.context)
            val text = TextView(parent.context)
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(title)
                addView(text)
            }
            return Holder(title, text, root)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Only the first component of the container is used.
            val (card, _) = items[position]
            // A marker prefix flags chats with unread messages.
            val unread = if (card.hasUnreadMessages) "\u25CF " else ""
            // The title falls back from the chat name to the account title, then to empty text.
            holder.title.text = unread + (card.chat?.name ?: card.account?.title ?: "")
            // The last message and its converted time, skipping whichever is null.
            holder.text.text = listOfNotNull(
                card.chat?.message,
                card.chat?.time?.let { WsChatListViewModel.convertMessageDateToText(it) }
            ).joinToString("  ")
            holder.itemView.setOnClickListener { onClick(card) }
            holder.itemView.setOnLongClickListener {
                onLongClick(it, card)
                true
            }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        private val TAG = WsChatListFragment::class.java.simpleName
        /**
         * Argument keys are prefixed with the class name, so they stay distinct from other bundle
         * keys.
         */
        val ARG_MESSAGE = "$TAG.message"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"
    }
}
