/*
 * Shows the category names as a single-choice list with the argument index preselected. A tap
 * reports the tapped index to the host through onConfirm, then closes the dialog, which makes the
 * host's onDismiss follow. The host is resolved anew on each call, so it is found again after
 * recreation.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R

/**
 * Picks a scan's contact category (an index into R.array.scan_categories, -1 for none); the host
 * (parent fragment, else activity) gets the chosen index through [InteractionListener].
 */
class SelectCategoryDialog : DialogFragment() {

    interface InteractionListener {
        fun onConfirm(dialog: DialogFragment, index: Int)
        fun onDismiss(dialog: DialogFragment)
    }

    private val listener: InteractionListener?
        get() = parentFragment as? InteractionListener ?: activity as? InteractionListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(
                resources.getStringArray(R.array.scan_categories),
                requireArguments().getInt(ARG_INDEX)
            ) { dialog, which ->
                listener?.onConfirm(this, which)
                // Dismissing here triggers onDismiss below, so the host gets onDismiss after a
                // choice as well as after a cancel.
                dialog.dismiss()
            }
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(this)
    }

    companion object {
        private const val ARG_INDEX = "select.category.index"

        /**
         * An index of -1 leaves no item preselected.
         */
        fun create(index: Int) = SelectCategoryDialog().apply {
            arguments = bundleOf(ARG_INDEX to index)
        }
    }
}
