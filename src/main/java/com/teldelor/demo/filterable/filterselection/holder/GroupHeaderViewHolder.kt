/*
 * A row that shows only the title over a group of sections, using the text or else the string
 * resource. It has no click handling, and its update ignores every payload, so the row changes
 * only through a full bindView.
 */
package com.teldelor.demo.filterable.filterselection.holder

import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ListItemSectionGroupHeaderBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterPresentModel

/** The title over a group of sections. */
class GroupHeaderViewHolder(
    private val binding: ListItemSectionGroupHeaderBinding
) : RecyclerView.ViewHolder(binding.root), FilterAdapter.BindFilterItem, FilterAdapter.UpdatePayloadInterface {

    override fun bindView(model: FilterPresentModel) {
        binding.title.text = model.item.title ?: model.item.titleRes?.let { binding.root.context.getString(it) }
    }

    override fun update(payloads: List<Any>) {}
}
