/*
 * Turns a successful login into app state and a one-shot result for LoginActivity. A JSON string
 * is parsed off the main thread into User.UserJson and passed on. A UserJson is stored as the
 * logged-in user, the account is updated and a one-time sync is started. Only after these steps is
 * true posted to result.
 */
package com.teldelor.demo.launch.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivityViewModel: ViewModel(),
    LoginViewModelInterface,
    ExternalLoginViewModelInterface
{
    // Only loginAction writes here, and only with true.
    private val _result = MutableLiveData<SingleEventInfo<Boolean>>()

    val result: LiveData<SingleEventInfo<Boolean>> = _result

    override fun loginSuccess(userJson: User.UserJson) {
        viewModelScope.launch {
            Log.i(TAG, "loginSuccess -> user=$userJson")
            AppDelegate.instance.apply {
                // Without a current event, the user is stored with event id 0.
                userLogged(User(userJson, cryptAEAD, event?.id ?: 0L))
                updateUserAccount()
                SynchroManagerEvent.startNowOneTime()
                loginAction()
            }
        }
    }

    override fun loginSuccess(userJson: String) {
        viewModelScope.launch {
            // Parsing runs on Dispatchers.Default so a large payload does not block the main
            // thread.
            val json = withContext(Dispatchers.Default) {
                // parse failures (including out of memory) yield null
                try {
                    Gson().fromJson<User.UserJson>(userJson, object : TypeToken<User.UserJson>() {}.type)
                } catch (e: Exception) {
                    null
                } catch (e: OutOfMemoryError) {
                    null
                }
            }
            // On a parse failure nothing is posted, so the activity stays open.
            json?.let { checkLogin(it) }
        }
    }

    private fun checkLogin(userJson: User.UserJson) {
        viewModelScope.launch {
            loginSuccess(userJson)
        }
    }

    private fun loginAction() {
        // Runs from viewModelScope on the main thread, where setting value directly is allowed.
        _result.value = SingleEventInfo(true)
    }

    companion object {
        private val TAG = LoginActivityViewModel::class.java.simpleName
    }

}
