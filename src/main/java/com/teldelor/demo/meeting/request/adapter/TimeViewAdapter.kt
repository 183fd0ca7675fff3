/*
 * Lays out the start times of a day as a grid. updateItems cuts the flat list into rows of periods
 * items. Each row is a horizontal LinearLayout holding periods equal-width TextViews, filled by
 * index when bound. Cells beyond the end of a short row stay blank and disabled. A tap on an
 * enabled cell passes its time to onClick, and the selection shows only after the caller supplies
 * an updated list.
 */
package com.teldelor.demo.meeting.request.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.meeting.request.MeetingRequestScheduleFragment
import com.teldelor.demo.meeting.request.viewmodel.container.TimeContainer
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** The start times of a day, one row an hour with [periods] times each; busy and past times are disabled. */
class TimeViewAdapter(
    private val periods: Int,
    private val onClick: (ZonedDateTime) -> Unit
) : RecyclerView.Adapter<TimeViewAdapter.RowViewHolder>() {

    private var rows: List<List<TimeContainer>> = emptyList()

    class RowViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    fun updateItems(list: List<TimeContainer>) {
        // chunked needs periods to be above zero. With periods 4 and 10 times, the rows hold 4, 4
        // and 2 items.
        rows = list.chunked(periods)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            // The row matches the parent's width, so the weighted cells share the full width of
            // the list.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // This is 10 dp in pixels and truncated, so a density of 1.5 gives 15.
        val padding = (parent.resources.displayMetrics.density * 10).toInt()
        repeat(periods) {
            row.addView(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return RowViewHolder(row)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val items = rows[position]
        for (i in 0 until holder.row.childCount) {
            val view = holder.row.getChildAt(i) as TextView
            // getOrNull returns null for cells past the end of a short last row. Those cells get
            // empty text and are neither enabled nor activated.
            val item = items.getOrNull(i)
            view.text = item?.time?.format(formatter) ?: ""
            view.isEnabled = item?.enabled == true
            view.isActivated = item?.selected == true
            // Enabled and activated are set before this line, so drawableState reflects both when
            // the background colour is chosen.
            view.setBackgroundColor(MeetingRequestScheduleFragment.colorStates.getColorForState(view.drawableState, 0))
            view.setTextColor(MeetingRequestScheduleFragment.textColorStateList)
            // Enabled is checked again at tap time, so disabled or blank cells ignore taps.
            view.setOnSingleClickListener { item?.takeIf { it.enabled }?.let { onClick(it.time) } }
        }
    }

    override fun getItemCount(): Int = rows.size

    companion object {
        private val formatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
