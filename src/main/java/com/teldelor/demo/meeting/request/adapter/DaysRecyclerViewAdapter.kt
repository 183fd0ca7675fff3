/*
 * Shows each DayContainer as a padded, centred TextView built in code, without a layout file.
 * updateItems swaps in the whole list and rebinds every row. A tap hands the bound DayContainer to
 * onClick and does not change the selection itself. The highlight moves only when the caller
 * passes a new list to updateItems.
 */
package com.teldelor.demo.meeting.request.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.meeting.request.MeetingRequestScheduleFragment
import com.teldelor.demo.meeting.request.viewmodel.container.DayContainer
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import java.time.format.DateTimeFormatter

/** The days a meeting can be on, the selected one activated. */
class DaysRecyclerViewAdapter(
    private val onClick: (DayContainer) -> Unit
) : RecyclerView.Adapter<DaysRecyclerViewAdapter.DayViewHolder>() {

    private var items: List<DayContainer> = emptyList()

    class DayViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    fun updateItems(list: List<DayContainer>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        // This is 12 dp converted to pixels and truncated, so a density of 2.75 gives 33.
        val padding = (parent.resources.displayMetrics.density * 12).toInt()
        return DayViewHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = items[position]
        with(holder.view) {
            text = item.date.format(formatter)
            isActivated = item.selected
            // This runs after isActivated is set, so the drawable state used to pick the
            // background already includes the activated flag.
            setBackgroundColor(MeetingRequestScheduleFragment.colorStates.getColorForState(drawableState, 0))
            setTextColor(MeetingRequestScheduleFragment.textColorStateList)
            setOnSingleClickListener { onClick(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /**
         * The pattern gives two lines in the default locale: the short weekday name, then the day
         * of the month and the short month name.
         */
        private val formatter = DateTimeFormatter.ofPattern("EEE\nd MMM")
    }
}
