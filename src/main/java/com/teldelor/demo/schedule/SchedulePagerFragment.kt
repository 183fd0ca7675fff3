/*
 * Runs the schedule screen's pager: it adds a search action to the options menu, sends typed text
 * to a shared view model, swaps between list and calendar views through a floating icon, and opens
 * details for sessions or meetings. The SearchView is built once and kept until detach, so
 * rebuilding the menu reuses it and its listeners. After each menu build, the view model's stored
 * search text is put back into it. Rating dialogs open when the view model emits a notification
 * event, and menu visibility follows resume and pause.
 */
package com.teldelor.demo.schedule

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.fragments.sliding.SlidingFragment
import com.teldelor.demo.meeting.profile.MeetingProfileActivity
import com.teldelor.demo.meeting.ratings.MeetingRatingDialogFragment
import com.teldelor.demo.schedule.data.ScheduleSlidingViewModel
import com.teldelor.demo.session.dialogs.SessionDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.setTintColor
import com.teldelor.demo.models.config.ScheduleViewType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SchedulePagerFragment: SlidingFragment(), OnSessionItemDetailInterface, ScheduleFragmentInterface {
    companion object {
        const val TAB_POSITION_SESSIONS = 0
        const val TAB_POSITION_MEETINGS = 1
        const val TAB_POSITION_MY_SCHEDULE = 2
        private val TAG = SchedulePagerFragment::class.java.simpleName
        /**
         * Argument keys are built from the class's simple name, so they all share one prefix.
         */
        val ARG_MEETING = "$TAG.meeting"
        val ARG_SESSION = "$TAG.session"
        val ARG_MEETING_RATING = "$TAG.meeting.rating"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"
        val ARG_INVITE_SESSION = "$TAG.invite.session.uid"
        private val TAG_MEETING_RATING_DIALOG = "$TAG.meeting.rating.dialog.tag"
        private const val TAG_EVENT_DIALOG = "event dialog"

        fun bundleForShowMeeting(id: Long) = bundleOf(ARG_MEETING to id)
        fun bundleForShowSession(session: Long) = bundleOf(ARG_SESSION to session)
    }

    private var searchView: SearchView? = null

    /**
     * Scoped to this fragment and built by a factory that receives the fragment itself.
     */
    override val slidingViewModel: ScheduleSlidingViewModel by viewModels {
        ScheduleSlidingViewModel.ViewModelFactory(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val searchMenuItem = menu.add(Menu.NONE, R.id.searchMenuItem, Menu.NONE, R.string.search)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        // The null check makes later menu rebuilds reuse the same SearchView. onDetach clears it
        // so the next attachment builds a new one.
        if (searchView == null) {
            searchView = context?.let { SearchView(it) }?.apply {
                // Lifts SearchView's default width cap so the expanded field can use all the room
                // the toolbar gives it.
                maxWidth = Int.MAX_VALUE
                setTintColor(ColorManager.color3)
            }
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Filtering already happens on every text change, so submit adds nothing and
                // returns false, leaving SearchView's default handling in place.
                override fun onQueryTextSubmit(query: String): Boolean = false

                override fun onQueryTextChange(newText: String): Boolean {
                    slidingViewModel.search(newText)
                    return false
                }
            })
            searchView?.setOnCloseListener {
                // Passing null clears the search in the view model. Returning false lets
                // SearchView clear and collapse itself as usual.
                slidingViewModel.search(null)
                return@setOnCloseListener false
            }
        }
        // Posted so it runs after the current menu pass. The false argument restores the text
        // without submitting it.
        searchView?.post { searchView?.setQuery(slidingViewModel.searchText.value, false) }
        searchMenuItem?.actionView = searchView
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDetach() {
        searchView = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so this fragment's search item shows only while the fragment is
        // resumed.
        setMenuVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        setMenuVisibility(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Each time the menu is prepared, the search field collapses back to its icon.
        searchView?.isIconified = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bigIconView.setHidden(false)
        binding.bigIconView.setOnSingleClickListener { slidingViewModel.swapViewType() }
        // A rating dialog opens only when the event yields a value.
        slidingViewModel.notificationMeetingRating.observe(viewLifecycleOwner) { event ->
            event.infoOrNull?.let { MeetingRatingDialogFragment.newInstance(it).show(childFragmentManager, TAG_MEETING_RATING_DIALOG) }
        }

        // Collects only while the view is at least started. List and Calendar each set a different
        // icon string, and any other type leaves the icon as it is.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            slidingViewModel.viewType.onEach {
                when(it) {
                    ScheduleViewType.List -> binding.bigIcon.setText(R.string.icon_meeting)
                    ScheduleViewType.Calendar -> binding.bigIcon.setText(R.string.icon_format_list_bulleted)
                    else -> {}
                }
            }.launchIn(this)
        }
    }

    /**
     * Sessions open a dialog. Meetings open a profile screen. Any other SessionSealed subtype is
     * ignored.
     */
    override fun showModelDetail(model: SessionSealed) {
        if (model is SessionDbModel) showEventDialog(model)
        else if (model is MeetingDbModel) showMeetingDialog(model)
    }

    override fun updateColors() {
        super.updateColors()
        searchView?.setTintColor(ColorManager.color3)
        binding.bigIcon.setTextColor(ColorManager.color6)
        binding.bigIconView.setCardBackgroundColor(ColorManager.color1)
    }

    override fun commonViewModel(): ScheduleSlidingViewModel = slidingViewModel

    private fun showEventDialog(model: SessionDbModel) {
        val sessionDetailDialog = SessionDialogFragment.newInstance(model)
        sessionDetailDialog.show(childFragmentManager, TAG_EVENT_DIALOG)
    }

    private fun showMeetingDialog(model: MeetingDbModel) {
        // When the fragment is not attached to an activity, nothing is shown.
        activity?.let {
            with(MeetingProfileActivity) { it.showMeetingProfile(model) }
        }
    }
}
