/*
 * Builds an alert dialog entirely from its argument bundle, so the title, message, buttons and
 * style come back when the system recreates the fragment. newInstance packs the values into
 * arguments, and onCreateDialog reads them back and wires each button to the host listener. The
 * listener is looked up at click time rather than held. The style is stored as an enum ordinal and
 * decoded again by style.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * An information or error message with a positive and an optional negative button; the host (the
 * parent fragment, else the activity) is told which one was pressed through [DismissListener].
 */
class InfoDialogFragment : DialogFragment() {

    enum class Style { Error, NoConnection }

    interface DismissListener {
        fun onPositiveButton(dialog: InfoDialogFragment)
        fun onNegativeButton(dialog: InfoDialogFragment)
    }

    /**
     * Resolved on each access, so a host recreated along with the fragment is still found; if
     * neither parent nor activity implements it, a button press only closes the dialog.
     */
    private val listener: DismissListener?
        get() = parentFragment as? DismissListener ?: activity as? DismissListener

    /**
     * Reads back the ordinal written by newInstance, so reordering the Style constants changes
     * which style an existing bundle decodes to.
     */
    val style: Style
        get() = Style.values()[requireArguments().getInt(ARG_STYLE)]

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A missing key counts as cancelable.
        isCancelable = args.getBoolean(ARG_CANCELABLE, true)
        // The message joins whichever of the user and developer messages are non-null, with a
        // blank line between them; e.g. "Failed" and "HTTP 500" show as two paragraphs, and
        // "Failed" alone shows as one.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(listOfNotNull(args.getString(ARG_MESSAGE), args.getString(ARG_DEVELOPER_MESSAGE)).joinToString("\n\n"))
            .setPositiveButton(args.getString(ARG_POSITIVE)) { _, _ -> listener?.onPositiveButton(this) }
        // Without negative text the dialog has only the positive button.
        args.getString(ARG_NEGATIVE)?.let {
            builder.setNegativeButton(it) { _, _ -> listener?.onNegativeButton(this) }
        }
        return builder.create()
    }

    companion object {
        private const val ARG_TITLE = "info.title"
        private const val ARG_MESSAGE = "info.message"
        private const val ARG_DEVELOPER_MESSAGE = "info.developer.message"
        private const val ARG_POSITIVE = "info.positive"
        private const val ARG_NEGATIVE = "info.negative"
        private const val ARG_CANCELABLE = "info.cancelable"
        private const val ARG_STYLE = "info.style"

        fun newInstance(
            title: String?,
            message: String?,
            developerMessage: String?,
            positiveText: String,
            negativeText: String? = null,
            cancelable: Boolean = true,
            style: Style = Style.Error
        ) = InfoDialogFragment().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_DEVELOPER_MESSAGE to developerMessage,
                ARG_POSITIVE to positiveText,
                ARG_NEGATIVE to negativeText,
                ARG_CANCELABLE to cancelable,
                ARG_STYLE to style.ordinal
            )
        }
    }
}
