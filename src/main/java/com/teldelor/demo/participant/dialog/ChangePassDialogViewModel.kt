/*
 * Backs a dialog for changing a password: it holds two password entries, enables submission only
 * when both are non-empty and equal, and sends the new password through ApiServiceRepository.
 * request() shows progress, clears both entries and runs the network call on the IO dispatcher. It
 * then publishes Dismiss or Error as a one-shot action, but only if the view model can still be
 * reached. The nested Factory builds the view model from id, token and event arguments read from a
 * Bundle.
 */
package com.teldelor.demo.participant.dialog

import android.os.Bundle

import androidx.annotation.Keep
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class ChangePassDialogViewModel(
    private val id: Long,
    private val token: String,
    private val event: Long
) : ObservableViewModel() {
    @Keep
    sealed class Action {
        object Dismiss : Action()
        @Keep
        data class Error(val message: String?) : Action()
    }
    private val _action: MutableLiveData<SingleEventInfo<Action>> = MutableLiveData()
    val action: LiveData<SingleEventInfo<Action>> = _action

    private val _passwordFirst: MutableLiveData<String?> = MutableLiveData()
    private val _passwordSecond: MutableLiveData<String?> = MutableLiveData()
    private val _progress: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _enableLoginButton: MutableLiveData<Boolean> = MutableLiveData()

    var passwordFirst: String
        @Bindable get() = _passwordFirst.value ?: ""
        set(value) {
            // The notification fires only when the text actually differs, so a binding that writes
            // back the same value causes no further notification.
            if (_passwordFirst.value != value) {
                _passwordFirst.value = value
                notifyPropertyChanged(13)
            }

            // The flag is recomputed on every set, even when the value did not change; for example
            // "abc" and "abc" give true, "" and "" give false, and "abc" and "abd" give false.
            _enableLoginButton.value = value.isNotEmpty() && passwordSecond.isNotEmpty() && value == passwordSecond
        }

    var passwordSecond: String
        @Bindable get() = _passwordSecond.value ?: ""
        set(value) {
            if (_passwordSecond.value != value) {
                _passwordSecond.value = value
                notifyPropertyChanged(14)
            }

            // Mirrors the first setter, comparing against the other field so the result does not
            // depend on which field was edited last.
            _enableLoginButton.value = value.isNotEmpty() && passwordFirst.isNotEmpty() && value == passwordFirst
        }

    fun getEnableLoginButton(): LiveData<Boolean> = _enableLoginButton

    fun getInProgress(): LiveData<Boolean> = _progress

    fun request() {
        viewModelScope.launch {
            _progress.value = true
            // The value is captured before the fields are cleared, because clearing would leave an
            // empty string to send.
            val passwordFirst = this@ChangePassDialogViewModel.passwordFirst
            // Clearing through the setters also drives _enableLoginButton to false while the
            // request runs.
            this@ChangePassDialogViewModel.passwordFirst = ""
            this@ChangePassDialogViewModel.passwordSecond = ""

            // Weak reference so the running request does not keep the view model alive
            val thisRef by this@ChangePassDialogViewModel.weak()
            // This scope is independent of viewModelScope, so clearing the view model does not
            // cancel the call; the result is applied only if thisRef still resolves.
            CoroutineScope(Dispatchers.Main).launch {
                val result = withContext(Dispatchers.IO) {
                    val service = ApiServiceRepository(event)
                    return@withContext service.updateAccountData(
                        id,
                        token,
                        "password",
                        passwordFirst
                    )
                }

                // If the view model was already collected, the result is dropped and nothing is
                // posted.
                thisRef?.let { thisRef ->
                    thisRef.viewModelScope.launch {
                        thisRef._progress.value = false
                        when (val status = result.status) {
                            Resource.Status.Success -> thisRef._action.value =
                                SingleEventInfo(Action.Dismiss)
                            is Resource.Status.Error -> thisRef._action.value =
                                SingleEventInfo(
                                    Action.Error(status.error.message)
                                )
                            // Loading is ignored here, so progress stays false after any result.
                            Resource.Status.Loading -> {}
                        }
                    }
                }
            }
        }
    }

    class Factory(private var bundle: Bundle?) : ViewModelProvider.Factory {
        /**
         * A missing id, token or event throws IllegalStateException with its own message.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val argId = bundle?.getLongOptional(ChangePasswordDialog.ARG_ID)
                ?: throw IllegalStateException("Missed id")
            val argToken = bundle?.getString(ChangePasswordDialog.ARG_TOKEN, null)
                ?: throw IllegalStateException("Missed token")
            val argEvent = bundle?.getLongOptional(ChangePasswordDialog.ARG_EVENT)
                ?: throw IllegalStateException("Missed event")
            // The bundle is dropped after the first read, so a second create() call on the same
            // Factory throws "Missed id".
            bundle = null

            if (modelClass.isAssignableFrom(ChangePassDialogViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ChangePassDialogViewModel(
                    argId,
                    argToken,
                    argEvent
                ) as T
            }
            throw IllegalArgumentException("Missed ViewModel")
        }
    }
}
