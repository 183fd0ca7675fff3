/*
 * Shows one meeting's profile: title, date and times, place, status, description, the other side's
 * avatar, guest and host lists, and buttons to confirm, cancel, reschedule, check in or join an
 * online room. The activity keeps no meeting state of its own; it reads everything from
 * MeetingProfileViewModel, and most of that reaches the screen through flows and LiveData
 * collected in onCreate. User actions go back to the view model, mostly through dialogs or other
 * screens: the cancel dialog's result arrives in onConfirm, barcode scans in the
 * openBarcodeActivity callback, and reschedule results in onActivityResult. Error dialogs call
 * back into onPositiveButton or onNegativeButton, which run or drop the view model's stored retry
 * callback.
 */
package com.teldelor.demo.meeting.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.BarcodeCaptureActivity
import com.teldelor.demo.barcode.capture.BarcodeContractData
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.ActivityMeetingProfileBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.dialogs.InfoDialogFragment
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.interfaces.PersonsListItemSelectListener
import com.teldelor.demo.meeting.request.MeetingRequestActivity.Companion.startMeetingRequestForResult
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.participant.list.PersonsListFragment
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.SessionDateTimeFormatter
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.extension.materialIconFont
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.fromHtml
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MeetingProfileActivity :
    BaseProfileActivity<MeetingDbModel>(),
    InfoDialogFragment.DismissListener,
    AlertDialogFragment.AlertDialogListener,
    PersonsListItemSelectListener,
    MeetingActivityInteraction {

    /**
     * The binding is built from activity_meeting_profile by the activityBinding delegate; every
     * view access in this class goes through it.
     */
    private val binding: ActivityMeetingProfileBinding by activityBinding(R.layout.activity_meeting_profile)

    /**
     * The view model comes from profileViewModels with a factory that is handed this activity.
     */
    override val viewModel: MeetingProfileViewModel by profileViewModels {
        MeetingProfileViewModel.ViewModelFactory(this)
    }

    override val timingAnalyticName: String = "profile_meeting"

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. A cancelled scan or one with no barcode gives null here and is
     * ignored; otherwise the raw barcode value goes to the view model for check-in handling.
     */
    private val openBarcodeActivity =
        registerForActivityResult(BarcodeCaptureActivity.ActivityContract()) { data ->
            data?.barcode?.let { barcode ->
                viewModel.handleBarCode(barcode.rawValue)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets the layout's data-binding expressions follow LiveData;
        // handler binds the layout's handler variable to this activity.
        binding.lifecycleOwner = this
        binding.handler = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        // With no config loaded yet, placeholders default to shown.
        val showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true
        // Everything in this block starts only once the activity first reaches STARTED, and
        // launchIn(this) ties each flow collection to this coroutine. The collections pause while
        // the activity is below STARTED. The two LiveData observers inside are registered once, on
        // that first start.
        lifecycleScope.launchWhenStarted {
            viewModel.action.observe(this@MeetingProfileActivity) {
                // Only the three success actions react. Each one re-enables the button row that
                // inProgress disabled and shows a snackbar; any other value, including null, does
                // nothing.
                when (it?.infoOrNull) {
                    MeetingProfileViewModel.Action.MeetingConfirmed -> {
                        binding.meetingButtonsWrap.isEnabled = true
                        show(getString(R.string.meeting_confirmed_success))
                    }
                    MeetingProfileViewModel.Action.MeetingCancelled -> {
                        binding.meetingButtonsWrap.isEnabled = true
                        show(getString(R.string.meeting_cancelled_success))
                    }
                    MeetingProfileViewModel.Action.MeetingRescheduled -> {
                        binding.meetingButtonsWrap.isEnabled = true
                        show(getString(R.string.meeting_reschedule_success))
                    }
                    else -> {}
                }
            }
            // After a successful account check, a green snackbar names the account. Both person
            // lists then get the meeting's current checked set so their marks match the model.
            viewModel.lastSuccessAccount.observe(this@MeetingProfileActivity) {
                it?.infoOrNull?.let { accountName ->
                    show(getString(R.string.success_meeting_checked_account).format(accountName), ContextCompat.getColor(this@MeetingProfileActivity, R.color.success))
                    guestsListFragment?.updateChecked(viewModel.favoriteObject.value.checked)
                    hostsListFragment?.updateChecked(viewModel.favoriteObject.value.checked)
                }
            }
            viewModel.showJoinRoom.onEach {
                binding.meetingJoinRoomButton.visibility = if (it) View.VISIBLE else View.GONE
            }.launchIn(this)
            viewModel.showJoinRoomDemo.onEach {
                binding.meetingJoinDemoRoomButton.visibility = if (it) View.VISIBLE else View.GONE
            }.launchIn(this)
            viewModel.showJoinRoomCountdown.onEach {
                binding.meetingCountdownWrap.visibility = if (it) View.VISIBLE else View.GONE
            }.launchIn(this)
            viewModel.enableJoinRoom.onEach {
                binding.meetingJoinRoomButton.isEnabled = it
            }.launchIn(this)
            viewModel.countDownWeek.onEach {
                binding.meetingCountdownWeekText.text = it.toString()
            }.launchIn(this)
            viewModel.countDownDay.onEach {
                binding.meetingCountdownDayText.text = it.toString()
            }.launchIn(this)
            viewModel.countDownHour.onEach {
                binding.meetingCountdownHourText.text = it.toString()
            }.launchIn(this)
            viewModel.countDownMinute.onEach {
                binding.meetingCountdownMinuteText.text = it.toString()
            }.launchIn(this)
            viewModel.showCheckin.onEach {
                binding.meetingCheckinButton.visibility = if (it) View.VISIBLE else View.GONE
            }.launchIn(this)
            viewModel.enableCheckin.onEach {
                binding.meetingCheckinButton.isEnabled = it
                // An enabled button offers check-in with a pin icon; a disabled one reads as
                // already checked in with a check icon.
                binding.meetingCheckinButtonText.text = if (it) enableCheckinText else checkedInText
            }.launchIn(this)
            // Every new meeting model re-runs fillViews, so all text fields refresh on each
            // emission.
            viewModel.favoriteObject
                .onEach { fillViews(it, showPlaceholder) }
                .launchIn(this)
            viewModel.showConfirmButton.onEach {
                binding.meetingConfirmButton.visibility = if (it) View.VISIBLE else View.GONE
                // updateButtonsColor reads the current value of all three show flags, so it runs
                // after any one of them changes.
                updateButtonsColor()
            }.launchIn(this)
            viewModel.showCancelButton.onEach {
                binding.meetingCancelButton.visibility = if (it) View.VISIBLE else View.GONE
                updateButtonsColor()
            }.launchIn(this)
            viewModel.showRescheduleButton.onEach {
                binding.meetingRescheduleButton.visibility = if (it) View.VISIBLE else View.GONE
                updateButtonsColor()
            }.launchIn(this)
            // While a request runs, the spinner shows and all meeting buttons are disabled.
            // Clearing the flag re-enables them.
            viewModel.inProgress.onEach {
                binding.meetingProfileProgressBar.visibility = if (it) View.VISIBLE else View.GONE
                binding.meetingButtonsWrap.isEnabled = !it
                binding.meetingConfirmButton.isEnabled = !it
                binding.meetingCancelButton.isEnabled = !it
                binding.meetingRescheduleButton.isEnabled = !it
            }.launchIn(this)
        }
        // Registered at creation, not inside the start-gated block. A time-zone change redraws
        // only the date and time rows, using the meeting currently held by the view model.
        viewModel.changeTimeZone.observe(this) {
            if (it != null) {
                updateDateTime(viewModel.favoriteObject.value.meeting)
            }
        }
        // A non-null error is consumed via setErrorAction before the dialog opens. An error with a
        // callback gets Retry and Cancel in the no-connection style; one without gets a single OK
        // in the error style.
        viewModel.errorAction.observe(this@MeetingProfileActivity) {
            if (it != null) {
                viewModel.setErrorAction()
                InfoDialogFragment.newInstance(
                    title = null,
                    message = it.message,
                    developerMessage = null,
                    positiveText = getString(if (it.callback == null) R.string.ok else R.string.retry),
                    negativeText = if (it.callback != null) getString(R.string.cancel) else null,
                    style = if (it.callback == null) InfoDialogFragment.Style.Error else InfoDialogFragment.Style.NoConnection
                ).show(supportFragmentManager, TAG_FRAGMENT_ERROR)
            }
        }
        // A true value hides the content but keeps its space, and shows the wrong-person text. A
        // false value changes nothing, so the content is never shown again from here.
        viewModel.wrongPerson.observe(this) {
            if (it) {
                binding.contentWrapView.visibility = View.INVISIBLE
                binding.wrongText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The avatar card shows the other party. If the current user is the meeting's host, by userId,
     * or their accountId is among the hosts, the guest is shown; otherwise the host is. For
     * example, with host 5 and userId 5, item.guest is shown; with host 5, userId 9 and the user's
     * account absent from hosts, item.host is shown.
     */
    private fun fillViews(item: MeetingDbModel, showPlaceholder: Boolean) {
        val host = item.meeting.host
        val ids = item.hosts.map { it.accountId }
        val isHost = (host != null && host == AppDelegate.instance.userId) || (ids != null && ids.firstOrNull { it == AppDelegate.instance.user?.accountId } != null)
        val profile = if (isHost) item.guest else item.host

        // The logo's tag holds the signature of the last profile drawn, so the image is rebuilt
        // only when the shown profile changes, not on every model emission.
        if (binding.logoImage.tag as? String != profile?.signature) {
            binding.imageWrap.visibility = if (showPlaceholder) View.VISIBLE else View.GONE
            binding.logoContainer.radius = if (profile?.isPerson == true) imageRadius else exhibitorRadius
            binding.microphoneIcon.visibility = if (profile?.isSpeaker == true) View.VISIBLE else View.GONE
            binding.logoContainer.strokeColor = Color.TRANSPARENT
            binding.logoImage.setImageSource(
                model = profile,
                showPlaceholder = showPlaceholder
            ) {
                // The loader callback decides the final visibility. The wrap stays visible when
                // placeholders are on or the callback receives a non-null value, and only then
                // does the outline stroke colour apply.
                binding.imageWrap.visibility = if (showPlaceholder || it != null) View.VISIBLE else View.GONE
                it?.run {
                    binding.logoContainer.strokeColor = strokeColor
                }
            }
            binding.logoImage.tag = profile?.signature
        }
        // The click listener is replaced on every fill, so it always targets the latest profile.
        // Speakers and moderators open the speaker profile, exhibitor owners open the exhibitor
        // profile, and everyone else opens the contact view. A null profile makes the click do
        // nothing.
        binding.guestWrap.setOnSingleClickListener {
            profile?.run {
                if (account.isSpeaker || account.isModerator) {
                    SpeakerProfileActivity.startSpeakerProfile(this@MeetingProfileActivity, profile, null, account.isModerator, false)
                } else {
                    if (account.exhibitorRole == ExhibitorRole.Owner)
                        ExhibitorProfileActivity.showExhibitorProfile(this@MeetingProfileActivity, profile, null, null, false, null, false)
                    else
                        EditContactActivity.showProfile(this@MeetingProfileActivity, profile, false, false)
                }
            }
        }
        binding.meetingTitle.text = item.meeting.subject?.fromHtml()
        updateDateTime(item.meeting)
        binding.meetingPlaceText.text = if (item.meeting.isOnline) getString(R.string.place_online) else item.meeting.location?.fromHtml()
        // Status text is set only when the status and its title resource both exist; otherwise the
        // previous text stays.
        item.meeting.status?.titleId?.let { binding.meetingStatusText.setText(it) }
        binding.meetingDescriptionText.text = item.meeting.description?.fromHtml()

        // Each list fragment is added once and found again by tag on later fills. The pair's
        // Boolean selects the list: false for guests, true for hosts, both filtered by this
        // meeting's id.
        if (item.guests.isEmpty()) {
            binding.meetingGuestsWrap.visibility = View.GONE
        } else {
            binding.meetingGuestsWrap.visibility = View.VISIBLE
            if (guestsListFragment == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.meetingGuestsList, PersonsListFragment.newInstance(filterData = item.meeting.id to false, setChecked = item.checked), TAG_FRAGMENT_GUESTS)
                    .commit()
            }
        }
        if (item.hosts.isEmpty()) {
            binding.meetingHostsWrap.visibility = View.GONE
        } else {
            binding.meetingHostsWrap.visibility = View.VISIBLE
            if (hostsListFragment == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.meetingHostsList, PersonsListFragment.newInstance(filterData = item.meeting.id to true, setChecked = item.checked), TAG_FRAGMENT_HOSTS)
                    .commit()
            }
        }
        // A locked meeting hides the whole button row. No branch here makes it visible again.
        if (item.meeting.locked) {
            binding.meetingButtonsWrap.visibility = View.GONE
        }
    }

    /**
     * Opens a reason dialog with a text hint. The user's answer comes back through onConfirm,
     * along with any reason typed.
     */
    override fun onCancelMeeting(view: View) {
        AlertDialogFragment.newInstance(
            context = view.context,
            title = R.string.title_meeting_cancel_reason,
            developerMessage = null,
            message = view.context.getString(R.string.cancel_meeting_reason),
            positiveText = R.string.ok,
            negativeText = R.string.cancel,
            hint = true
        ).show(supportFragmentManager, TAG_DIALOG_FRAGMENT)
    }

    /**
     * If Play Services is unavailable, tapping check-in does nothing.
     */
    override fun onCheckin(view: View) {
        if (AppDelegate.instance.isGooglePlayServicesAvailable(this)) {
            openBarcodeActivity.launch(BarcodeContractData())
        }
    }

    /**
     * Only a positive answer counts. It logs a cancel analytics event for this meeting id, then
     * asks the view model to cancel with the given reason, which may be null.
     */
    override fun onConfirm(dialog: DialogFragment, confirm: Boolean, reason: String?) {
        if (confirm) {
            AppDelegate.instance.sendAnalytics(AnalyticAction.Cancel, AnalyticObjectType.Meeting, viewModel.favoriteObject.value.meeting.id)
            viewModel.cancelMeetingRequest(reason)
        }
    }

    override fun onConfirmMeeting(view: View) {
        AppDelegate.instance.sendAnalytics(AnalyticAction.Confirm, AnalyticObjectType.Meeting, viewModel.favoriteObject.value.meeting.id)
        viewModel.confirmMeeting()
    }

    /**
     * Opens the online meeting page with the meeting's id and subject, the same call that
     * onOpenRoom makes.
     */
    override fun onOpenDemoRoom(view: View) {
        viewModel.favoriteObject.value.meeting.run {
            WebActivity.startOnlineMeeting(this@MeetingProfileActivity, id, subject)
        }
    }

    override fun onOpenRoom(view: View) {
        viewModel.favoriteObject.value.meeting.run {
            WebActivity.startOnlineMeeting(this@MeetingProfileActivity, id, subject)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Retry runs the view model's stored callback, if any, then clears it so it cannot run twice.
     */
    override fun onPositiveButton(dialog: InfoDialogFragment) {
        viewModel.errorCallback?.invoke()
        viewModel.clearErrorCallback()
    }

    /**
     * Dismissing with Cancel drops the retry callback without running it.
     */
    override fun onNegativeButton(dialog: InfoDialogFragment) {
        viewModel.clearErrorCallback()
    }

    /**
     * Logs a reschedule analytics event, then opens the request screen with the current meeting
     * under request code 407. The outcome returns in onActivityResult.
     */
    override fun onRescheduleMeeting(view: View) {
        AppDelegate.instance.sendAnalytics(AnalyticAction.Reschedule, AnalyticObjectType.Meeting, viewModel.favoriteObject.value.meeting.id)
        startMeetingRequestForResult(viewModel.favoriteObject.value, MEETING_RESCHEDULE_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request screen closes with RESULT_OK once the new time is stored.
        if (requestCode == MEETING_RESCHEDULE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Only the reschedule request code with RESULT_OK reaches the view model; cancelled or
            // other results are ignored.
            viewModel.meetingRescheduled()
        }
    }

    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {
        // do nothing
    }

    /**
     * Tapping a person in either guest or host list opens their contact profile.
     */
    override fun onItemSelect(action: DetailAction.ItemDetail<Account>) {
        EditContactActivity.showProfile(this, action.item, false, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun updateVisibleActionButtons(account: UserAccount?, config: Config?, favoriteIdsExcluded: List<Long>, favoriteObject: MeetingDbModel?) {

    }

    /**
     * Applies the palette to headings (color5) and values and icons (color4), and tints the
     * progress spinner with color1 through SRC_ATOP. The buttons are recoloured last, since their
     * colours depend on which buttons are visible.
     */
    override fun updateColors() {
        super.updateColors()
        binding.meetingTitle.setTextColor(ColorManager.color4)
        binding.meetingDateTitle.setTextColor(ColorManager.color5)
        binding.meetingDateIcon.setTextColor(ColorManager.color4)
        binding.meetingDateText.setTextColor(ColorManager.color4)
        binding.timeLocalIcon.setTextColor(ColorManager.color4)
        binding.timeEventIcon.setTextColor(ColorManager.color4)
        binding.timeLocalText.setTextColor(ColorManager.color4)
        binding.timeEventText.setTextColor(ColorManager.color4)
        binding.meetingPlaceTitle.setTextColor(ColorManager.color5)
        binding.meetingPlaceIcon.setTextColor(ColorManager.color4)
        binding.meetingPlaceText.setTextColor(ColorManager.color4)
        binding.meetingStatusTitle.setTextColor(ColorManager.color5)
        binding.meetingStatusText.setTextColor(ColorManager.color4)
        binding.meetingStatusTitle.setTextColor(ColorManager.color5)
        binding.meetingStatusText.setTextColor(ColorManager.color4)
        binding.meetingDescriptionTitle.setTextColor(ColorManager.color5)
        binding.meetingDescriptionText.setTextColor(ColorManager.color4)
        binding.meetingHostsTitle.setTextColor(ColorManager.color5)
        binding.meetingGuestsTitle.setTextColor(ColorManager.color5)
        binding.meetingProfileProgressBar.indeterminateDrawable?.colorFilter =
            PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_ATOP)
        updateButtonsColor()
    }

    /**
     * Three cases. When confirm, cancel and reschedule are all shown, confirm takes color1 and
     * reschedule gets a white card. When confirm shows without both others, confirm and reschedule
     * both take color1. When confirm is hidden, only reschedule is restyled. The cancel button is
     * never recoloured here.
     */
    private fun updateButtonsColor() {
        if (viewModel.showConfirmButton.value) {
            if (viewModel.showCancelButton.value && viewModel.showRescheduleButton.value) {
                binding.meetingConfirmButton.setCardBackgroundColor(ColorManager.color1)
                binding.meetingConfirmButtonText.setTextColor(Color.WHITE)
                binding.meetingRescheduleButton.setCardBackgroundColor(Color.WHITE)
                binding.meetingRescheduleButtonText.setTextColor(ColorManager.color232323)
            } else {
                binding.meetingConfirmButton.setCardBackgroundColor(ColorManager.color1)
                binding.meetingConfirmButtonText.setTextColor(ColorManager.color6)
                binding.meetingRescheduleButton.setCardBackgroundColor(ColorManager.color1)
                binding.meetingRescheduleButtonText.setTextColor(Color.WHITE)
            }
        } else {
            binding.meetingRescheduleButton.setCardBackgroundColor(ColorManager.color1)
            binding.meetingRescheduleButtonText.setTextColor(ColorManager.color6)
        }
    }

    /**
     * Shows a long snackbar on the content view. The default background stays unless a colour is
     * passed.
     */
    private fun show(message: String, backgroundColor: Int? = null) {
        val snackbar = Snackbar.make(binding.content, message, Snackbar.LENGTH_LONG)
        backgroundColor?.let {
            snackbar.view.setBackgroundColor(it)
        }
        snackbar.show()
    }

    /**
     * Lazy, so the colour and the two radii are read from resources on first use, after the
     * activity has a context, and then reused.
     */
    private val strokeColor by lazy {
        ContextCompat.getColor(this, R.color.logo_stroke)
    }

    private val exhibitorRadius by lazy {
        resources.getDimension(R.dimen.logo_exhibitor_radius)
    }

    private val imageRadius by lazy {
        resources.getDimension(R.dimen.logo_radius)
    }

    /**
     * Adapts this screen's date, local-time and event-time views to the formatter's Views
     * interface. The formatter then writes the meeting's start, end and online flag into them.
     */
    private fun updateDateTime(entity: UserMeetingEntity) {
        with(binding) {
            // Views the formatter writes the meeting date and local/event times into
            val eventTimeFormatter = object : SessionDateTimeFormatter.Views {
                override val date: TextView = meetingDateText
                override val localTime: TextView = timeLocalText
                override val localTimeIcon: TextView = timeLocalIcon
                override val eventTime: TextView = timeEventText
                override val eventTimeIcon: TextView = timeEventIcon
            }
            SessionDateTimeFormatter(eventTimeFormatter)
                .format(entity.start, entity.end, entity.isOnline)
        }
    }

    /**
     * Built lazily once: an icon-font glyph, a space, then the label. enableCheckinText follows
     * the same pattern with a different icon and label.
     */
    private val checkedInText by lazy {
        getString(R.string.icon_check).materialIconFont()
            .append(" ")
            .append(getString(R.string.meeting_checked_in))
    }

    private val enableCheckinText by lazy {
        getString(R.string.icon_pin)
            .materialIconFont()
            .append(" ")
            .append(getString(R.string.meeting_checkin))
    }

    /**
     * Looked up on every access, so these return null until the fragment transaction has run and
     * the tag is registered.
     */
    private val guestsListFragment: PersonsListFragment?
        get() = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_GUESTS) as? PersonsListFragment

    private val hostsListFragment: PersonsListFragment?
        get() = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_HOSTS) as? PersonsListFragment

    companion object {
        private val TAG = MeetingProfileActivity::class.java.simpleName
        private const val RC_BARCODE_CAPTURE = 408
        private const val MEETING_RESCHEDULE_REQUEST_CODE = 407

        /**
         * Intent extra key under which showMeetingProfile stores the meeting.
         */
        val MEETING = "$TAG.meeting"

        private val TAG_FRAGMENT_ERROR = "$TAG.error_dialog"
        private val TAG_DIALOG_FRAGMENT = "$TAG.dialog"
        private val TAG_FRAGMENT_GUESTS = "$TAG.Guests.Fragment"
        private val TAG_FRAGMENT_HOSTS = "$TAG.Hosts.Fragment"

        /**
         * Logs an analytics view for the meeting, then starts this screen with the meeting in the
         * MEETING extra. A negative request code makes startActivityForResult behave like a plain
         * start, so no result comes back to the caller.
         */
        fun Activity.showMeetingProfile(meeting: MeetingDbModel) {
            AppDelegate.instance.sendAnalyticsView(meeting)
            val configure: Intent.() -> Unit = { putExtra(MEETING, meeting) }
            val intent = Intent(this, MeetingProfileActivity::class.java)
            intent.configure()
            startActivityForResult(intent, -1, null)
        }
    }
}
