/*
 * Session profile screen: builds its text views in code and drives them from
 * SessionProfileViewModel flows for the session, the schedule action state, room availability and
 * the countdown. Button taps call view model methods. One-shot results such as basket success, an
 * opened room or an error come back through LiveData observers that show a dialog, start the web
 * room or show a toast. The rating button loads any stored rating from the database before opening
 * the rating dialog.
 */
package com.teldelor.demo.session

import android.view.ViewGroup
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivitySessionProfileBinding
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.session.dialogs.SessionRateDialogFragment
import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.demo.session.viewmodel.SessionProfileViewModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.format.DateTimeFormatter

/**
 * A session: its time and title, favourite and basket actions, and the online room card that
 * counts down to the start and lets the user join.
 */
class SessionProfileActivity : BaseProfileActivity<SessionDbModel>() {
    companion object {
        /**
         * Extra keys and dialog tags are prefixed with the class's simple name to keep them
         * distinct.
         */
        private val TAG = SessionProfileActivity::class.java.simpleName
        val KEY_SESSION = "$TAG.session"
        val KEY_SPEAKER = "$TAG.speaker"
        val KEY_SHOW_HYBRID = "$TAG.show.hybrid"
        private val TAG_BASKET_DIALOG = "$TAG.basket"
        private val TAG_RATE_DIALOG = "$TAG.rate"
        private val timeFormatter = DateTimeFormatter.ofPattern("EEE d MMM HH:mm")

        fun sessionProfile(
            activity: Activity,
            session: SessionDbModel,
            speaker: Long? = null,
            hybridDeeplink: DeepLinkHybrid? = null
        ) {
            // The speaker and hybrid deep link extras are added only when given, so the receiving
            // side sees them as missing rather than null.
            activity.startActivity(Intent(activity, SessionProfileActivity::class.java).apply {
                putExtra(KEY_SESSION, session)
                speaker?.let { putExtra(KEY_SPEAKER, it) }
                hybridDeeplink?.let { putExtra(KEY_SHOW_HYBRID, it) }
            })
        }
    }

    private val binding: ActivitySessionProfileBinding by activityBinding(R.layout.activity_session_profile)

    override val viewModel: SessionProfileViewModel by profileViewModels {
        SessionProfileViewModel.ViewModelFactory(this)
    }

    override val timingAnalyticName: String = "profile_session"

    // The schedule and room actions follow the view model's own state flows.
    override fun updateVisibleActionButtons(account: UserAccount?, config: Config?, favoriteIdsExcluded: List<Long>, favoriteObject: SessionDbModel?) {}

    private lateinit var titleView: TextView
    private lateinit var timeView: TextView
    private lateinit var scheduleView: TextView
    private lateinit var countdownView: TextView
    private lateinit var joinView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding expressions in the layout observe LiveData only when a lifecycle owner is set.
        binding.lifecycleOwner = this
        titleView = TextView(this)
        timeView = TextView(this)
        scheduleView = TextView(this)
        countdownView = TextView(this)
        joinView = TextView(this).apply { text = "Join" }
        (binding.root as ViewGroup).addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            listOf(titleView, timeView, scheduleView, countdownView, joinView).forEach { addView(it) }
        })

        // The room does not open here; it arrives through the openRoom observer below.
        joinView.setOnSingleClickListener { viewModel.openRoom() }
        binding.rateView.setOnSingleClickListener {
            // The session id is taken at tap time, from the latest emitted session.
            val session = viewModel.favoriteObject.value.id
            lifecycleScope.launch {
                // The stored rating is read on Dispatchers.IO; when none exists, a fresh entity
                // for this session is passed to the dialog.
                val stored = withContext(Dispatchers.IO) { AppDelegate.getInstance().dbRoom.userSessionRatingDAO().getBySession(session) }
                SessionRateDialogFragment.newInstance(stored ?: UserSessionRatingEntity(session)).show(supportFragmentManager, TAG_RATE_DIALOG)
            }
        }

        viewModel.favoriteObject.onEach { session ->
            titleView.text = session.title
            timeView.text = "${session.start.format(timeFormatter)} - ${session.end.format(timeFormatter)}"
        }.launchIn(lifecycleScope)
        // Re-runs on each state or session change and replaces the click listener each time.
        // Example: Basket shows "Add to basket", and any other state shows the favourite toggle,
        // whose text follows session.isFavorite. Hide still sets the text and listener, but the
        // view is hidden.
        combine(viewModel.showScheduleAction, viewModel.favoriteObject) { state, session -> state to session }
            .onEach { (state, session) ->
                scheduleView.setHidden(state == ScheduleActionState.Hide)
                when (state) {
                    ScheduleActionState.Basket -> {
                        scheduleView.text = "Add to basket"
                        scheduleView.setOnSingleClickListener { viewModel.addSessionToBasket() }
                    }
                    else -> {
                        scheduleView.text = if (session.isFavorite) "Remove from my schedule" else "Add to my schedule"
                        scheduleView.setOnSingleClickListener { viewModel.changeFavorite() }
                    }
                }
            }.launchIn(lifecycleScope)
        // The enabled state comes from its own flow, separate from the visibility and text set
        // above.
        viewModel.enableAddToScheduleAction.onEach { scheduleView.isEnabled = it }.launchIn(lifecycleScope)
        viewModel.showJoinRoom.onEach { joinView.setHidden(!it) }.launchIn(lifecycleScope)
        viewModel.enableJoinRoom.onEach { joinView.isEnabled = it }.launchIn(lifecycleScope)
        // Example: show true with 0, 2, 5 and 30 reads "0w 2d 5h 30m"; show false yields null,
        // which hides the view and clears its text.
        combine(
            viewModel.showJoinRoomCountdown,
            viewModel.countDownWeek,
            viewModel.countDownDay,
            viewModel.countDownHour,
            viewModel.countDownMinute
        ) { show, weeks, days, hours, minutes ->
            if (show) "${weeks}w ${days}d ${hours}h ${minutes}m" else null
        }.onEach {
            countdownView.setHidden(it == null)
            countdownView.text = it
        }.launchIn(lifecycleScope)
        // These LiveData observers act only when infoOrNull yields a value; the room event gives
        // an id and title for the web room.
        viewModel.successBasket.observe(this) {
            it?.infoOrNull?.let { SessionBasketDialogFragment().show(supportFragmentManager, TAG_BASKET_DIALOG) }
        }
        viewModel.openRoom.observe(this) {
            it?.infoOrNull?.let { (id, title) -> WebActivity.startOnlineSession(this, id, title) }
        }
        viewModel.errorMessage.observe(this) {
            it?.infoOrNull?.let { message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
        }
    }
}
