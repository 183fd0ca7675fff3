/*
 * Shows the events from EventSelectViewModel in one RecyclerView with three kinds of row: titles,
 * top-level events, and the events nested under an expanded container. EventsAdapter flattens the
 * view model's presented list, so expanding a community rebuilds and redraws the whole list.
 * Search text goes to the view model on every edit. Tapping a community toggles its expansion, and
 * tapping any other event hands it to the activity-wide LaunchViewModel.
 */
package com.teldelor.demo.launch.eventselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentEventSelectionBinding
import com.teldelor.demo.databinding.SelectEventItemBinding
import com.teldelor.demo.databinding.SelectEventTitleItemBinding
import com.teldelor.demo.launch.LaunchColorizeListener
import com.teldelor.demo.launch.LaunchViewModel
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.EventContainer
import com.teldelor.demo.models.EventItem
import com.teldelor.demo.models.EventTitle
import com.teldelor.libraries.utils.extension.setHidden
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The events list: communities (expandable), current and past events, with search. */
class EventSelectionFragment : Fragment() {

    private val viewModel: EventSelectViewModel by viewModels()
    /**
     * Shared with the activity, so the chosen event reaches the launch flow beyond this fragment.
     */
    private val launchViewModel: LaunchViewModel by activityViewModels()

    private lateinit var binding: FragmentEventSelectionBinding
    private val adapter = EventsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventSelectionBinding.inflate(inflater, container, false)
        (activity as? LaunchColorizeListener)?.colorize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.eventsList.layoutManager = LinearLayoutManager(view.context)
        binding.eventsList.adapter = adapter
        binding.eventSearch.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        viewModel.presented.observe(viewLifecycleOwner) { adapter.submit(it) }
        // activity true shows the progress bar, and false hides it.
        viewModel.activity.observe(viewLifecycleOwner) { binding.eventsProgressBar.setHidden(!it) }
    }

    private inner class EventsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // A community's related events follow it while it is expanded.
        private var rows: List<Any> = emptyList()

        fun submit(items: List<EventItem>) {
            // For example, [title, A expanded with children B and C, D] becomes [title, A, B, C,
            // D]. A collapsed container, or one whose list is null, stays a single row.
            rows = items.flatMap { item ->
                if (item is EventContainer && item.expanded) listOf(item) + item.list.orEmpty() else listOf(item)
            }
            // Every submit redraws all rows, because expanding or collapsing shifts any number of
            // rows.
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        /**
         * The layout id doubles as the view type, so onCreateViewHolder can inflate the plain
         * event row from it directly.
         */
        override fun getItemViewType(position: Int) = when (rows[position]) {
            is EventTitle -> R.layout.select_event_title_item
            is EventContainer -> R.layout.select_event_item
            else -> R.layout.select_secondary_event_item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = when (viewType) {
                R.layout.select_event_title_item -> SelectEventTitleItemBinding.inflate(inflater, parent, false).root
                R.layout.select_event_item -> SelectEventItemBinding.inflate(inflater, parent, false).root
                else -> inflater.inflate(viewType, parent, false)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            when (val row = rows[position]) {
                is EventTitle -> view.findViewById<TextView>(R.id.eventTitle).text = row.title
                is EventContainer -> {
                    view.findViewById<TextView>(R.id.eventTitle).text = row.event.title
                    view.findViewById<TextView>(R.id.eventDates).text = dates(row.event)
                    // The listener is set again on each bind, because the view may be recycled
                    // from another event's row. A community only expands or collapses here and is
                    // never selected.
                    view.setOnClickListener {
                        if (row.event.community) viewModel.changeExpanded(row.event)
                        else launchViewModel.didSelectEvent(row.event)
                    }
                }
                is Event -> {
                    view.findViewById<TextView>(R.id.eventTitle).text = row.title
                    // Nested and other plain events are always selected directly.
                    view.setOnClickListener { launchViewModel.didSelectEvent(row) }
                }
            }
        }

        private fun dates(event: Event): String {
            val format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            // A missing date is dropped, so the text is one date alone, both dates joined by " -
            // ", or empty. Dates use the medium style of the default locale.
            return listOfNotNull(event.start?.format(format), event.end?.format(format)).joinToString(" - ")
        }
    }
}
