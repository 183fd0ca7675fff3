/*
 * Builds each row in code as a vertical LinearLayout holding a title and a text TextView, and
 * fills both from an Info. update replaces the list and redraws every row.
 */
package com.teldelor.demo.participant

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.tools.ColorManager

/**
 * Rows of my profile's info list: a title and its text. Category rows show the category titles
 * under "own" or "interest" categories.
 */
class InfoAdapter(private val onClick: (Info) -> Unit) : RecyclerView.Adapter<InfoAdapter.ViewHolder>() {

    private var items: List<Info> = emptyList()

    /**
     * The two TextViews are kept so that binding does not have to search the layout.
     */
    class ViewHolder(val view: LinearLayout, val title: TextView, val text: TextView) : RecyclerView.ViewHolder(view)

    fun update(list: List<Info>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val title = TextView(parent.context)
        val text = TextView(parent.context)
        val view = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(text)
        }
        return ViewHolder(view, title, text)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.view.context
        holder.title.text = when (item.type) {
            // A TextField without a title resource shows an empty title.
            InfoType.TextField -> item.title?.let { context.getString(it) } ?: ""
            InfoType.CategoriesOwn -> context.getString(R.string.categories_own)
            InfoType.CategoriesInterest -> context.getString(R.string.categories_interest)
        }
        // Category rows join the non-null titles with ", ". For example, titles A, null and B give
        // "A, B". A null category list gives empty text.
        holder.text.text = when (item.type) {
            InfoType.TextField -> item.description ?: ""
            else -> item.categories?.mapNotNull { it.title }?.joinToString(", ") ?: ""
        }
        // Colours are read from ColorManager on each bind, so every rebind shows the current
        // values.
        holder.title.setTextColor(ColorManager.color5)
        holder.text.setTextColor(ColorManager.color4)
        // Reassigned on every bind, so a recycled row hands onClick the Info it now shows.
        holder.view.setOnClickListener { onClick(item) }
    }
}
