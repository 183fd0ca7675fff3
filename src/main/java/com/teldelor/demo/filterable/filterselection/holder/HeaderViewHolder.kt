/*
 * A section title row. bindView sets the title and the expand symbol, and update refreshes only
 * the symbol from payloads that carry an expanded value. A tap anywhere on the row reports its
 * adapter position to onExpand.
 */
package com.teldelor.demo.filterable.filterselection.holder

import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ListItemSectionHeaderBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterPresentModel
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/** A section title; a click expands or collapses the section. */
class HeaderViewHolder(
    private val binding: ListItemSectionHeaderBinding,
    onExpand: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), FilterAdapter.BindFilterItem, FilterAdapter.UpdatePayloadInterface {

    init {
        // Negative positions, such as NO_POSITION during removal, are ignored.
        binding.root.setOnSingleClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let(onExpand) }
    }

    override fun bindView(model: FilterPresentModel) {
        binding.title.text = model.item.title ?: model.item.titleRes?.let { binding.root.context.getString(it) }
        binding.expandIcon.text = expandChar(model.isExpanded)
    }

    override fun update(payloads: List<Any>) {
        payloads.filterIsInstance<FilterAdapter.Payload>().forEach { payload ->
            payload.expanded?.let { binding.expandIcon.text = expandChar(it) }
        }
    }

    companion object {
        /**
         * Kept in the companion so that ExpandableViewHolder shows the same symbols. The expanded
         * state maps to the first literal and the collapsed state to "+".
         */
        fun expandChar(expanded: Boolean) = if (expanded) "\u2212" else "+"
    }
}
