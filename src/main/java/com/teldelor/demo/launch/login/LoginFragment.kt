/*
 * Wires the login form to LoginViewModel. Each edit copies its field into userLogin or
 * userPassword, and enableLoginButton decides when the button may be pressed. Errors, reset
 * results and the signed-in user arrive as events. The user is handed to the host activity if it
 * implements LoginViewModelInterface.
 */
package com.teldelor.demo.launch.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentLaunchLoginBinding
import com.teldelor.demo.launch.LaunchColorizeListener
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.networking.Resource

/** The native sign-in form of the event: sign in, or ask for a password reset link. */
class LoginFragment : Fragment(), LoginFragmentInterface {

    private val viewModel: LoginViewModel by viewModels {
        // The event comes from the host if it implements TakeEventConfigInterface; otherwise the
        // factory gets null.
        LoginViewModel.ViewModelFactory((activity as? TakeEventConfigInterface)?.event)
    }

    private lateinit var binding: FragmentLaunchLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLaunchLoginBinding.inflate(inflater, container, false)
        (activity as? LaunchColorizeListener)?.colorize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            loginUserEditText.doAfterTextChanged { viewModel.userLogin = it?.toString().orEmpty() }
            loginPasswordEditText.doAfterTextChanged { viewModel.userPassword = it?.toString().orEmpty() }
            // The e-mail argument fills the field only on a fresh start, so after recreation the
            // user's own text is not overwritten.
            if (savedInstanceState == null) {
                arguments?.getString(ARG_USER_EMAIL)?.let { loginUserEditText.setText(it) }
            }
            // Stays disabled until enableLoginButton reports true.
            loginButton.isEnabled = false
            loginButton.setOnClickListener {
                hideKeyboard(it.context)
                // The previous message is cleared before each request, so an old error is not
                // shown alongside the new result.
                loginMessageText.text = null
                viewModel.loginRequest()
            }
            forgotPasswordButton.setOnClickListener {
                loginMessageText.text = null
                // The reset is requested for whatever the login field holds now, which may be
                // empty.
                viewModel.forgotPasswordRequest(viewModel.userLogin)
            }
        }
        viewModel.enableLoginButton.observe(viewLifecycleOwner) { binding.loginButton.isEnabled = it }
        viewModel.inProgress.observe(viewLifecycleOwner) { binding.loginProgressBar.setHidden(!it) }
        // Only an event that carries info replaces the message; otherwise the text cleared by the
        // button stays empty.
        viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let { binding.loginMessageText.text = it }
        }
        // An error status shows its error's message. Any other status shows the server's message,
        // or reset_password_sent when the server sent none.
        viewModel.resetPassword.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let { result ->
                binding.loginMessageText.text = when (val status = result.status) {
                    is Resource.Status.Error -> status.error.message
                    else -> result.data?.message ?: getString(R.string.reset_password_sent)
                }
            }
        }
        // A host that does not implement LoginViewModelInterface receives nothing.
        viewModel.loggedUser.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let { (activity as? LoginViewModelInterface)?.loginSuccess(it) }
        }
    }

    companion object {
        /**
         * The key only has to match between newInstance and onViewCreated.
         */
        private const val ARG_USER_EMAIL = "user email"

        fun newInstance(userEmail: String? = null) = LoginFragment().apply {
            arguments = bundleOf(ARG_USER_EMAIL to userEmail)
        }
    }
}
