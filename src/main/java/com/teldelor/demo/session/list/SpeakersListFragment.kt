/*
 * Lists speakers through the shared filterable list base, using PersonsListAdapter rows. Three
 * routes reach showProfile: a row tap, and two one-shot view model events carrying the account to
 * show as a speaker or as a moderator. The profile receives the view model's fromSession as its
 * source session.
 */
package com.teldelor.demo.session.list

import android.os.Bundle
import android.view.View
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.viewModels
import com.teldelor.demo.participant.list.PersonsListAdapter
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.pojo.Sponsorship
import com.teldelor.demo.tools.utils.DetailAction

/**
 * The event's speakers (or one session's), with filters and search. A tap, or a profile named by
 * the arguments, opens the speaker's (or moderator's) profile.
 */
class SpeakersListFragment : FilterableListFragment<Account>() {

    companion object {
        private val TAG = SpeakersListFragment::class.java.simpleName
        val TAG_SHOW_PROFILE_SPEAKER = "$TAG.show.speaker"
        val TAG_SHOW_PROFILE_MODERATOR = "$TAG.show.moderator"
        val KEY_FROM_SPEAKER = "$TAG.from.speaker"
        val KEY_SESSION = "$TAG.session"
    }

    override val viewModel: SpeakersListViewModel by viewModels { SpeakersListViewModel.ViewModelFactory(this) }

    override val timingAnalyticName: String = "speakers_list"
    override val bannerListType = Sponsorship.ListType.Speakers

    private fun showProfile(account: Account, isModerator: Boolean) {
        activity?.let {
            // The moderator flag decides which role the profile opens in. The session id is passed
            // on unchanged and may be null.
            SpeakerProfileActivity.startSpeakerProfile(it, account, viewModel.fromSession, isModerator, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both events are observed in the view lifecycle. A null event or null info opens nothing.
        viewModel.speakerShowProfile.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let { showProfile(it, false) }
        }
        viewModel.moderatorShowProfile.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let { showProfile(it, true) }
        }
    }

    /**
     * checked returns null for every row. Only ItemDetail actions open a profile, always as a
     * speaker; other detail actions are ignored.
     */
    override fun createAdapter(callback: () -> Unit): FilterableAdapter<Account> =
        PersonsListAdapter(
            checked = { null },
            itemDetailCallback = { detail -> when (detail) { is DetailAction.ItemDetail -> showProfile(detail.item, false) } },
            updateCallback = callback
        )
}
