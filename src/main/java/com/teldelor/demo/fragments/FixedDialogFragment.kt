package com.teldelor.demo.fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog fragment that may be shown or dismissed after the host saved its state (for example
 * when a request finishes while the app is in the background) without throwing.
 */
abstract class FixedDialogFragment : DialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }
}
