/*
 * Shows one exhibitor's profile and offers static entry points that start it. The companion builds
 * the intent from an account plus optional brand, product and deep-link extras, or first looks the
 * account up by id or slug off the main thread. On creation the activity binds the layout to its
 * view model and to itself as the click handler, then hands lifecycleScope to
 * ExhibitorProfileCollector. The two collector functions at the end take an account or a tags
 * state and write them into the binding.
 */
package com.teldelor.demo.exhibitor.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityExhibitorProfileBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.floorplan.HallPlanActivity
import com.teldelor.demo.meeting.request.MeetingRequestActivity.Companion.startMeetingRequest
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChat
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.inflateStands
import com.teldelor.libraries.utils.extension.openInBrowser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** An exhibitor's profile: name, stands, description, custom fields, tags; star, message, meet. */
class ExhibitorProfileActivity : BaseProfileActivity<Account>(), ExhibitorProfileHandler {

    companion object {
        const val TAG_EXHIBITOR = "exhibitor.profile.account"
        const val TAG_FROM_BRAND = "exhibitor.profile.from.brand"
        const val TAG_FROM_PRODUCT = "exhibitor.profile.from.product"
        const val TAG_DEEPLINK_CONTENT = "exhibitor.profile.deeplink.content"

        /**
         * Optional extras are put only when non-null, and the view model's factory reads a missing
         * extra as null; clearTop closes any activities above an existing instance of this
         * activity in the task.
         */
        fun showExhibitorProfile(
            activity: Activity,
            account: Account,
            fromBrand: Long?,
            fromProduct: Long?,
            newTask: Boolean,
            deepLinkContent: DeepLinkTarget?,
            clearTop: Boolean
        ) {
            activity.startActivity(Intent(activity, ExhibitorProfileActivity::class.java).apply {
                putExtra(TAG_EXHIBITOR, account)
                fromBrand?.let { putExtra(TAG_FROM_BRAND, it) }
                fromProduct?.let { putExtra(TAG_FROM_PRODUCT, it) }
                deepLinkContent?.let { putExtra(TAG_DEEPLINK_CONTENT, it) }
                if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (clearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }

        /** Opens the exhibitor's profile from this activity, as the meeting profile calls it. */
        fun Activity.showExhibitorProfile(account: Account) =
            showExhibitorProfile(this, account, null, null, false, null, false)

        /**
         * Opens the profile only when the lookup finds an account; with no repository or no match,
         * nothing opens.
         */
        fun showExhibitorProfileByAccountId(activity: Activity, accountId: Long) =
            showFound(activity) { AppDelegate.instance.dbRepository?.exhibitorAccountById(accountId) }

        fun showExhibitorProfileBySlug(activity: Activity, slug: String) =
            showFound(activity) { AppDelegate.instance.dbRepository?.exhibitorBySlug(slug) }

        /**
         * Runs find on the IO dispatcher and starts the activity back on the main thread; the
         * scope belongs to no lifecycle, so finishing activity does not cancel the lookup.
         */
        private fun showFound(activity: Activity, find: suspend () -> Account?) {
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                withContext(Dispatchers.IO) { find() }?.let { showExhibitorProfile(activity, it, null, null, false, null, false) }
            }
        }
    }

    override val viewModel: ExhibitorProfileViewModel by profileViewModels { ExhibitorProfileViewModel.ViewModelFactory(this) }
    override val timingAnalyticName: String = "profile_exhibitor"

    /**
     * Set in onCreate; the collector functions below read it, so they can run only after that.
     */
    lateinit var binding: ActivityExhibitorProfileBinding
    var customFieldsAdapter: CustomBlockAdapter? = null
    /**
     * Labels for the tags expand button: a minus sign when expanded, a plus when collapsed.
     */
    val closeChar = "\u2212"
    val expandChar = "+"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setModel(viewModel)
        binding.setHandler(this)
        // Comes after the binding is set, since the collector functions in this file read
        // activity.binding.
        ExhibitorProfileCollector(this).invoke(lifecycleScope)
    }

    /** A scanned exhibitor can always be met and, with messaging on, written to; others as permitted. */
    override fun updateVisibleActionButtons(account: UserAccount?, config: Config?, favoriteIdsExcluded: List<Long>, favoriteObject: Account?) {
        // Example: an account with id 7 and excluded ids [7] shows the meeting button regardless
        // of permissions, and shows the message button whenever config enables messaging; a null
        // config hides the message button.
        val scanned = favoriteObject != null && favoriteObject.id in favoriteIdsExcluded
        binding.messageBtnContainer.isVisible = favoriteObject != null && (config?.isEnableMessaging ?: false) &&
                (scanned || favoriteObject.isEnableSendMessage(config?.userPermissions))
        binding.meetingBtnContainer.isVisible = favoriteObject != null &&
                (scanned || favoriteObject.isEnableMeeting(config?.userPermissions))
    }

    fun openLink(url: String) {
        Uri.parse(url).openInBrowser(this)
    }

    override fun onStar(view: View) = viewModel.changeFavorite()

    /**
     * Both actions use the account the view model currently holds.
     */
    override fun onMessage(view: View) = startChat(viewModel.favoriteObject.value)

    override fun onMeeting(view: View) = startMeetingRequest(viewModel.favoriteObject.value)

    override fun onDescriptionExpand(view: View) {
        // Toggles between three lines and unlimited; any value other than Int.MAX_VALUE, including
        // the layout's initial one, counts as collapsed, so the first tap expands.
        binding.descriptionText.maxLines = if (binding.descriptionText.maxLines == Int.MAX_VALUE) 3 else Int.MAX_VALUE
    }

    override fun onMatchmakingExpand(view: View) = viewModel.customBlockManager.updateInfoExpand()

    override fun onTagsExpand(view: View) = viewModel.toggleTagsExpanded()
}

/** Shows the account's own fields and its favourite state. */
internal fun favoriteObjectCollector(activity: ExhibitorProfileActivity): suspend (Account) -> Unit = { account ->
    activity.binding.apply {
        exhibitorTitle.text = account.title
        val description = account.exhibitor?.exhibitor?.description
        descriptionWrap.isVisible = !description.isNullOrEmpty()
        descriptionText.setHtml(description)
        locations.text = account.country
        // One chip a stand, under its hall (a sector's hall when the stand has none); a tap opens the hall's plan.
        val stands = account.stands.orEmpty().groupBy(
            { (it.hall ?: it.sector?.hall).let { hall -> (hall?.id ?: 0L) to (hall?.title ?: "") } },
            { it.stand.title ?: "" }
        ).mapValues { it.value.toSet() }
        // Example: stands A1 and A2 in hall 3 and B1 in a sector of hall 5 give two keys, hall 3
        // with {A1, A2} and hall 5 with {B1}; a stand with no hall at all falls under id 0, and
        // repeated stand titles collapse into one.
        standsFlexBoxView.inflateStands(activity.layoutInflater, stands) { hall, _, _ -> HallPlanActivity.openHall(activity, hall) }
        // The activated state gives the star its favourite look, and the progress view shows while
        // a favourite change is being saved.
        starButtonGroup.isActivated = account.isFavorite
        starProgress.isVisible = account.progressUpdate
    }
}

/** Shows or hides the tags and the tags' expand button. */
internal fun tagsExpandedCollector(activity: ExhibitorProfileActivity): suspend (TagsExpandState) -> Unit = { state ->
    activity.binding.apply {
        // None hides the whole tags block; Collapsed shows the block and a plus button but hides
        // the chips; Expanded shows the chips and a minus button.
        tagsWrap.isVisible = state != TagsExpandState.None
        tagsExpandBtn.isVisible = state != TagsExpandState.None
        tagsExpandBtn.text = if (state == TagsExpandState.Expanded) activity.closeChar else activity.expandChar
        tagsFlexbox.isVisible = state == TagsExpandState.Expanded
    }
}
