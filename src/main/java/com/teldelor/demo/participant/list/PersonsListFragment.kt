/*
 * Filterable list of accounts, whose view model comes from a factory given this fragment.
 * newInstance stores the exhibitor id, the meeting id, whether hosts are listed, and the checked
 * ids as arguments. The adapter asks the view model for checked ids on every bind, so
 * updateChecked stores the new list and then redraws all rows. A tap goes to the activity when it
 * is a PersonsListItemSelectListener; otherwise it opens the contact profile.
 */
package com.teldelor.demo.participant.list

import androidx.core.os.bundleOf
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.viewModels
import com.teldelor.demo.interfaces.PersonsListItemSelectListener
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.pojo.Sponsorship
import com.teldelor.demo.tools.utils.DetailAction

/**
 * The event's participants (or those of an exhibitor or a meeting), with filters and search. A tap
 * goes to the host when it picks persons, else opens the person's profile.
 */
class PersonsListFragment : FilterableListFragment<Account>() {

    companion object {
        private val TAG = PersonsListFragment::class.java.simpleName
        val ARG_PERSON = "$TAG.person"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"
        val TAG_ARGUMENT_EXHIBITOR = "$TAG.exhibitor"
        val TAG_ARGUMENT_MEETING = "$TAG.meeting"
        val TAG_ARGUMENT_MEETING_ISHOST = "$TAG.meeting.ishost"
        val TAG_ARGUMENT_CHECKED = "$TAG.checked"
        val TAG_SHOW_PERSON_DEEPLINK = "$TAG.deeplink"

        /** [filterData] is a meeting id and whether its hosts (true) or guests are listed. */
        fun newInstance(exhibitor: Long? = null, filterData: Pair<Long, Boolean>? = null, setChecked: List<Long>? = null) =
            PersonsListFragment().apply {
                // Null values are stored as null entries, and checked ids are stored as a
                // LongArray.
                arguments = bundleOf(
                    TAG_ARGUMENT_EXHIBITOR to exhibitor,
                    TAG_ARGUMENT_MEETING to filterData?.first,
                    TAG_ARGUMENT_MEETING_ISHOST to filterData?.second,
                    TAG_ARGUMENT_CHECKED to setChecked?.toLongArray()
                )
            }
    }

    override val viewModel: PersonsListViewModel by viewModels { PersonsListViewModel.ViewModelFactory(this) }

    override val timingAnalyticName: String = "participants_list"
    override val bannerListType = Sponsorship.ListType.Visitors

    fun updateChecked(list: List<Long>) {
        viewModel.updateChecked(list)
        // A full redraw is needed because ticks are only read at bind time, and no payload carries
        // them.
        adapter.notifyDataSetChanged()
    }

    /**
     * The profile opens whenever the safe call yields null, which includes an activity that is not
     * a PersonsListItemSelectListener.
     */
    private fun onItemDetail(detail: DetailAction.ItemDetail<Account>) {
        (activity as? PersonsListItemSelectListener)?.onItemSelect(detail)
            ?: activity?.let { EditContactActivity.showProfile(it, detail.item, false, false) }
    }

    /**
     * The base class's callback is handed to the adapter, which passes it to its ItemsHolder.
     */
    override fun createAdapter(callback: () -> Unit): FilterableAdapter<Account> =
        PersonsListAdapter(
            checked = { viewModel.getChecked() },
            itemDetailCallback = { onItemDetail(it) },
            updateCallback = callback
        )
}
