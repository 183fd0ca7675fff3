/*
 * Shows the user's profile screen: a header with title, location and photo, a contact info list,
 * and an expandable matchmaking block of custom fields. onCreateView inflates a data-bound layout
 * and wires it to the view model and to this fragment as handler. onViewCreated then sets up both
 * lists and, while the view is at least started, collects the app-wide account flow and the view
 * model's flows; it also observes LiveData. View model actions open forced password, photo or
 * message dialogs in the child fragment manager. Those dialogs report back through the listener
 * callbacks, which forward to the view model, and updateColors reapplies ColorManager colors.
 */
package com.teldelor.demo.participant

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentMyProfileBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.participant.dialog.ChangeBMMessageDialog
import com.teldelor.demo.participant.dialog.ChangePasswordDialog
import com.teldelor.demo.participant.dialog.ChangePhotoDialog
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

class UserProfileFragment :
    BaseColorableFragment(),
    ChangePasswordDialog.OnChangePasswordListener,
    ChangePhotoDialog.OnChangePhotoListener,
    ChangeBMMessageDialog.OnChangeMessageListener,
    UserProfileSwipeHandler {

    companion object {
        private val TAG = UserProfileFragment::class.java.simpleName
        /**
         * Dialog tags are built from the class simple name, for example
         * "UserProfileFragment.ChangePasswordDialog", and are used when the dialogs are shown in
         * childFragmentManager.
         */
        private val TAG_CHANGE_PASSWORD_FRAGMENT = TAG + ".ChangePasswordDialog"
        private val TAG_CHANGE_PHOTO_FRAGMENT = TAG + ".ChangePhotoDialog"
        private val TAG_CHANGE_MESSAGE_FRAGMENT = TAG + ".ChangeBMMessageDialog"
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws; the adapter getters below depend on
     * it too.
     */
    private lateinit var binding: FragmentMyProfileBinding

    private val viewModel: UserProfileViewModel by viewModels()

    /**
     * getString needs an attached fragment on first access, which holds here because the chevron
     * text is first read inside the view's flow collection.
     */
    private val expandChar: String by lazy {
        getString(R.string.icon_chevron_down)
    }

    private val closeChar: String by lazy {
        getString(R.string.icon_chevron_up)
    }

    /**
     * Reads whatever adapter the RecyclerView holds right now and gives null if none is set or it
     * is another type, so callers use safe calls.
     */
    private val adapter: InfoAdapter?
        get() = binding.infoListView.adapter as? InfoAdapter

    private val customFieldsAdapter: CustomBlockAdapter?
        get() = binding.customFieldsList.adapter as? CustomBlockAdapter

    /**
     * A null url does nothing; any exception from startActivity, such as no app able to open the
     * link, shows a short toast instead of crashing.
     */
    private fun openLink(url: String?) {
        if (url != null) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (_: Exception) {
                Toast.makeText(context, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds apiUrl/oauth/loginSSO with the account id, token, current epoch seconds, event id and
     * device id as query parameters. It does nothing when the fragment has no context, and the !!
     * throws if no event is set.
     */
    override fun editProfile() {
        context?.let { it ->
            val webUrl = Uri.parse(AppDelegate.instance.event!!.apiUrl)
                .buildUpon()
                .appendPath("oauth")
                .appendPath("loginSSO")
                .appendQueryParameter("accountid", "${AppDelegate.instance.userId}")
                .appendQueryParameter("hash", AppDelegate.instance.userToken)
                .appendQueryParameter("timestamp", "${ZonedDateTime.now().toInstant().epochSecond}")
                .appendQueryParameter("event_id", "${AppDelegate.instance.event?.id}")
                .appendQueryParameter("app", "true")
                .appendQueryParameter("deviceID", AppDelegate.instance.deviceUID)
                .build()
                .toString()
            startActivity(EditUserProfileWebActivity.startIntent(it, webUrl))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner lets LiveData-backed layout expressions refresh, and handler
        // routes layout click bindings to this fragment's overrides.
        binding = FragmentMyProfileBinding.inflate(inflater, container, false).apply {
            viewModel = this@UserProfileFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            handler = this@UserProfileFragment
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Timing is reported on every resume, not only on first display.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("user_profile")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The edit button is hidden whenever common settings disable profile editing.
        binding.editIconView.setHidden(AppDelegate.instance.commonSettings.disableEditUserProfile)

        binding.infoListView.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL))
            // The click lambda is empty, and rows arrive later through contactDetails.
            adapter = InfoAdapter { }
        }

        binding.customFieldsList.apply {
            setHasFixedSize(false)
            // A one-column grid lays the custom fields out as a vertical list.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
        }

        lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and runs again on restart,
            // and each launchIn(this) collects its flow concurrently within that scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppDelegate.instance.userAccountState
                    .onEach { account ->
                        if (account != null) {
                            // Placeholders default to shown when no config is loaded.
                            val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
                            binding.personTitle.setHtml(account.title)
                            binding.personLocation.setHtml(account.location)
                            // With placeholders off, the image area starts hidden; the callback
                            // reveals it only once a real drawable arrives, and it stays hidden
                            // when the drawable is null.
                            binding.imageWrap.visibility = if (!showImagePlaceholders) View.GONE else View.VISIBLE
                            binding.profileImage.setImageSource(account, showImagePlaceholders, onDrawableCallback = { drawable ->
                                binding.imageWrap.visibility = if (!showImagePlaceholders && drawable == null) View.GONE else View.VISIBLE
                            })
                        }
                    }.launchIn(this)

                viewModel.customBlockManager.isMatchmakingExpanded
                    .onEach { expandState ->
                        binding.expandMatchmakingBtn.apply {
                            // Expanded shows the up chevron and Collapsed the down chevron, so the
                            // button shows the direction the block will move; None hides the
                            // button.
                            when (expandState) {
                                TagsExpandState.Expanded -> {
                                    visible()
                                    text = closeChar
                                }
                                TagsExpandState.Collapsed -> {
                                    visible()
                                    text = expandChar
                                }
                                TagsExpandState.None -> gone()
                                else -> {}
                            }
                        }
                    }.launchIn(this)

                viewModel.customBlockManager.customFields
                    .onEach { items ->
                        if (items.isNullOrEmpty()) {
                            // A null or empty list hides the whole matchmaking container.
                            binding.matchmakingContainer.gone()
                        } else {
                            binding.matchmakingContainer.visible()
                            // The first non-empty list creates the adapter, and later lists update
                            // that same instance instead of replacing it.
                            if (customFieldsAdapter == null) {
                                binding.customFieldsList.adapter = CustomBlockAdapter(items) { openLink(it) }
                            } else {
                                customFieldsAdapter?.update(items)
                            }
                        }
                    }.launchIn(this)
            }
        }

        // Null contact data is ignored, so the list keeps its previous rows.
        viewModel.contactDetails.observe(viewLifecycleOwner) { data ->
            data?.let { adapter?.update(it) }
        }
        viewModel.action.observe(viewLifecycleOwner) { eventAction ->
            eventAction?.infoOrNull?.let { action ->
                when (action) {
                    UserProfileViewModel.Action.ForcePassword -> {
                        // A missing event falls back to id 0.
                        ChangePasswordDialog.instantiate(AppDelegate.instance.userId, AppDelegate.instance.userToken,
                            AppDelegate.instance.event?.id ?: 0L)
                            .show(childFragmentManager, TAG_CHANGE_PASSWORD_FRAGMENT)
                    }
                    UserProfileViewModel.Action.ForcePhoto -> {
                        // Being non-cancelable, back presses and outside taps do not dismiss the
                        // dialog, so it closes only through its own flow.
                        ChangePhotoDialog().apply {
                            isCancelable = false
                        }.show(childFragmentManager, TAG_CHANGE_PHOTO_FRAGMENT)
                    }
                    UserProfileViewModel.Action.ForceMessage -> {
                        ChangeBMMessageDialog().apply {
                            isCancelable = false
                        }.show(childFragmentManager, TAG_CHANGE_MESSAGE_FRAGMENT)
                    }
                    // A logo update triggers a view model synchronisation rather than a dialog.
                    UserProfileViewModel.Action.UpdateLogoImage -> viewModel.synchronisation()
                    else -> {}
                }
            }
        }
    }

    override fun openFavorites() {
        // Opens the connections menu through MainActivity using the configured menu entry, which
        // may be null.
        MainActivity.openMenu(activity, AppDelegate.instance.config?.appMenuConnections, ApplicationMenuType.Connections, null)
    }

    override fun openSchedule() {
        MainActivity.openMenu(activity, AppDelegate.instance.config?.appMenuSchedule, ApplicationMenuType.Schedule, null)
    }

    override fun updateColors() {
        super.updateColors()
        binding.personTitle.setTextColor(ColorManager.color4)
        binding.personLocation.setTextColor(ColorManager.color4)
        binding.editIconView.setCardBackgroundColor(ColorManager.color1)
        binding.editIcon.setTextColor(ColorManager.color6)
        // The info rows are redrawn so that they pick up the new colors.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Dismissing the password dialog needs no action here.
     */
    override fun onChangePasswordDismiss() {
    }

    /**
     * These dialog callbacks only forward to the view model, which reacts to the completed change.
     */
    override fun didChangedMessage() {
        viewModel.didChangedMessage()
    }

    override fun didChangedPassword() {
        viewModel.didChangedPassword()
    }

    override fun didChangedPhoto() {
        viewModel.didChangedPhoto()
    }

}
