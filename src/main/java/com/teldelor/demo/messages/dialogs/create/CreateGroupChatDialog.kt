/*
 * Builds its view entirely in code and binds it to CreateGroupChatViewModel, which receives the
 * fragment arguments through its Factory. Edits to the title and search fields and taps on
 * checkboxes flow to the view model. The view model sends back the checkable list through
 * LiveData, and each widget's visibility, the button's enabled state and the dismiss signal
 * through flows. The widgets are stacked vertically: title, search, progress, two info texts, the
 * list and the button. The list takes whatever height is left.
 */
package com.teldelor.demo.messages.dialogs.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Creates a group chat with a title and the checked contacts, or, given a chat id, adds the checked contacts to
 * that chat. Contacts already in the chat are left out of the list.
 */
class CreateGroupChatDialog : DialogFragment() {

    companion object {
        val TAG: String = CreateGroupChatDialog::class.java.simpleName
        const val ARG_DIALOG_CHAT_ID = "dialog.chat.id"
        const val ARG_EXCLUDE_LIST = "dialog.exclude.list"

        /**
         * The exclude ids are stored as a long array. Without a chat id, the string argument is
         * stored as null.
         */
        fun newInstance(chatId: String? = null, exclude: List<Long> = emptyList()) = CreateGroupChatDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_DIALOG_CHAT_ID, chatId)
                putLongArray(ARG_EXCLUDE_LIST, exclude.toLongArray())
            }
        }
    }

    /**
     * viewModels scopes the model to this fragment, so it outlives recreation of the view. The
     * factory is handed the arguments bundle, which may be null.
     */
    private val viewModel: CreateGroupChatViewModel by viewModels { CreateGroupChatViewModel.Factory(arguments) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // This is 16 dp in pixels and truncated, so a density of 2.75 gives 44.
        val padding = (resources.displayMetrics.density * 16).toInt()
        // The field is seeded from the view model so a recreated view shows the title typed
        // earlier. The text listener is attached afterwards, so seeding does not echo back into
        // setChatTitle.
        val chatTitle = EditText(context).apply { setText(viewModel.chatTitle) }
        chatTitle.doAfterTextChanged { viewModel.setChatTitle(it?.toString() ?: "") }
        val search = EditText(context).apply { setHint(R.string.search) }
        // Empty text becomes null, so clearing the search sends null rather than an empty string.
        search.doAfterTextChanged { viewModel.search(it?.toString()?.takeIf { text -> text.isNotEmpty() }) }
        val info = TextView(context).apply { setText(R.string.dont_have_any_contacts) }
        val searchInfo = TextView(context).apply { setText(R.string.not_results_found) }
        val progress = ProgressBar(context)
        // A tap passes the bound container, holding the checked state from its last bind, to the
        // view model.
        val adapter = AccountsAdapter { viewModel.check(it) }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val create = Button(context).apply {
            setText(R.string.ok)
            setOnClickListener { viewModel.onCreateChatAction() }
        }

        // Observing with viewLifecycleOwner stops list updates once the view is destroyed.
        viewModel.getPresentedData().observe(viewLifecycleOwner) { adapter.update(it) }
        // Collectors launched with launchIn(this) run on the same pausing dispatcher. They pause
        // while the view is below STARTED and are cancelled when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getProgress().onEach { progress.isVisible = it }.launchIn(this)
            viewModel.getChatTitleVisible().onEach { chatTitle.isVisible = it }.launchIn(this)
            viewModel.getInfoContainerVisible().onEach { info.isVisible = it }.launchIn(this)
            viewModel.getSelectContainerVisible().onEach { list.isVisible = it }.launchIn(this)
            viewModel.getInfoSearchContainerVisible().onEach { searchInfo.isVisible = it }.launchIn(this)
            viewModel.getSearchContainerVisible().onEach { search.isVisible = it }.launchIn(this)
            viewModel.getEnableCreateButton().onEach { create.isEnabled = it }.launchIn(this)
            // Only true dismisses the dialog; false is ignored.
            viewModel.getDismiss().onEach { if (it) dismiss() }.launchIn(this)
        }

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(chatTitle)
            addView(search)
            addView(progress)
            addView(info)
            addView(searchInfo)
            // A height of 0 with weight 1 gives the list all the height the other children leave.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(create)
        }
    }

    /**
     * Shows each account title on a CheckBox. update replaces the whole list and rebinds every
     * row.
     */
    private class AccountsAdapter(private val onCheck: (CheckableContainer) -> Unit) :
        RecyclerView.Adapter<AccountsAdapter.Holder>() {
        private var items: List<CheckableContainer> = emptyList()

        class Holder(val view: CheckBox) : RecyclerView.ViewHolder(view)

        fun update(list: List<CheckableContainer>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.view.text = item.item.title
            // isChecked is set on every bind because recycled checkboxes keep the state of their
            // previous row. A click listener is used rather than a change listener, so setting
            // isChecked here is never reported as a tap.
            holder.view.isChecked = item.checked
            holder.view.setOnClickListener { onCheck(item) }
        }

        override fun getItemCount(): Int = items.size
    }
}
