/*
 * A ListAdapter that diffs CategoryItemContainer lists. Rows count as the same item when their
 * category ids match, and they are redrawn when any field differs.
 */
package com.teldelor.demo.participant.profile.category

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A person's categories, one title per row.
 */
class PersonCategoryAdapter : ListAdapter<CategoryItemContainer, PersonCategoryAdapter.ViewHolder>(Diff) {

    /**
     * The TextView is the whole row.
     */
    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    private object Diff : DiffUtil.ItemCallback<CategoryItemContainer>() {
        override fun areItemsTheSame(oldItem: CategoryItemContainer, newItem: CategoryItemContainer) =
            oldItem.entity.id == newItem.entity.id

        /**
         * Data class equality includes colorTime, so a new colour signature alone rebinds a row
         * even when the category is unchanged.
         */
        override fun areContentsTheSame(oldItem: CategoryItemContainer, newItem: CategoryItemContainer) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = getItem(position).entity.title
    }
}
