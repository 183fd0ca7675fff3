/*
 * Builds a yes/no alert from two arguments, the action code and the chat name, so both survive the
 * fragment being recreated. On yes, the action code goes to the parent fragment if it implements
 * Listener, and otherwise to the activity. If neither implements Listener, nothing happens. No
 * always just closes the dialog.
 */
package com.teldelor.demo.messages.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R

/** Asks before a chat is deleted or left; the answer goes to the parent fragment or the activity. */
class ChatActionDialog : DialogFragment() {

    interface Listener {
        fun onChatAction(action: Int)
    }

    companion object {
        val TAG: String = ChatActionDialog::class.java.simpleName
        const val ACTION_DELETE = 1
        const val ACTION_LEAVE = 2
        private const val ARG_ACTION = "action"
        private const val ARG_CHAT_NAME = "chat.name"

        /**
         * Any code other than ACTION_LEAVE, including an unknown value, gets the delete title.
         */
        fun title(action: Int): String = if (action == ACTION_LEAVE) "Leave chat" else "Delete chat"

        fun newInstance(action: Int, chatName: String?) = ChatActionDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_ACTION, action)
                putString(ARG_CHAT_NAME, chatName)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getInt returns 0 when the key is missing, and that 0 is shown with the delete title and
        // passed on unchanged.
        val action = requireArguments().getInt(ARG_ACTION)
        return AlertDialog.Builder(requireContext())
            .setTitle(title(action))
            .setMessage(requireArguments().getString(ARG_CHAT_NAME))
            .setPositiveButton(R.string.yes) { _, _ ->
                ((parentFragment as? Listener) ?: (activity as? Listener))?.onChatAction(action)
            }
            .setNegativeButton(R.string.no, null)
            .create()
    }
}
