/*
 * Shows a flat list of role headers and members from the view model and turns a tap on a member
 * into a popup menu. The tap stores the tapped row in lastClicked and asks the view model for that
 * member's actions. The actionMenuList observer then anchors the menu on that row. Item ids are
 * ParticipantAction ordinals, so a chosen item maps back through values() to the matching view
 * model call.
 */
package com.teldelor.demo.messages.group.participants

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatRoleHeader

/**
 * The members of a group chat under their roles (admins, moderators, users); a tap on a member opens what the
 * user's own role allows: set a role, read-only, add to connections, kick.
 */
class ParticipantsFragment : Fragment() {

    companion object {
        const val ARG_CHAT = "chat"

        fun newInstance(chat: ChatGroupCardHelper) = ParticipantsFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CHAT, chat) }
        }
    }

    /**
     * The factory receives the arguments bundle, which holds the chat under ARG_CHAT.
     */
    private val viewModel: ParticipantsViewModel by viewModels { ParticipantsViewModel.ViewModelFactory(arguments) }
    /**
     * Kept so that a new menu can first dismiss one still open.
     */
    private var actionMenu: PopupMenu? = null
    /**
     * Holds the row of the latest tap. The menu is anchored on it when the view model answers, and
     * no menu appears while it is null.
     */
    private var lastClicked: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = ParticipantsAdapter { view, participant ->
            lastClicked = view
            viewModel.showActionMenu(participant)
        }
        viewModel.presentList.observe(viewLifecycleOwner) { adapter.update(it) }
        viewModel.actionMenuList.observe(viewLifecycleOwner) { event ->
            val container = event.infoOrNull ?: return@observe
            showActions(lastClicked ?: return@observe, container)
        }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private fun showActions(anchor: View, container: ActionContainer) {
        actionMenu?.dismiss()
        actionMenu = PopupMenu(anchor.context, anchor).apply {
            // Divider entries are dropped. Using the ordinal as both id and order keeps the items
            // in enum declaration order.
            container.list.filter { it != ParticipantAction.Divider }.forEach { action ->
                menu.add(0, action.ordinal, action.ordinal, action.name)
            }
            setOnMenuItemClickListener { item ->
                val participant = container.participant
                // ViewProfile, SendMessage and Divider reach the else branch and trigger no view
                // model call.
                when (ParticipantAction.values()[item.itemId]) {
                    ParticipantAction.AssignAdmin -> viewModel.assignAdmin(participant)
                    ParticipantAction.AssignModerator -> viewModel.assignModerator(participant)
                    ParticipantAction.AssignParticipant -> viewModel.assignUser(participant)
                    ParticipantAction.ReadOnly -> viewModel.assignReadonly(participant)
                    ParticipantAction.Connection -> viewModel.addToConnection(participant)
                    ParticipantAction.Kick -> viewModel.kick(participant)
                    else -> {}
                }
                // Returning true marks every click as handled, including the actions that are
                // ignored.
                true
            }
            show()
        }
    }

    /**
     * Renders role headers in bold and members in normal weight; only member rows respond to taps.
     */
    private class ParticipantsAdapter(
        private val onClick: (View, ChatGroupParticipant) -> Unit
    ) : RecyclerView.Adapter<ParticipantsAdapter.Holder>() {
        private var items: List<FilterItemWrapper<ChatParticipant>> = emptyList()

        class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

        fun update(list: List<FilterItemWrapper<ChatParticipant>>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val padding = (parent.resources.displayMetrics.density * 8).toInt()
            return Holder(TextView(parent.context).apply {
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val view = holder.view
            // The listener is cleared first so that a recycled member row rebound as a header, or
            // as an unknown item, does not keep a stale click listener.
            view.setOnClickListener(null)
            when (val model = items[position].item) {
                is ChatRoleHeader -> {
                    // The typeface is set in both branches because rows are reused between headers
                    // and members.
                    view.setTypeface(null, Typeface.BOLD)
                    view.text = model.role.name
                }
                is ChatGroupParticipant -> {
                    view.setTypeface(null, Typeface.NORMAL)
                    val account = model.account
                    // ro is compared with true, so a null value counts as not read-only.
                    val readOnly = if (model.chatUser.ro == true) " (read-only)" else ""
                    // Null first or last names are skipped. With both null, the text is just the
                    // read-only suffix or empty.
                    view.text = listOfNotNull(account?.firstName, account?.lastName).joinToString(" ") + readOnly
                    view.setOnClickListener { onClick(it, model) }
                }
                else -> view.text = ""
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
