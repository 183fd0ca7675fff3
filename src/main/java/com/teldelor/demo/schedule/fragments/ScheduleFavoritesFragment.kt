/*
 * Shows the user's favorited schedule items through the shared list fragment and switches its
 * category headers between one and two. The view model comes from its own factory. Once the view
 * exists, each count that the view model emits replaces tracks with either the sessions header
 * alone or the sessions and meetings headers together.
 */
package com.teldelor.demo.schedule.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.schedule.ScheduleListFragment
import com.teldelor.demo.schedule.data.ScheduleFavoritesViewModel
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale

class ScheduleFavoritesFragment : ScheduleListFragment() {

    override val timingAnalyticName = "schedule_user"

    override val viewModel: ScheduleFavoritesViewModel by viewModels(
        factoryProducer = { ScheduleFavoritesViewModel.ViewModelFactory(this) }
    )

    override val isFavorited: Boolean = true

    /**
     * Both tracks share id 0L, and orderNum 0 and 1 put sessions before meetings. Titles are
     * uppercased with the device's default locale.
     */
    val sessionsTrack = SessionCategoryEntity(
        id = 0L,
        title = EPApplication.epApp.resources.getString(R.string.my_sessions).uppercase(Locale.getDefault()),
        color = "#ffffff",
        orderNum = 0
    )
    val meetingsTrack = SessionCategoryEntity(
        id = 0L,
        title = EPApplication.epApp.resources.getString(R.string.my_meetings).uppercase(Locale.getDefault()),
        color = "#ffffff",
        orderNum = 1
    )

    /**
     * Starts with only the sessions header, so the list has one track before the first count
     * arrives.
     */
    override var tracks = listOf(sessionsTrack)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection pauses while the view is below STARTED and stops with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.tracksCount.onEach {
                // A count of exactly 1 keeps one header. Any other value shows both headers, so 0
                // or 2 each yields sessions followed by meetings.
                tracks = if (it == 1) {
                    listOf(sessionsTrack)
                } else {
                    listOf(sessionsTrack, meetingsTrack)
                }
            }.launchIn(this)
        }
    }
}
