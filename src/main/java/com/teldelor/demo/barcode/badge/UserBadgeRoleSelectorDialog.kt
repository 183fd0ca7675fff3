/*
 * Single-choice dialog of badge roles. newInstance stores the categories and the active badge id
 * as arguments. onCreateDialog lists each category's role and checks the active one. A tap sends
 * the chosen badgeId to the parent fragment or activity that implements Callback, then closes the
 * dialog.
 */
package com.teldelor.demo.barcode.badge

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.models.badge.BadgeCategory
import java.util.ArrayList

class UserBadgeRoleSelectorDialog : DialogFragment() {

    interface Callback {
        fun changeSelectedBadge(badgeId: Int)
    }

    companion object {
        private const val ARG_CATEGORIES = "categories"
        private const val ARG_ACTIVE_BADGE = "active.badge"

        fun newInstance(categories: List<BadgeCategory>, activeBadgeId: Int?) =
            UserBadgeRoleSelectorDialog().apply {
                // The list is copied into an ArrayList, since onCreateDialog reads it back with
                // getParcelableArrayList. A null active id is stored as null.
                arguments = bundleOf(
                    ARG_CATEGORIES to ArrayList(categories),
                    ARG_ACTIVE_BADGE to activeBadgeId
                )
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val categories = requireArguments().getParcelableArrayList<BadgeCategory>(ARG_CATEGORIES) ?: arrayListOf()
        // as? Int gives null for a missing or null value.
        val active = requireArguments().get(ARG_ACTIVE_BADGE) as? Int
        // indexOfFirst returns -1 when no category has the active id, and then no item is checked.
        // The labels and the categories share one order, so which indexes both.
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(
                categories.map { it.role }.toTypedArray(),
                categories.indexOfFirst { it.badgeId == active }
            ) { dialog, which ->
                (parentFragment as? Callback ?: activity as? Callback)?.changeSelectedBadge(categories[which].badgeId)
                // The dialog closes after every choice, even when no host receives the callback.
                dialog.dismiss()
            }
            .create()
    }
}
