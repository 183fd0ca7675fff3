/*
 * Speaker or moderator profile screen: a data-bound layout shows the speaker's title, description
 * and favourite star from SpeakerProfileViewModel, and a SessionsListFragment below lists the
 * speaker's sessions. Layout clicks come back through the SpeakerProfileInteraction methods. These
 * start a chat or a meeting request, or toggle the info section or the favourite.
 */
package com.teldelor.demo.session

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ActivitySpeakerBinding
import com.teldelor.demo.meeting.request.MeetingRequestActivity.Companion.startMeetingRequest
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChat
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.session.list.SessionsListFragment
import com.teldelor.demo.session.viewmodel.SpeakerProfileViewModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A speaker's or moderator's profile with his sessions below it.
 */
class SpeakerProfileActivity : BaseProfileActivity<Account>(), SpeakerProfileInteraction {
    companion object {
        private val TAG = SpeakerProfileActivity::class.java.simpleName
        /**
         * Extra keys are prefixed with the class's simple name; the session id extra is put only
         * when given.
         */
        val KEY_SPEAKER = "$TAG.speaker"
        val KEY_FROM_SESSION = "$TAG.from.session"
        val KEY_MODERATOR = "$TAG.moderator"
        private val TAG_SESSIONS = "$TAG.sessions"

        /**
         * [fromSession] opens his sessions on that session's day.
         */
        fun startSpeakerProfile(
            activity: Activity,
            account: Account,
            fromSession: Long?,
            isModerator: Boolean,
            newTask: Boolean
        ) {
            activity.startActivity(Intent(activity, SpeakerProfileActivity::class.java).apply {
                putExtra(KEY_SPEAKER, account)
                fromSession?.let { putExtra(KEY_FROM_SESSION, it) }
                putExtra(KEY_MODERATOR, isModerator)
                if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /**
         * Shortcut for callers in an activity; it never adds FLAG_ACTIVITY_NEW_TASK.
         */
        fun Activity.startSpeakerProfile(account: Account, fromSession: Long?, isModerator: Boolean) =
            startSpeakerProfile(this, account, fromSession, isModerator, false)
    }

    private val binding: ActivitySpeakerBinding by activityBinding(R.layout.activity_speaker)

    override val viewModel: SpeakerProfileViewModel by profileViewModels {
        SpeakerProfileViewModel.ViewModelFactory(this)
    }

    override val timingAnalyticName: String = "profile_speaker"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The layout binds to the view model and calls this activity's handler methods for its
        // clicks.
        binding.model = viewModel
        binding.handler = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        // Runs on every emitted speaker, so title, description and star state stay current after a
        // favourite change.
        viewModel.favoriteObject.onEach { speaker ->
            binding.speakerTitle.text = speaker.title
            binding.speakerInfoText.text = speaker.account.description
            binding.starButton.isActivated = speaker.isFavorite
        }.launchIn(lifecycleScope)
        viewModel.infoExpanded.onEach { binding.speakerInfoText.setHidden(!it) }.launchIn(lifecycleScope)
        // Each expanded flag shows its section when true and hides it when false.
        viewModel.matchmakingInfoExpanded.onEach { binding.customFieldsList.setHidden(!it) }.launchIn(lifecycleScope)

        // Only on a fresh start: after recreation, the fragment manager restores the list fragment
        // under TAG_SESSIONS with its original arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.sessionsContent, SessionsListFragment().apply {
                    // The speaker id comes from the view model's current value when the activity
                    // is created, along with the session the profile was opened from.
                    arguments = bundleOf(
                        SessionsListFragment.TAG_ARGUMENT_SPEAKER bundleTo this@SpeakerProfileActivity.viewModel.favoriteObject.value.id,
                        SessionsListFragment.ARG_FROM_SESSION bundleTo this@SpeakerProfileActivity.viewModel.fromSession
                    )
                }, TAG_SESSIONS)
                .commit()
        }
    }

    override fun updateVisibleActionButtons(account: UserAccount?, config: Config?, favoriteIdsExcluded: List<Long>, favoriteObject: Account?) {
        // Meeting and star are for a signed-in user looking at someone else.
        val other = account != null && favoriteObject != null && account.account.id != favoriteObject.id
        // Example: viewing one's own profile, or having no signed-in account, hides both; the
        // message action is not changed here.
        binding.meetingIconView.setHidden(!other)
        binding.starButton.setHidden(!other)
    }

    override fun onMessage(view: View) {
        // Each action takes the speaker's current value from the view model.
        startChat(viewModel.favoriteObject.value)
    }

    override fun onMeeting(view: View) {
        startMeetingRequest(viewModel.favoriteObject.value)
    }

    override fun onInfoExpand(view: View) {
        viewModel.updateInfoExpand()
    }

    override fun onStar(view: View) {
        // The star's activated state is refreshed by the favoriteObject collector, not here.
        viewModel.changeFavorite()
    }
}
