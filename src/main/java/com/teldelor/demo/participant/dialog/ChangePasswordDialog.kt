/*
 * Shows a password-change dialog whose state lives in ChangePassDialogViewModel, built from the
 * id, token and event arguments set by instantiate. The binding routes the button and the keyboard
 * enter action to onLogin, which hides the keyboard and calls viewModel.request. Results return
 * through the view model's action LiveData: Dismiss unlocks, notifies the listener and closes,
 * while Error re-enables the button and shows a Snackbar. The enableDismiss flag is shared by
 * onViewCreated, the observer and the overridden dismiss, so a non-cancellable dialog stays open
 * until a Dismiss action arrives.
 */
package com.teldelor.demo.participant.dialog

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogChangePasswordLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.launch.login.LoginClickInteraction
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.google.android.material.snackbar.Snackbar

class ChangePasswordDialog : FixedDialogFragment(), LoginClickInteraction {

    interface OnChangePasswordListener {
        fun onChangePasswordDismiss()
        fun didChangedPassword()
    }

    companion object {
        private val TAG = ChangePasswordDialog::class.java.simpleName
        internal val ARG_ID = TAG + ".id"
        internal val ARG_TOKEN = TAG + ".token"
        internal val ARG_EVENT = TAG + ".event"

        /**
         * Argument keys are prefixed with the class's simple name, and cancellable defaults to
         * false, which keeps the dialog open until the change succeeds.
         */
        fun instantiate(id: Long, token: String, event: Long, cancellable: Boolean = false): ChangePasswordDialog {
            return ChangePasswordDialog().apply {
                arguments = bundleOf(
                    ARG_ID to id,
                    ARG_TOKEN to token,
                    ARG_EVENT to event
                )
                isCancelable = cancellable
            }
        }
    }

    /**
     * The factory receives the whole arguments bundle built in instantiate.
     */
    private val viewModel: ChangePassDialogViewModel by viewModels { ChangePassDialogViewModel.Factory(arguments) }
    private lateinit var binding: DialogChangePasswordLayoutBinding
    private var enableDismiss = false

    private fun getListener(): OnChangePasswordListener? {
        // The parent fragment is checked before the activity, and if neither implements the
        // interface the callbacks are skipped.
        return (parentFragment as? OnChangePasswordListener) ?: (activity as? OnChangePasswordListener)
    }

    private fun showMessage(message: String? = null) {
        if (message == null) {
            Snackbar.make(binding.root, R.string.something_wrong, Snackbar.LENGTH_LONG).show()
        } else {
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun dismiss() {
        // While the flag is false every dismiss call is dropped silently.
        if (enableDismiss) {
            super.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangePasswordLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.handler = this
        binding.onEditorGoLogin = OnEditorEnterAction {
            onLogin(it)
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        getListener()?.onChangePasswordDismiss()
        super.onDismiss(dialog)
    }

    override fun onLogin(view: View) {
        // A null or false value ignores the tap, so a request starts only when the view model
        // reports the button enabled.
        if (viewModel.getEnableLoginButton().value == true) {
            hideKeyboard(view.context)
            viewModel.request()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userProfilePasswordProgress.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(ColorManager.getColor1(), PorterDuff.Mode.SRC_ATOP)
        enableDismiss = isCancelable
        // The observer is attached once the fragment reaches resumed and is bound to the view
        // lifecycle.
        lifecycleScope.launchWhenResumed {
            viewModel.action.observe(viewLifecycleOwner) { eventInfo ->
                eventInfo?.infoOrNull?.also { action ->
                    when (action) {
                        is ChangePassDialogViewModel.Action.Dismiss -> {
                            binding.userProfilePasswordProgress.visibility = View.GONE
                            // The flag must be set before dismiss, otherwise the override would
                            // swallow the call.
                            enableDismiss = true
                            getListener()?.didChangedPassword()
                            dismiss()
                        }
                        is ChangePassDialogViewModel.Action.Error -> {
                            // Re-enabling the button wrapper lets the user retry after a failure.
                            binding.changeButtonWrap.isEnabled = true
                            binding.userProfilePasswordProgress.visibility = View.GONE
                            showMessage(action.message)
                        }
                    }
                }
            }
        }
    }
}
