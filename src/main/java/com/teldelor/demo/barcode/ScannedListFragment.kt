/*
 * Shows the scanned-badge list on top of a filterable list base, adds a scan button and an
 * empty-state view, and sends item taps and scan results to profile or contact screens. The scan
 * button starts the barcode capture contract. Its result either goes to the view model's deep-link
 * handling or restarts the app through the launch screen. onViewCreated observes the view model's
 * presented items, messages, new-scan signals and deep-link targets. flagTopScroll and lastScanId
 * are shared by onStartScan, scrollToTop and the presented-items collector, so a scan that brings
 * in a new first item scrolls the list to the top once.
 */
package com.teldelor.demo.barcode

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.BarcodeCaptureActivity
import com.teldelor.demo.barcode.capture.BarcodeContractData
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.EmptyScannedBadgesBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.interfaces.ScannedPersonListener
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.products.ProductProfileActivity
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.executeAfterAllAnimationsAreFinished
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.weak

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ScannedListFragment : FilterableListFragment<ScanAccountDbModel>(), ScannedPersonListener {

    /**
     * The factory receives the fragment itself, and the view model is created lazily on first
     * access.
     */
    override val viewModel: ScannedListViewModel by viewModels { ScannedListViewModel.ViewModelFactory(this) }

    override val timingAnalyticName: String = "scanned_list"

    /**
     * Assigned in onCreateView and read in updateColors. Reading it before the assignment throws,
     * because it is lateinit.
     */
    private lateinit var emptyListBinding: EmptyScannedBadgesBinding

    /**
     * Nullable so onDestroyView can drop the view, which is why updateColors reaches it with a
     * safe call.
     */
    private var scanButton: Button? = null

    /**
     * Set by onStartScan and cleared by scrollToTop once it scrolls. While it is false, the
     * presented-items collector keeps lastScanId equal to the current first item's id.
     */
    internal var flagTopScroll = false
    /**
     * Holds 0 when the list is empty or the first item has no id.
     */
    internal var lastScanId: Long = 0
    /**
     * A team member with lead capture enabled edits the scan contact under the user's exhibitor
     * id. Anyone else gets a profile chosen by role: an owner sees the exhibitor profile, a
     * speaker or moderator sees the speaker profile, and everyone else sees the contact profile.
     * Nothing happens when the fragment has no activity or the item has no account.
     */
    private fun onItemDetail(detail: DetailAction.ItemDetail<ScanAccountDbModel>) {
        activity?.let { activity ->
            if(AppDelegate.instance.isTeam && (AppDelegate.instance.user?.enableLeadCapture==true)) {
                EditContactActivity.editScanContact(activity, detail.item, AppDelegate.instance.user?.account?.exhibitor?.id, false)
            } else {
                detail.item.account?.let { account ->
                    if(account.account.exhibitorRole== ExhibitorRole.Owner) {
                        ExhibitorProfileActivity.showExhibitorProfile(activity, account, null, null, false, null, false)
                    } else if(account.account.isSpeaker || account.account.isModerator) {
                        SpeakerProfileActivity.startSpeakerProfile(
                            activity,
                            account,
                            null,
                            account.account.isModerator,
                            false
                        )
                    } else {
                        EditContactActivity.showProfile(activity, account, false, false)
                    }
                }
            }
        }
    }

    /**
     * The flag is raised before the Play services check, so it stays set even if the scanner does
     * not open. The second contract argument uses the same team and lead-capture test as
     * onItemDetail.
     */
    private fun onStartScan() {
        flagTopScroll = true
        activity?.let { activity ->
            if(AppDelegate.instance.isGooglePlayServicesAvailable(activity)) {
                openBarcodeActivity.launch(BarcodeContractData(false, AppDelegate.instance.isTeam && (AppDelegate.instance.user?.enableLeadCapture==true)))
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the fragment starts.
     * Results that are null or carry a barcode are ignored here. Only deep-link results are
     * handled.
     */
    private val openBarcodeActivity = registerForActivityResult(BarcodeCaptureActivity.ActivityContract()) { result ->
        if(result == null || result.barcode != null) return@registerForActivityResult
        result.deepLink?.let { deepLink ->
            val currentEvent = AppDelegate.instance.event
            // A link for the current event is resolved by the view model, which later emits a
            // showScanDeeplink target. Any other link is stored on AppDelegate for the launch
            // screen to pick up.
            if(currentEvent != null && deepLink.eventId == currentEvent.id) {
                viewModel.handleTargetDeeplink(deepLink)
            } else {
                // Deep link of another event: restart the app through the launch screen
                AppDelegate.instance.deepLink = deepLink
                context?.let{ context ->
                    startActivity(Intent(context, LaunchActivity::class.java).apply {
                        // These flags clear the existing task, so the launch activity becomes the
                        // only screen.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }
        }
    }

    /**
     * Example: lastScanId is 41 and a scan has set the flag. The list updates and its first item
     * is 42, so 42 is stored, the flag is cleared and the list scrolls. If the first item is still
     * 41, nothing happens and the flag stays set for the next update.
     */
    internal fun scrollToTop() {
        val list = viewModel.presentedItems.value.list
        val topItem = list?.firstOrNull()?.item
        val id = topItem?.id ?: 0L
        if(lastScanId != id && flagTopScroll) {
            lastScanId = id
            flagTopScroll = false
            // Waits 200 ms, then waits for item animations. It clears the recycled view pool so
            // rows are rebuilt rather than reused, then scrolls smoothly to position 0.
            binding.contentListView.postDelayed({
                binding.contentListView.executeAfterAllAnimationsAreFinished {
                    it.recycledViewPool.clear()
                    it.smoothScrollToPosition(0)
                }
            }, 200)
        }
    }

    /**
     * The snackbar uses a red background and long duration, and is anchored to the binding root.
     */
    internal fun showMessage(msgId: Int) {
        val parent = binding.root
        val snackbar = Snackbar.make(parent, msgId, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(Color.RED)
        snackbar.show()
    }

    /**
     * The fragment is held weakly, so the adapter's update callback does not keep it alive. On
     * each update the callback tries scrollToTop first and then runs the base class callback. Only
     * ItemDetail actions are handled. A missing user defaults lead capture to false, and a missing
     * config defaults placeholders to true.
     */
    override fun createAdapter(callback: () -> Unit): FilterableAdapter<ScanAccountDbModel> {
        val weakSelf: ScannedListFragment? by weak(this)
        return ScannedListAdapter(
            getDataCallback = null,
            enableLeadCapture = AppDelegate.instance.user?.enableLeadCapture ?: false,
            showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true,
            itemDetailCallback = {
                when(it) {
                    is DetailAction.ItemDetail -> onItemDetail(it)
                    else -> {}
                }
            },
            updateCallback = {
                weakSelf?.scrollToTop()
                callback()
            }
        )
    }

    /**
     * Both dialog callbacks simply hand the badge to the view model.
     */
    override fun onDismissDialog(badge: ScanAccountDbModel) {
        viewModel.cancelBadge(badge)
    }
    override fun onSaveBadge(badge: ScanAccountDbModel) {
        viewModel.saveConfirmedBadge(badge)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Export is offered only to team members with lead capture and only when the list is not
        // empty. The check runs when the menu is built, so it reflects the list state at that
        // time.
        if(AppDelegate.instance.isTeam && (AppDelegate.instance.user?.enableLeadCapture==true) && !viewModel.isEmptyItemsList())
            menu.add(Menu.NONE, MENU_EXPORT_ID, Menu.NONE, R.string.menu_export_scans)?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is created first so that binding exists. Both containers are emptied
        // before adding views, so recreating the view does not stack duplicates.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.emptyListContainer.let { container ->
                container.removeAllViews()
                emptyListBinding =  EmptyScannedBadgesBinding.inflate(inflater, container, false).apply {
                    container.addView(noScannedBadgesContainer)
                }
            }
            binding.additionalButtonWrap.let{ container ->
                container.removeAllViews()
                // The button uses 18 dp padding, zero vertical insets, a 16 dp corner radius and
                // 15 dp icon padding. Its background tint is set later in updateColors.
                scanButton = MaterialButton(container.context, null, com.google.android.material.R.style.Widget_MaterialComponents_Button_TextButton_Icon).apply {
                    val padding = 18.dpToPx
                    setPadding(padding, padding, padding, padding)
                    insetBottom = 0
                    insetTop = 0
                    setText(R.string.scan_badge)
                    setTextColor(Color.WHITE)
                    isAllCaps = false
                    cornerRadius = 16.dpToPx
                    setIconResource(R.drawable.ic_scan)
                    iconTint = ColorStateList.valueOf(Color.WHITE)
                    iconPadding = 15.dpToPx
                    setOnSingleClickListener {
                        onStartScan()
                    }
                }
                container.addView(scanButton)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the button together with the destroyed view hierarchy.
        scanButton = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Starts the export request and still returns the base class result.
            MENU_EXPORT_ID -> viewModel.startExportRequest()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.message.observe(viewLifecycleOwner) {
            // A message is shown only when the event yields a string resource id.
            it?.infoOrNull?.let { id -> showMessage(id) }
        }
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state. It syncs lastScanId only when no scan-triggered scroll is pending.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.presentedItems.onEach {
                    if(!flagTopScroll) {
                        val first = it.list?.firstOrNull()
                        val id = first?.item?.id
                        lastScanId = id ?: 0
                    }
                }.launchIn(this)
            }
        }
        viewModel.onAddNewScanAction.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { scrollToTop ->
                if(scrollToTop) {
                    // Unlike scrollToTop, this path has no delay and jumps to the top without
                    // smooth scrolling, and only when the event value is true.
                    binding.contentListView.executeAfterAllAnimationsAreFinished {
                        it.recycledViewPool.clear()
                        it.scrollToPosition(0)
                    }
                }
            }
        }
        viewModel.showScanDeeplink.observe(viewLifecycleOwner) {
            // Content targets pass both the parent and the item to the profile screen. Profile
            // targets pass only the item. A person target opens the speaker profile for speakers
            // and moderators and the contact profile for everyone else.
            when(val deeplink = it?.infoOrNull) {
                is ShowExhibitorContent -> {
                    activity?.let { activity -> ExhibitorProfileActivity.showExhibitorProfile(activity, deeplink.parent, null, null, false, deeplink.item, false) }
                }
                is ShowExhibitorProfile -> {
                    activity?.let { activity -> ExhibitorProfileActivity.showExhibitorProfile(activity, deeplink.item, null, null, false, null, false) }
                }
                is ShowProductContent -> {
                    activity?.let { activity -> ProductProfileActivity.showProductProfile(activity, deeplink.parent, null, null, false, deeplink.item) }
                }
                is ShowProductProfile -> {
                    activity?.let { activity -> ProductProfileActivity.showProductProfile(activity, deeplink.item, null, null, false, null) }
                }
                is ShowPersonProfile -> {
                    activity?.let { activity ->
                        if(deeplink.item.account.isSpeaker || deeplink.item.account.isModerator) {
                            SpeakerProfileActivity.startSpeakerProfile(
                                activity,
                                deeplink.item,
                                null,
                                deeplink.item.account.isModerator,
                                false
                            )
                        } else {
                            EditContactActivity.showProfile(activity, deeplink.item, false, false)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun updateColors() {
        super.updateColors()
        emptyListBinding.run {
            title.setTextColor(ColorManager.color4)
            info.setTextColor(ColorManager.color5)
        }
        val colors = intArrayOf(ColorManager.color1, ContextCompat.getColor(binding.additionalButton.context, R.color.f5))

        // The first matching state set wins. An enabled, non-activated button gets color1. An
        // activated button skips the first set, which excludes activated, and gets the f5 color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_activated)
        )

        val colorList = ColorStateList(states, colors)
        scanButton?.backgroundTintList = colorList
    }

    companion object {
        internal val TAG = ScannedListFragment::class.java.simpleName
        private const val TAG_DIALOG_SCANNED_PERSON = "tag dialog scanned person"
        /**
         * Menu.FIRST is 1, so the export item id is 3.
         */
        private const val MENU_EXPORT_ID = Menu.FIRST+2
    }

}
