/*
 * Binds sessions to rows built in code: a weighted title with a star at its end. Each submit
 * replaces the whole list, and the owning screen supplies the click callbacks.
 */
package com.teldelor.demo.session.list

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import java.time.format.DateTimeFormatter

/**
 * Rows of sessions: time and title, and the favourite star of a session.
 */
class SessionsAdapter(
    private val onItem: (SessionSealed) -> Unit,
    private val onFavorite: ((SessionSealed) -> Unit)? = null
) : RecyclerView.Adapter<SessionsAdapter.Holder>() {
    companion object {
        /**
         * Public so that the day strip of SessionsListFragment formats days the same way: short
         * weekday, day of month and short month.
         */
        val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE d MMM")
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }

    private var items: List<SessionSealed> = listOf()

    class Holder(val view: LinearLayout, val title: TextView, val star: TextView) : RecyclerView.ViewHolder(view)

    fun submit(list: List<SessionSealed>) {
        // The caller's list is stored as it is. Every row is rebound because no diffing is done.
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val title = TextView(parent.context)
        val star = TextView(parent.context).apply { setPadding(24, 0, 0, 0) }
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(24, 16, 24, 16)
            // Width 0 with weight 1 lets the title take all the space left beside the star.
            addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(star)
        }
        return Holder(row, title, star)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Example: start 09:00, end 10:30 and title Keynote give "09:00-10:30 Keynote". A null
        // title leaves a trailing space.
        holder.title.text = "${item.start.format(timeFormatter)}-${item.end.format(timeFormatter)} ${item.title ?: ""}"
        holder.title.setOnSingleClickListener { onItem(item) }
        // The star is hidden on every row when the owner passes no onFavorite.
        holder.star.setHidden(onFavorite == null)
        // Only a SessionDbModel marked as favourite shows the filled star; other SessionSealed
        // kinds always show the empty one.
        holder.star.text = if ((item as? SessionDbModel)?.isFavorite == true) "★" else "☆"
        holder.star.setOnSingleClickListener { onFavorite?.invoke(item) }
    }
}
