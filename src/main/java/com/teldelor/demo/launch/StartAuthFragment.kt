/*
 * Shows a login screen that checks the typed user and password against the startAuthorization in
 * the app's common settings before the launch flow goes on. The nested view model keeps both
 * fields in LiveData, tells data binding when a field changes, and recomputes whether login is
 * enabled on every assignment. onCreateView binds that view model, sets this fragment as click
 * handler and sends the editor's enter action to onLogin. onLogin gives up unless login is
 * enabled, then either reports a mismatch or calls startAuthSuccess on the activity-scoped
 * LaunchViewModel.
 */
package com.teldelor.demo.launch

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Bindable
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentLaunchAuthBinding
import com.teldelor.demo.launch.login.LoginClickInteraction
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.google.android.material.snackbar.Snackbar

class StartAuthFragment : Fragment(), LoginClickInteraction, AnalyticsTimingInfoInterface {

    override val timingAnalyticName: String = "start auth"

    companion object {
        private const val TAG = "StartAuthFragment"
    }

    /**
     * Scoped to this fragment through viewModels(), so it is separate from the activity-wide
     * LaunchViewModel.
     */
    class LaunchAuthViewModel: ObservableViewModel() {

        private val _enableLoginButton = MutableLiveData<Boolean>()
        val enableLoginButton: LiveData<Boolean>
            get() = _enableLoginButton

        private val _userLogin = MutableLiveData<String>()
        private val _userPassword = MutableLiveData<String>()

        @get:Bindable
        var userLogin: String
            set(value) {
                if (_userLogin.value != value) {
                    _userLogin.value = value
                    // binding id of userLogin
                    notifyPropertyChanged(16)
                }
                // Runs even when the value is unchanged, so the flag always matches both fields;
                // login "a" with an empty password gives false.
                _enableLoginButton.value = value.isNotEmpty() && userPassword.isNotEmpty()
            }
            get() = _userLogin.value ?: ""

        @get:Bindable
        var userPassword: String
            set(value) {
                if (_userPassword.value != value) {
                    _userPassword.value = value
                    // binding id of userPassword
                    notifyPropertyChanged(17)
                }
                _enableLoginButton.value = value.isNotEmpty() && userLogin.isNotEmpty()
            }
            get() = _userPassword.value ?: ""

    }

    private lateinit var binding: FragmentLaunchAuthBinding

    private val activityViewModel: LaunchViewModel by activityViewModels()

    private val viewModel: LaunchAuthViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLaunchAuthBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@StartAuthFragment.viewModel
            handler = this@StartAuthFragment
            // The enter key goes through the same onLogin path as the button, including the
            // enabled check.
            onEditorGoLogin = OnEditorEnterAction { view ->
                onLogin(view)
            }
        }
        (activity as? LaunchColorizeListener)?.colorize()
        return binding.root
    }

    override fun onLogin(view: View) {
        // Stays disabled while the flag is still null, before either field has been set.
        if (viewModel.enableLoginButton.value != true) return
        hideKeyboard(view.context)
        // If startAuthorization is null, each comparison is against null and differs from the
        // non-empty inputs, so login is rejected.
        if (viewModel.userLogin != AppDelegate.instance.commonSettings.startAuthorization?.user
         || viewModel.userPassword != AppDelegate.instance.commonSettings.startAuthorization?.password)
        {
            // setDuration replaces the length given to make, so the message is shown for the short
            // duration.
            Snackbar.make(binding.root, R.string.authenticate_wrong, Snackbar.LENGTH_LONG)
                .setDuration(Snackbar.LENGTH_SHORT)
                .show()
            // Marks the view that triggered the attempt in red.
            view.setBackgroundColor(Color.RED)
            return
        }
        // Reached only when both values match the stored credentials.
        activityViewModel.startAuthSuccess()
    }
}
