/*
 * Runs the data-download screen for an event. A view model built from the event and an optional
 * user reports a progress maximum and a synchronization state, which drive a horizontal bar and a
 * spinner. Retryable failures open a retry or cancel dialog. The fragment tints its views with the
 * colours from the hosting activity's event config, using ColorManager defaults for any it can't
 * parse. Finish, cancel and unauthorized outcomes go to the activity when it implements
 * OnDownloadInteractionListener.
 */
package com.teldelor.demo.launch.download

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentDownloadDataBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.launch.LaunchColorizeListener
import com.teldelor.demo.launch.login.TakeEventConfigInterface
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.SynchroState
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.libraries.utils.extension.doOnApplyWindowInsets
import com.teldelor.libraries.utils.extension.invisible
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DownloadDataFragment : Fragment(),
    AlertDialogFragment.AlertDialogListener,
    AnalyticsTimingInfoInterface {

    companion object {
        const val NEED_UPDATE_EXHIBITION_KEY = "com.teldelor.DownloadDataFragment.need_update_exhibition"

        private val TAG = DownloadDataFragment::class.java.simpleName
        private val TAG_DIALOG_FRAGMENT = "$TAG.alert.dialog"

        /**
         * The fields are set before anything reads viewModel, because the factory lambda reads
         * them when the view model is first created.
         */
        fun instantiate(event: Event, user: User?): DownloadDataFragment {
            return DownloadDataFragment().apply {
                this.eventParam = event
                this.userParam = user
            }
        }
    }

    lateinit var binding: FragmentDownloadDataBinding

    /**
     * Holds the latest maximum from the view model. It is null while the total size is unknown.
     */
    private var maxProgress: Int? = null

    private var eventParam: Event? = null
    private var userParam: User? = null

    /**
     * This runs only on first access. It logs the event id and account id to Crashlytics before
     * building the factory.
     */
    private val viewModel by viewModels<DownloadViewModel> {
        FirebaseCrashlytics.getInstance().log("DownloadViewModel.ViewModelFactory(${eventParam?.id}, ${userParam?.accountId})")
        DownloadViewModel.ViewModelFactory(eventParam, userParam)
    }

    override val timingAnalyticName = "downloading"

    interface OnDownloadInteractionListener {
        fun cancelAction()
        fun didFinishedLoadData()
        fun unAuthorizeAccess()
    }

    /**
     * Passing cancelable = false stops back presses and outside taps from dismissing the dialog,
     * so the user has to choose retry or cancel.
     */
    private fun showError(stringRes: Int) {
        AlertDialogFragment.newInstance(
            requireContext(),
            R.string.error,
            null,
            getString(stringRes),
            R.string.retry,
            R.string.cancel,
            cancelable = false
        ).show(childFragmentManager, TAG_DIALOG_FRAGMENT)
    }

    /**
     * A Progress state shows the determinate bar and hides the spinner. The preparing states only
     * show the spinner and leave the bar as it was. The error dialogs come from errorAction, not
     * from here.
     */
    private fun updateState(state: SynchroState) {
        when (state) {
            is SynchroState.Progress -> {
                binding.progressBarDownload.visible()
                binding.progressCircleDownload.invisible()
                binding.stateTextDownload.setText(R.string.download_fragment_text)
                binding.progressBarDownload.progress = state.progress
            }
            SynchroState.PrepareData,
            SynchroState.PrepareDB,
            SynchroState.Unknown -> {
                binding.progressCircleDownload.visible()
            }
            // Finish only hands control to the activity and changes nothing on screen. If the
            // activity doesn't implement the listener, nothing happens.
            SynchroState.Finish -> {
                listener?.didFinishedLoadData()
            }
            SynchroState.TryToRepeat,
            SynchroState.NoInternet -> {
                binding.progressCircleDownload.invisible()
                binding.progressBarDownload.invisible()
            }
            // Both indicators are hidden before the activity is told, so the screen shows no
            // activity while it reacts.
            SynchroState.UnAuthorizedAccess -> {
                binding.progressCircleDownload.invisible()
                binding.progressBarDownload.invisible()
                listener?.unAuthorizeAccess()
            }
        }
    }

    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) { }

    /**
     * Confirming restarts the whole synchronization. Declining passes control back through the
     * activity's cancelAction.
     */
    override fun onConfirm(dialog: DialogFragment, confirmed: Boolean, inputValue: String?) {
        if (confirmed) {
            viewModel.startSynchronization()
        } else
            listener?.cancelAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadDataBinding.inflate(inflater, container, false)
        // Ties the binding to the view's lifecycle rather than the fragment's, so observers stop
        // when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The background image comes from the view model's event, and the splash drawable shows
        // while it loads. Without a configured image, the layout's own background stays.
        viewModel.event.config?.loadingImage?.let {
            Glide.with(binding.root.context).load(it).placeholder(R.drawable.video_splash).into(binding.backgroundImage)
        }

        // The bottom padding starts from the initial padding each time, so repeated inset passes
        // don't pile up. For example, 16 px initial plus a 48 px bottom inset gives 64 px.
        binding.progressContainer.doOnApplyWindowInsets { v, insets, initialPadding ->
            val paddingBottom = initialPadding.bottom + insets.systemWindowInsetBottom
            v.updatePadding(bottom = paddingBottom)
            insets
        }

        // Only an explicit false hides the text. A null setting leaves it shown.
        binding.stateTextDownload.setHidden(AppDelegate.instance.commonSettings.showDownloadingText == false, false)

        // Colours come from the activity's event, not the view model's. If there is no such event
        // or config, the whole colour block is skipped and the layout's colours stay.
        val getEvent = (activity as? TakeEventConfigInterface)?.event
        // The config names its colours as text; the screen paints with their values.
        val eventConfig = getEvent?.config?.let { config -> object {
            val color1 = ColorManager.parseColorOptional(config.color1) ?: ColorManager.color1
            val color2 = ColorManager.parseColorOptional(config.color2) ?: ColorManager.color2
            val color3 = ColorManager.parseColorOptional(config.color3) ?: ColorManager.color3
            val color4 = ColorManager.parseColorOptional(config.color4) ?: ColorManager.color4
            val color6 = ColorManager.parseColorOptional(config.color6) ?: ColorManager.color6
        } }

        if (eventConfig != null) {
            (activity as? LaunchColorizeListener)?.colorize(listOf(eventConfig.color1, eventConfig.color3, eventConfig.color6))

            binding.root.background = ColorDrawable(eventConfig.color1)

            // The contrast ratio runs from 1 for identical colours up to 21 for black on white. If
            // color6 and color4 are both light grey, the ratio is about 1 and the text falls back.
            // With color4 at (200, 200, 200), the text becomes (55, 55, 55).
            val contrast = ColorUtils.calculateContrast(eventConfig.color6, eventConfig.color4)


            // Fall back to the inverse of color4 when color6 does not stand out enough against it
            val textColor = if (contrast > 1.5) {
                eventConfig.color6
            } else
                Color.rgb(255 - eventConfig.color4.red, 255 - eventConfig.color4.green, 255 - eventConfig.color4.blue)


            binding.stateTextDownload.setTextColor(textColor)
            binding.progressContainer.setBackgroundColor(eventConfig.color4)

            // SRC_IN keeps each drawable's shape but replaces its pixels with the given colour.
            binding.progressCircleDownload.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            binding.progressBarDownload.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            (binding.progressBarDownload.progressDrawable as? LayerDrawable)?.also {
                // The first layer takes the text colour and the second takes color2, so the two
                // layers stay distinct.
                it.getDrawable(0)?.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                it.getDrawable(1)?.colorFilter = PorterDuffColorFilter(eventConfig.color2, PorterDuff.Mode.SRC_IN)
            }
        }

        // Only TryToRepeat and NoInternet open a dialog. Each has its own message, and every other
        // state is ignored here.
        viewModel.errorAction.observe(viewLifecycleOwner) { info ->
            info?.infoOrNull?.let { errorState ->
                when (errorState) {
                    SynchroState.TryToRepeat -> showError(R.string.some_went_wrong_click)
                    SynchroState.NoInternet -> showError(R.string.no_internet_connection)
                    else -> {}
                }
            }
        }

        // Collection runs only while the view is at least started. Each flow is launched as its
        // own child job, so the two are collected side by side and neither blocks the other.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.maxProgress.onEach { progressMax ->
                maxProgress = progressMax
                // A null maximum switches the bar to indeterminate. The old max is kept until a
                // real value arrives.
                binding.progressBarDownload.isIndeterminate = progressMax == null
                if (progressMax != null) {
                    binding.progressBarDownload.max = progressMax
                }
            }.launchIn(this)
            viewModel.currentState.onEach { currentState ->
                updateState(currentState)
            }.launchIn(this)
        }
    }

    /**
     * The listener is looked up again on each access. It is null when the fragment is detached or
     * the activity doesn't implement the interface, which makes every callback a no-op.
     */
    private val listener: OnDownloadInteractionListener?
        get() = activity as? OnDownloadInteractionListener
}
