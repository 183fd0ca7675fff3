/*
 * Builds an AlertDialog from options kept in the fragment's arguments, so the same dialog can be
 * rebuilt when the fragment is recreated. newInstance writes that bundle, and onCreateDialog reads
 * it back, treats 0 as an absent string resource and hooks the buttons to the host's listener.
 * onDismiss then reports the close. Apart from the arguments, the only state is the optional text
 * field.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A title, a message and up to two buttons, optionally with a text field ([hint]). The host (the
 * parent fragment, else the activity) gets the answer through [AlertDialogListener]: onConfirm
 * with true for the positive button, false for the negative one, and the text typed; then
 * onAlertDialogDismiss whenever the dialog goes away.
 */
class AlertDialogFragment : DialogFragment() {

    interface AlertDialogListener {
        fun onConfirm(dialog: DialogFragment, confirmed: Boolean, text: String?)
        fun onAlertDialogDismiss(dialog: AlertDialogFragment)
    }

    /**
     * Looked up on every use rather than stored, so a recreated host is still found. A parent
     * fragment wins over the activity, and if neither implements the interface, answers go
     * nowhere.
     */
    private val listener: AlertDialogListener?
        get() = parentFragment as? AlertDialogListener ?: activity as? AlertDialogListener

    private var input: EditText? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A bundle without this key counts as cancelable.
        isCancelable = args.getBoolean(ARG_CANCELABLE, true)
        val builder = AlertDialog.Builder(requireContext())
        args.getInt(ARG_TITLE).takeIf { it != 0 }?.let { builder.setTitle(it) }
        // When both are given, the developer message comes first with an empty line between them.
        // When both are null, no message is shown.
        listOfNotNull(args.getString(ARG_DEVELOPER_MESSAGE), args.getString(ARG_MESSAGE))
            .takeIf { it.isNotEmpty() }
            ?.let { builder.setMessage(it.joinToString("\n\n")) }
        if (args.getBoolean(ARG_HINT)) {
            input = EditText(requireContext()).also { builder.setView(it) }
        }
        // 0 means no button, which is the value newInstance stores for a null resource id.
        args.getInt(ARG_POSITIVE).takeIf { it != 0 }?.let {
            builder.setPositiveButton(it) { _, _ -> listener?.onConfirm(this, true, input?.text?.toString()) }
        }
        args.getInt(ARG_NEGATIVE).takeIf { it != 0 }?.let {
            builder.setNegativeButton(it) { _, _ -> listener?.onConfirm(this, false, input?.text?.toString()) }
        }
        val dialog = builder.create()
        if (!args.getBoolean(ARG_AUTO_DISMISS, true)) {
            // The positive button answers without closing the dialog.
            dialog.setOnShowListener {
                // Buttons exist only once the dialog is shown, so the listener is swapped here. It
                // replaces the builder's handler, which leaves the host to dismiss the dialog
                // itself.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                    listener?.onConfirm(this, true, input?.text?.toString())
                }
            }
        }
        return dialog
    }

    /**
     * Runs for button presses, for back or outside taps when cancelable, and for dismiss calls.
     * After a button press it follows onConfirm.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onAlertDialogDismiss(this)
    }

    companion object {
        private const val ARG_TITLE = "alert.title"
        private const val ARG_DEVELOPER_MESSAGE = "alert.developer.message"
        private const val ARG_MESSAGE = "alert.message"
        private const val ARG_POSITIVE = "alert.positive"
        private const val ARG_NEGATIVE = "alert.negative"
        private const val ARG_CANCELABLE = "alert.cancelable"
        private const val ARG_HINT = "alert.hint"
        private const val ARG_AUTO_DISMISS = "alert.auto.dismiss"

        fun newInstance(
            context: Context,
            @StringRes title: Int,
            developerMessage: String? = null,
            message: String? = null,
            @StringRes positiveText: Int? = null,
            @StringRes negativeText: Int? = null,
            cancelable: Boolean = true,
            hint: Boolean = false,
            autoDismiss: Boolean = true
        ) = AlertDialogFragment().apply {
            // Null button ids become 0 because the bundle holds them as Int, and onCreateDialog
            // reads 0 as no button.
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_DEVELOPER_MESSAGE to developerMessage,
                ARG_MESSAGE to message,
                ARG_POSITIVE to (positiveText ?: 0),
                ARG_NEGATIVE to (negativeText ?: 0),
                ARG_CANCELABLE to cancelable,
                ARG_HINT to hint,
                ARG_AUTO_DISMISS to autoDismiss
            )
        }

        /**
         * Gives a title and a single positive button, with no message, cancelable and closing when
         * pressed.
         */
        fun newInstance(
            listener: Context,
            @StringRes titleId: Int,
            @StringRes positiveStringId: Int
        ) = newInstance(listener, titleId, positiveText = positiveStringId)
    }
}
