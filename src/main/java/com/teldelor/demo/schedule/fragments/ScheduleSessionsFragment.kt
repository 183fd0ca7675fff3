/*
 * Sessions tab: the shared schedule list on ScheduleSessionsViewModel, built by its factory so it
 * is linked to the pager's view model.
 */
package com.teldelor.demo.schedule.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.schedule.OnSessionItemDetailInterface
import com.teldelor.demo.schedule.ScheduleListFragment
import com.teldelor.demo.schedule.data.ScheduleSessionsViewModel

class ScheduleSessionsFragment : ScheduleListFragment() {
    override val timingAnalyticName = "schedule_sessions"

    override val viewModel: ScheduleSessionsViewModel by viewModels(
        factoryProducer = { ScheduleSessionsViewModel.ViewModelFactory(this) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A session the view model reports as an invitation opens in the pager's detail view, like
        // a tapped item.
        viewModel.inviteSession.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { session ->
                (parentFragment as? OnSessionItemDetailInterface)?.showModelDetail(session)
            }
        }
    }
}
