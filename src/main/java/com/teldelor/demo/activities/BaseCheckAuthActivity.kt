/*
 * Base activity that closes itself on app-wide finish signals and screens outgoing view intents
 * before they leave the app. onCreate prepares the app delegate, then collects AppDelegate's
 * finishActivitiesState and passes each non-null value to onFinishByState. onStart and onStop add
 * the activity to and remove it from the delegate's synchro set. startActivity sends ACTION_VIEW
 * intents through handleUri, which gives local-host links to LocalLinkFabric. Other links open
 * normally, except links to the current event's web host when browser links are disabled, which
 * show an alert instead.
 */
package com.teldelor.demo.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.FinishActivitiesState
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.utils.links.LocalLinkFabric
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("Registered")
open class BaseCheckAuthActivity: BaseLocaleActivity() {

    companion object {
        private val TAG: String = BaseCheckAuthActivity::class.java.simpleName
        private val TAG_ALERT_DIALOG_FRAGMENT = "$TAG,alert.dialog"
        private const val TAG_DIALOG_FRAGMENT = "logout dialog fragment"

        /**
         * The negated attribute matches views that are not enabled, so the first entry is the
         * disabled state and the second is the enabled state.
         */
        val enableStates = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )
    }

    private var toolbarBase: Toolbar? = null

    val firebase: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    protected val logTag: String by lazy { this::class.java.simpleName }

    /**
     * The block receives true when the caller should go on with default handling. That happens
     * when the host is null or is not the local host, or when LocalLinkFabric reports the link as
     * not handled.
     */
    private fun handleUri(uri: Uri, block: (Boolean) -> Unit) {
        firebase.log("$logTag: handle uri: $uri")
        uri.host?.lowercase()?.let {
            if (it == AppDelegate.instance.hostForHandleLocal) {
                LocalLinkFabric.handleLink(uri, this) { handled ->
                    block(!handled)
                }
                // Returning here stops the block from also being called with true below, so local
                // links reach the block only through LocalLinkFabric's callback.
                return
            }
        }
        block(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            EPApplication.epApp.prepareAppDelegate()
        }

        // Collection runs only once the activity is started. Null states are skipped, so only
        // concrete states reach onFinishByState.
        lifecycleScope.launchWhenStarted {
            AppDelegate.instance.finishActivitiesState.onEach {
                firebase.log("$logTag finishObserver($it)-> lifecycle.currentState: ${lifecycle.currentState}")
                onFinishByState(it ?: return@onEach)
            }.launchIn(this)
        }
    }

    /**
     * Shows a single OK alert that dismisses itself; the intent itself is not opened.
     */
    protected fun onFailHandleLink(intent: Intent) {
        AlertDialogFragment.newInstance(this, R.string.title_alert_link_handle, null,
            message = getString(R.string.message_alert_link_handle), positiveText = R.string.ok, negativeText = null,
            autoDismiss = true)
                .show(supportFragmentManager, TAG_ALERT_DIALOG_FRAGMENT)
    }


    /**
     * Any state other than None closes the activity and reports RESULT_CANCELED to its caller.
     */
    fun onFinishByState(state: FinishActivitiesState) {
        if (state != FinishActivitiesState.None) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        // Paired with the removal in onStop, so the synchro set holds this activity only while it
        // is started.
        AppDelegate.instance.addActivityToSynchroSet(this)
    }

    override fun onStop() {
        super.onStop()

        AppDelegate.instance.removeActivityFromSynchroSet(this)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        // Intents that set the instant-apps extra to true skip all link screening, and so do
        // intents that are not ACTION_VIEW with data.
        if (intent == null || !intent.getBooleanExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, false)) {
            if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
                // The URI is rebuilt from its string form. If that yields null, the intent is
                // dropped without being started.
                val uri = intent.data?.toString()?.toUri() ?: return

                handleUri(uri) { goOn ->
                    if (goOn) {
                        // A link whose host equals the host of the current event's web URL is
                        // blocked with an alert while enableLinkInBrowser is false. A null host
                        // never matches this check.
                        if (uri.host != null && uri.host == AppDelegate.instance.event?.webUrl?.toUri()?.host && !AppDelegate.instance.commonSettings.enableLinkInBrowser) {
                            onFailHandleLink(intent)
                        } else {
                            // Launch failures, such as no app being able to handle the link, are
                            // logged instead of crashing the activity.
                            try {
                                super.startActivity(intent, options)
                            } catch (e: Exception) {
                                e.extendedLog(logTag)
                            }
                        }
                    }
                }
            } else super.startActivity(intent, options)
        } else super.startActivity(intent, options)

    }

}
