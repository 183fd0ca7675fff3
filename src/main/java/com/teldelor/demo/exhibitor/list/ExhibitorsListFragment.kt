/*
 * Puts the exhibitor list on the shared filterable list screen by supplying the view model, an
 * exhibitor adapter and the sponsor banner type. Every route to a profile opens
 * ExhibitorProfileActivity with the view model's brand. These routes are a row tap, a
 * showExhibitor event carrying an optional deep link, and an account arriving from a notification.
 */
package com.teldelor.demo.exhibitor.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.pojo.Sponsorship

/**
 * The exhibitors: search, filters, sorting and favourites. With a brand id it lists that brand's
 * exhibitors, embedded.
 */
class ExhibitorsListFragment : FilterableListFragment<Account>() {

    companion object {
        const val TAG_ARGUMENT_BRAND_ID = "exhibitors.brand.id"
        const val TAG_ARGUMENT_EXHIBITOR_ID = "exhibitors.exhibitor.id"
        const val ARG_NOTIFICATION_PERSON_ACCOUNT = "exhibitors.notification.account"
        const val ARG_NOTIFICATION_ID = "exhibitors.notification.id"
        const val TAG_SHOW_EXHIBITOR_PROFILE_NAME = "exhibitors.show.name"
        const val TAG_SHOW_EXHIBITOR_PROFILE_ID = "exhibitors.show.id"
        const val TAG_SHOW_EXHIBITOR_DEEPLINK = "exhibitors.show.deeplink"
    }

    override val viewModel: ExhibitorsListViewModel by viewModels { ExhibitorsListViewModel.ViewModelFactory(this) }

    override val timingAnalyticName: String = "exhibitors_list"
    override val bannerListType = Sponsorship.ListType.Exhibitors

    override fun createAdapter(callback: () -> Unit): FilterableAdapter<Account> =
        ExhibitorsListAdapter({ account, _ -> showProfile(account) }, callback)

    private fun showProfile(account: Account) {
        // Opens with no product, no deep link and no extra intent flags; nothing happens while the
        // fragment has no activity.
        activity?.let { ExhibitorProfileActivity.showExhibitorProfile(it, account, viewModel.brand, null, false, null, false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An event whose infoOrNull is null opens nothing; otherwise its account and deep link go
        // to the profile.
        viewModel.showExhibitor.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let { (account, deepLink) ->
                activity?.let { ExhibitorProfileActivity.showExhibitorProfile(it, account, viewModel.brand, null, false, deepLink, false) }
            }
        }
        viewModel.personFromNotification.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let(::showProfile)
        }
    }
}
