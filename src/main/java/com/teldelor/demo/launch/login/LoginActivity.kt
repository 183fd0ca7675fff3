/*
 * Hosts the login screen and reports a Boolean outcome to whoever started it. On first creation it
 * shows ExternalLoginFragment when the app config has an external login URL, otherwise
 * LoginFragment. Both loginSuccess overloads pass straight to the view model, whose result makes
 * the activity set its result code and finish. LoginContract launches the activity and turns that
 * code back into a Boolean.
 */
package com.teldelor.demo.launch.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseLocaleActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.LoginActivityBinding
import com.teldelor.demo.models.User
import com.teldelor.libraries.utils.extension.activityBinding

class LoginActivity : BaseLocaleActivity(),
    LoginViewModelInterface,
    ExternalLoginViewModelInterface
{

    // Scoped to this activity, so the view model and its result survive configuration changes.
    private val viewModel: LoginActivityViewModel by viewModels()

    private val binding by activityBinding<LoginActivityBinding>(R.layout.login_activity)

    override fun loginSuccess(userJson: User.UserJson) {
        viewModel.loginSuccess(userJson)
    }
    override fun loginSuccess(userJson: String) {
        viewModel.loginSuccess(userJson)
    }

    override fun onBackPressed() {
        // Set before super, which finishes the activity, so backing out reaches LoginContract as
        // false.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would reset the login screen.
        if(savedInstanceState == null) {
            // A non-null externalLoginUrl selects ExternalLoginFragment, and the event web URL
            // passed with it may be null. A null config or URL falls back to LoginFragment.
            val fragment = AppDelegate.instance.config?.externalLoginUrl?.let {externalLoginUrl ->
                ExternalLoginFragment.newInstance(
                    externalLoginUrl,
                    AppDelegate.instance.event?.webUrl
                )
            } ?: LoginFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }

        // The observer is registered once the activity reaches started. A true result maps to
        // RESULT_OK and false to RESULT_CANCELED, and either way the activity finishes so the
        // caller receives the code.
        lifecycleScope.launchWhenStarted { viewModel.result.observe(this@LoginActivity) { event ->
            event?.infoOrNull?.let { result ->
                if (result) {
                    setResult(Activity.RESULT_OK)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        } }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow takes the same cancel path as the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun startLoginIntent(context: Context): Intent =
            Intent(context, LoginActivity::class.java).apply {
                putExtra("is_hierarchy", true)
            }

        private val TAG = LoginActivity::class.java.simpleName
    }

    class LoginContract : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent =
            LoginActivity.startLoginIntent(context)

        /**
         * Only RESULT_OK becomes true. Cancel, any other code or a missing intent give false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK
    }

}
