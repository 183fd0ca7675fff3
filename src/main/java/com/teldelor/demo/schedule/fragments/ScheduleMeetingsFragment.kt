/*
 * Lists meetings through the shared schedule list and passes a meeting chosen by the view model to
 * the parent fragment for its detail view. Each resume asks the view model to check notifications.
 */
package com.teldelor.demo.schedule.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.schedule.OnSessionItemDetailInterface
import com.teldelor.demo.schedule.ScheduleListFragment
import com.teldelor.demo.schedule.data.ScheduleMeetingsViewModel

class ScheduleMeetingsFragment : ScheduleListFragment() {
    override val timingAnalyticName = "schedule_meetings"

    override val viewModel: ScheduleMeetingsViewModel by viewModels(
        factoryProducer = { ScheduleMeetingsViewModel.ViewModelFactory(this) }
    )

    override fun onResume() {
        super.onResume()
        viewModel.checkNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.meetingToShow.observe(viewLifecycleOwner) {
            // Nothing happens when the value or its infoOrNull is null, or when the parent does
            // not implement the interface.
            it?.infoOrNull?.let { meetingModel ->
                (parentFragment as? OnSessionItemDetailInterface)?.showModelDetail(meetingModel)
            }
        }
    }
}
