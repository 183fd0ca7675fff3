/*
 * Plugs Account items into the shared filterable list screen. The view model comes from
 * BuyersListViewModel's factory, timing analytics use the name buyers_list, and PersonsListAdapter
 * draws the rows.
 */
package com.teldelor.demo.buyer

import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.viewModels
import com.teldelor.demo.participant.list.PersonsListAdapter
import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * The event's buyers, with filters and search; a tap opens the buyer's profile.
 */
class BuyersListFragment : FilterableListFragment<Account>() {

    companion object {
        private val TAG = BuyersListFragment::class.java.simpleName
        /**
         * Keys are prefixed with the class's simple name, for example
         * "BuyersListFragment.exhibitor".
         */
        val TAG_ARGUMENT_EXHIBITOR = "$TAG.exhibitor"
        val TAG_ARGUMENT_MEETING = "$TAG.meeting"
        val TAG_ARGUMENT_MEETING_ISHOST = "$TAG.meeting.ishost"
        val TAG_ARGUMENT_CHECKED = "$TAG.checked"
    }

    override val viewModel: BuyersListViewModel by viewModels { BuyersListViewModel.ViewModelFactory(this) }

    override val timingAnalyticName: String = "buyers_list"

    /**
     * No row is ever marked as checked. A tap opens the account's profile through
     * EditContactActivity.showProfile with both flags false, and does nothing once the fragment
     * has no activity.
     */
    override fun createAdapter(callback: () -> Unit): FilterableAdapter<Account> =
        PersonsListAdapter(
            checked = { null },
            itemDetailCallback = { detail -> activity?.let { EditContactActivity.showProfile(it, detail.item, false, false) } },
            updateCallback = callback
        )
}
