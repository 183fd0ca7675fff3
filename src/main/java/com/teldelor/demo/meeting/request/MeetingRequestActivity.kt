/*
 * Hosts a two-page meeting-request flow in a ViewPager2, driven by a MeetingRequestViewModel built
 * from the launching intent's extras. The activity collects the view model's progress flow to show
 * or hide a progress bar. It collects the view model's one-time event flow to switch pages, finish
 * with RESULT_OK, or show an error dialog whose positive button calls back into the view model.
 * The pager starts with one page and grows to two the first time the second page is requested.
 * Companion extensions launch the activity with either an account or a meeting model.
 */
package com.teldelor.demo.meeting.request

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityMeetingRequestBinding
import com.teldelor.demo.dialogs.InfoDialogFragment
import com.teldelor.demo.meeting.request.viewmodel.MeetingRequestViewModel
import com.teldelor.demo.meeting.request.viewmodel.container.ActionContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeetingRequestActivity : BaseCheckAuthActivity(), InfoDialogFragment.DismissListener {
    /**
     * The factory receives the intent extras, which carry either the TAG_REQUEST_ACCOUNT_ID
     * account or the TAG_MEETING model, depending on which starter was used.
     */
    private val viewModel: MeetingRequestViewModel by viewModels {
        MeetingRequestViewModel.ViewModelFactory(intent?.extras)
    }
    internal val binding by activityBinding<ActivityMeetingRequestBinding>(R.layout.activity_meeting_request)

    /**
     * With retry the dialog shows Retry and Cancel, otherwise only OK; the fixed tag lets the
     * ErrorMessage handler detect a dialog that is already showing.
     */
    private fun showError(message: String, retry: Boolean) {
        InfoDialogFragment.newInstance(
            null,
            message,
            null,
            getString(if (retry) R.string.retry else R.string.ok),
            if (retry) getString(R.string.cancel) else null,
            true
        ).show(supportFragmentManager, TAG_FRAGMENT_ERROR)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Closes before the view model or pager is touched, so the lazy view model is never
        // created without a signed-in user.
        if (AppDelegate.instance.user == null) {
            finish()
            return
        }

        setTitle(R.string.title_activity_meeting_request)
        // Applies the current value at once so the bar is correct before the collector below first
        // runs.
        binding.progressBar.setHidden(!viewModel.inProgress.value)
        lifecycleScope.launchWhenCreated {
            viewModel.inProgress.onEach {
                binding.progressBar.setHidden(!it)
            }.launchIn(this)
        }

        binding.pager.adapter = PageAdapter(this, 1)
        // launchWhenStarted suspends handling while the activity is below STARTED, so page
        // switches and dialogs are not run against a stopped activity.
        lifecycleScope.launchWhenStarted {
            viewModel.oneTimeEvent.onEach {
                when (it.actionType) {
                    ActionContainer.Action.FirstPageActivate ->
                        binding.pager.setCurrentItem(0, true)
                    ActionContainer.Action.SecondPageActivate -> {
                        // The second page must exist before setCurrentItem(1), since the adapter
                        // starts with one item; the setter ignores values not above the current
                        // count, so repeated events insert nothing.
                        getAdapter()?.let { pager ->
                            if (pager.count < 2) pager.count = 2
                        }

                        hideKeyboard()
                        binding.pager.setCurrentItem(1, true)
                    }
                    ActionContainer.Action.Finish -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                    ActionContainer.Action.ErrorMessage -> {
                        // While an error dialog is showing, further errors are dropped instead of
                        // stacking dialogs.
                        val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_ERROR)
                        if (fragment == null) {
                            // An explicit message takes precedence over the string resource.
                            val message = it.message ?: getString(it.stringRes)
                            showError(message, it.actionIsRetry)
                        }
                    }
                    else -> {}
                }
            }.launchIn(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // On the schedule page, Up asks the view model to return to the first page instead of
            // leaving the activity.
            if (binding.pager.currentItem == 1) {
                viewModel.activateFirstPage()
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNegativeButton(dialog: InfoDialogFragment) {}

    /**
     * The button reads Retry or OK; the view model decides what its action does.
     */
    override fun onPositiveButton(dialog: InfoDialogFragment) {
        viewModel.invokeAction()
    }

    override fun updateColors() {
        super.updateColors()
        binding.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_IN)
    }

    class PageAdapter(ac: MeetingRequestActivity, count: Int) : FragmentStateAdapter(ac) {
        // The page count only grows; a new page is announced to the pager
        var count: Int = count
            set(value) {
                // Example: raising 1 to 2 stores 2 and announces an insert at position 1; setting
                // 2 again or 1 changes nothing.
                if (field < value) {
                    field = value
                    notifyItemInserted(field - 1)
                }
            }

        override fun getItemCount(): Int = count
        /**
         * Ids equal positions, so containsItem only has to check that an id lies in 0 until count
         * for saved fragments to be matched.
         */
        override fun getItemId(position: Int): Long = position.toLong()
        override fun containsItem(itemId: Long): Boolean = (0 until count).contains(itemId)

        override fun createFragment(position: Int): Fragment =
            when (position) {
                // Only positions 0 and 1 are valid; any other position throws.
                0 -> MeetingRequestInfoFragment()
                1 -> MeetingRequestScheduleFragment()
                else -> throw IllegalArgumentException("missed position: $position")
            }
    }

    private fun getAdapter(): PageAdapter? =
        binding.pager.adapter as? PageAdapter

    companion object {
        private val TAG = MeetingRequestActivity::class.java.simpleName

        val TAG_REQUEST_ACCOUNT_ID = TAG + ".visitor"
        val TAG_MEETING = TAG + ".meeting"
        private val TAG_FRAGMENT = TAG + ".fragment"
        internal val TAG_FRAGMENT_ERROR = TAG + ".error"

        fun Activity.startMeetingRequest(contact: Account) {
            val intent = Intent(this, MeetingRequestActivity::class.java).apply {
                putExtra(TAG_REQUEST_ACCOUNT_ID, contact)
                putExtra("is_hierarchy", true)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A negative request code makes this behave like startActivity, so no result is
            // delivered back.
            startActivityForResult(intent, -1, null)
        }

        fun Activity.startMeetingRequest(contact: AccountEntity) {
            // The activity is held weakly so the coroutine does not keep it alive; if it is gone
            // or the account lookup returns null, nothing is started.
            val weakActivity by weak()
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRepository?.account(contact.id)
                }?.let {
                    weakActivity?.startMeetingRequest(it)
                }
            }
        }

        /**
         * The caller receives RESULT_OK under requestCode when the view model emits Finish.
         */
        fun Activity.startMeetingRequestForResult(
            model: MeetingDbModel,
            requestCode: Int
        ) {
            val intent = Intent(this, MeetingRequestActivity::class.java).apply {
                putExtra(TAG_MEETING, model)
                putExtra("is_hierarchy", true)
                setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            startActivityForResult(intent, requestCode, null)
        }
    }
}
