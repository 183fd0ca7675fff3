/*
 * Renders one schedule tab entirely in code: a horizontally scrolling strip of day labels above a
 * list of the selected day's items. Subclasses supply the view model and an analytics name. The
 * fragment only renders the view model's days, selectedDay and items flows, and forwards day taps
 * back to it. Both collections run in the view lifecycle scope, so they stop when the view is
 * destroyed and restart with the next one.
 */
package com.teldelor.demo.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentScheduleListBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.schedule.data.ScheduleListViewModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * A schedule tab as a list: the day strip and the selected day's items. A tap on an item goes to
 * the pager's [OnSessionItemDetailInterface].
 */
abstract class ScheduleListFragment : BaseColorableFragment() {

    /**
     * Sent as a timing analytic on every resume.
     */
    abstract val timingAnalyticName: String

    abstract val viewModel: ScheduleListViewModel<out SessionSealed>

    open val isFavorited: Boolean = false

    open var tracks: List<SessionCategoryEntity> = listOf()

    private lateinit var binding: FragmentScheduleListBinding
    private lateinit var daysView: LinearLayout
    /**
     * Created with the fragment, not the view; a tap does nothing unless the parent fragment
     * implements OnSessionItemDetailInterface.
     */
    private val adapter = ItemsAdapter { item ->
        (parentFragment as? OnSessionItemDetailInterface)?.showModelDetail(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScheduleListBinding.inflate(inflater, container, false)
        val context = inflater.context
        daysView = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ScheduleListFragment.adapter
        }
        (binding.root as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(HorizontalScrollView(context).apply { addView(daysView) })
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Redraws the strip when either the day list or the selection changes, so the highlight
        // follows selections made in another tab through the shared view model.
        viewModel.days.combine(viewModel.selectedDay) { days, selected -> days to selected }
            .onEach { (days, selected) -> showDays(days, selected) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.items
            .onEach { adapter.submit(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        AppDelegate.instance.analyticManager.sendTimingAnalytic(timingAnalyticName)
    }

    private fun showDays(days: List<ZonedDateTime>, selected: ZonedDateTime?) {
        // Every label is rebuilt on each emission instead of updating existing views.
        daysView.removeAllViews()
        days.forEach { day ->
            daysView.addView(TextView(requireContext()).apply {
                text = day.format(dayFormatter)
                // Exact ZonedDateTime equality; it holds because the view model builds both the
                // days and the selection at start of day in the event's zone.
                isSelected = day == selected
                setTextColor(if (isSelected) ColorManager.color2 else ColorManager.color3)
                // Padding values are raw pixels.
                setPadding(24, 16, 24, 16)
                setOnSingleClickListener { viewModel.selectDay(day) }
            })
        }
    }

    private class ItemsAdapter(
        private val onItem: (SessionSealed) -> Unit
    ) : RecyclerView.Adapter<ItemsAdapter.Holder>() {
        private var items: List<SessionSealed> = listOf()

        class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

        fun submit(list: List<SessionSealed>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) })

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Example: an item from 09:30 to 10:15 titled Keynote reads "09:30-10:15 Keynote"; a
            // null title leaves only the times.
            holder.view.text = "${item.start.format(timeFormatter)}-${item.end.format(timeFormatter)} ${item.title ?: ""}"
            holder.view.setOnSingleClickListener { onItem(item) }
        }
    }

    companion object {
        private val dayFormatter = DateTimeFormatter.ofPattern("EEE d MMM")
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
