/*
 * Lets the user edit one account message and save it to the server under the key "bm". A send tap
 * runs onSendMessage, which resets the field, disables the send button, shows the progress
 * indicator and calls the view model's request. The view model checks the text, runs the update
 * off the main thread and reports back through one-shot LiveData events: an input error, a Dismiss
 * action or an Error action. The fragment observes these events, and it stays open until a Dismiss
 * action arrives, when a parent implementing OnChangeMessageListener is told the message changed.
 */
package com.teldelor.demo.participant.dialog

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.Bindable
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.BR
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DialogChangeBmMessageLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeBMMessageDialog: FixedDialogFragment(), ChangeMessageDialogHandler {
    interface OnChangeMessageListener {
        fun didChangedMessage()
    }

    companion object {
        private const val TAG = "ChangePasswordDialog"
    }

    private lateinit var binding: DialogChangeBmMessageLayoutBinding

    /**
     * Gates the overridden dismiss(). It stays false until a successful save, so calls to
     * dismiss() before then do nothing.
     */
    private var enableDismiss: Boolean = false

    private val viewModel: DialogViewModel by viewModels()

    class DialogViewModel : ObservableViewModel() {

        @Keep
        sealed class Action {
            object Dismiss : Action()
            @Keep
            data class Error(val message: String?) : Action()
        }

        private val _action = MutableLiveData<SingleEventInfo<Action>>()
        private val _inputError = MutableLiveData<SingleEventInfo<Int>>()
        private val _progress = MutableLiveData(false)

        // Backed by _message LiveData. The getter gives "" when nothing is set, and the setter
        // notifies the binding only when the text really changes.
        var message: String
            @Bindable get() = _message.value ?: ""
            set(value) {
                if(_message.value != value) {
                    _message.value = value
                    notifyPropertyChanged(BR.message)
                }
            }

        fun request() {
            // An empty message never reaches the network and progress is not set. The fragment's
            // inputError observer re-enables the button and shows the string resource on the
            // field.
            if(message.isEmpty()) {
                _inputError.value = SingleEventInfo(R.string.empty_message)
                return
            }

            _progress.value = true
            // The text is copied before launching, so the request sends what was in the field at
            // the time of the tap.
            val messageToSend = this.message
            // Held weakly so the running request does not keep the view model alive
            val weakRef by weak(this)
            // A new scope is made on each call rather than one tied to the view model. Results are
            // applied only through weakRef.
            CoroutineScope(Dispatchers.Main).launch {
                val result = withContext(Dispatchers.IO) {
                    ApiServiceRepository().updateAccountData(
                        AppDelegate.instance.getUserId(),
                        AppDelegate.instance.getUserToken(),
                        key = "bm",
                        value = messageToSend
                    )
                }
                // Loading changes nothing. Success and Error both clear progress before posting
                // their action.
                when(val status = result.status) {
                    is Resource.Status.Loading -> {

                    }
                    is Resource.Status.Success -> {
                        weakRef?.let { model ->
                            model._progress.value = false
                            model._action.value = SingleEventInfo(Action.Dismiss)
                        }
                    }
                    is Resource.Status.Error -> {
                        weakRef?.let { model ->
                            model._progress.value = false
                            // The server's message may be null, in which case showMessage falls
                            // back to the generic error text.
                            model._action.value = SingleEventInfo(Action.Error(status.error.message))
                        }
                    }
                }
            }
        }

        val action: LiveData<SingleEventInfo<Action>>
            get() = _action

        val inputError: LiveData<SingleEventInfo<Int>>
            get() = _inputError

        val progress: LiveData<Boolean>
            get() = _progress


        private val _message = MutableLiveData<String>()
    }

    /**
     * Restores the send button and hides the indicator before showing a long Snackbar. A null
     * message shows R.string.something_wrong.
     */
    private fun showMessage(message: String? = null) {
        binding.sendButtonWrap.isEnabled = true
        binding.userProfileMessageProgress.gone()

        if(message == null)
            Snackbar.make(binding.root, R.string.something_wrong, Snackbar.LENGTH_LONG).show()
        else
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangeBmMessageLayoutBinding.inflate(inflater, container, false)
        // Bound LiveData such as progress only updates the layout with a lifecycle owner set.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.handler = this
        return binding.root
    }

    override fun dismiss() {
        if(enableDismiss) super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userProfileMessageProgress.indeterminateDrawable.colorFilter = PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_ATOP)
        viewModel.action.observe(viewLifecycleOwner) {
            when(val action = it.getInfoOrNull()) {
                is DialogViewModel.Action.Dismiss -> {
                    // Must be set before dismiss(), or the override swallows the call.
                    enableDismiss = true
                    (parentFragment as? OnChangeMessageListener)?.didChangedMessage()
                    dismiss()
                }
                is DialogViewModel.Action.Error -> {
                    // The indicator is hidden here, and showMessage then re-enables the send
                    // button so the user can retry.
                    binding.userProfileMessageProgress.gone()
                    showMessage(action.message)
                }
                else -> Unit
            }
        }
        viewModel.inputError.observe(viewLifecycleOwner) {
            it?.getInfoOrNull()?.let { error ->
                binding.sendButtonWrap.isEnabled = true
                binding.userProfileMessageProgress.gone()
                binding.userProfileMessage.error = getString(error)
            }
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            // A null value counts as not in progress, so the indicator is hidden.
            binding.userProfileMessageProgress.setHidden(it != true)
        }
    }

    override fun onSendMessage(view: View) {
        binding.userProfileMessage.error = null
        // Disabled to stop duplicate submissions. It comes back only on an error path, since
        // success closes the dialog.
        binding.sendButtonWrap.isEnabled = false
        binding.userProfileMessageProgress.visible()
        hideKeyboard(view.context)
        viewModel.request()
    }
}
