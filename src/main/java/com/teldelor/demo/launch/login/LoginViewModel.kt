/*
 * View model for the login screen. It holds the login and password typed through data binding, and
 * it enables the login button only while both are non-empty. Login and password-reset requests run
 * on the IO dispatcher, and their outcomes are published as SingleEventInfo values that the screen
 * observes. When it is created, it loads the events list, stores that list in the app delegate,
 * and replaces the current event with the loaded event that has the same id. The current event's
 * id is sent with each login, or 0 when there is no event.
 */
package com.teldelor.demo.launch.login

import android.util.Log

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.demo.tools.request.networking.response.ResetPasswordResponse
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(event: Event?) : ObservableViewModel() {

    /**
     * Builds the view model with its constructor argument. Requesting any class that
     * LoginViewModel cannot be assigned to throws IllegalArgumentException.
     */
    class ViewModelFactory(private val event: Event?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
                return LoginViewModel(event) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    /**
     * Starts as false and is set to true at the start of each request.
     */
    private val _progress = MutableLiveData(false)
    private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    private val _loggedUser = MutableLiveData<SingleEventInfo<User.UserJson>>()
    val loggedUser: LiveData<SingleEventInfo<User.UserJson>> = _loggedUser
    private val _resetPassword =
        MutableLiveData<SingleEventInfo<Resource<ResetPasswordResponse>>>()
    private val _userLogin: MutableLiveData<String?> = MutableLiveData()
    private val _userPassword: MutableLiveData<String?> = MutableLiveData()
    private val _enableLoginButton = MutableLiveData<Boolean>()

    /**
     * Internal, so code in the same module can replace the event, while observers get the
     * read-only event flow below.
     */
    internal val _event: MutableStateFlow<Event?> = MutableStateFlow(event)
    val event: StateFlow<Event?> = _event.asStateFlow()

    init {
        // Runs once per instance in viewModelScope, so clearing the view model cancels the load.
        viewModelScope.launch {
            val delegate = EPApplication.epApp.prepareAppDelegate()
            val apiRepository = ApiSimpleRepository()
            apiRepository.requestEventsList(
                delegate.commonSettings.appId,
                delegate.locale.language,
                { result: List<Event>?, errorCodes: ErrorCodes? ->
                    if (result != null) {
                        // The whole list is stored before the current event is looked up. If no
                        // loaded event matches its id, the event flow keeps its old value.
                        delegate.setEventsList(result)
                        // refresh the current event with the loaded copy of the same id
                        result.find { it.id == _event.value?.id }
                            ?.let { eventResult ->
                                delegate.updateEventFrom(eventResult)
                                _event.value = eventResult
                            }
                    } else {
                        // When the result is null and no error codes are given, nothing is
                        // recorded or logged.
                        errorCodes?.let { errors ->
                            FirebaseCrashlytics.getInstance().recordException(errors.exception)
                            Log.e(TAG, "loadEvents() -> eventsResult error: $errors")
                        }
                    }
                }
            )
        }
    }

    var userLogin: String
        @Bindable get() = _userLogin.value ?: ""
        set(value) {
            if (_userLogin.value != value) {
                _userLogin.value = value
                // data binding id of userLogin
                notifyPropertyChanged(16)
            }
            // The button state is recomputed on every set, even when the value is unchanged. For
            // example, login "a" with an empty password gives false.
            _enableLoginButton.value = value.isNotEmpty() && userPassword.isNotEmpty()
        }

    var userPassword: String
        @Bindable get() = _userPassword.value ?: ""
        set(value) {
            if (_userPassword.value != value) {
                _userPassword.value = value
                // data binding id of userPassword
                notifyPropertyChanged(17)
            }
            // Mirrors the login setter, so typing in either field updates the button.
            _enableLoginButton.value = value.isNotEmpty() && userLogin.isNotEmpty()
        }

    val enableLoginButton: LiveData<Boolean> get() = _enableLoginButton

    val errorMessage: LiveData<SingleEventInfo<String>> get() = _errorMessage
    val inProgress: LiveData<Boolean> get() = _progress
    val resetPassword: LiveData<SingleEventInfo<Resource<ResetPasswordResponse>>> get() = _resetPassword

    fun loginRequest() {
        viewModelScope.launch {
            // Matches the button rule and returns before progress is shown.
            if (userLogin.isEmpty() || userPassword.isEmpty()) {
                return@launch
            }

            _progress.value = true

            // The repository call runs on the IO dispatcher, and the result is handled back in
            // viewModelScope's main context.
            val loginResult = withContext(Dispatchers.IO) {
                ApiSimpleRepository().login(
                    userLogin,
                    userPassword,
                    event.value?.id ?: 0L
                )
            }

            when (val status = loginResult.status) {
                Resource.Status.Loading -> {
                    // nothing
                }
                Resource.Status.Success -> {
                    // A success with null data emits nothing.
                    loginResult.data?.let { _loggedUser.value = SingleEventInfo(it) }
                }
                is Resource.Status.Error -> {
                    _progress.value = false
                    val error = status.error
                    // The error message is wrapped as a one-shot event for the screen to show.
                    _errorMessage.value = SingleEventInfo(error.message)
                }
            }
        }
    }

    fun forgotPasswordRequest(email: String) {

        viewModelScope.launch {
            _progress.value = true

            val emailResult = withContext(Dispatchers.IO) {
                ApiSimpleRepository().resetPassword(email)
            }
            // The result is published whatever its status, and progress is then cleared.
            _resetPassword.value = SingleEventInfo(emailResult)

            _progress.value = false
        }
    }

    companion object {
        /**
         * Tag for the error log in the events load.
         */
        private val TAG = LoginViewModel::class.java.simpleName
    }
}
