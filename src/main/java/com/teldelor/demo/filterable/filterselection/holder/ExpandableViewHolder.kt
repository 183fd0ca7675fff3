/*
 * A row for a filter with children. bindView sets the title, check mark and expand symbol. update
 * applies the checked and expanded parts of FilterAdapter payloads independently. The expand icon
 * and the rest of the row report the adapter position to different callbacks.
 */
package com.teldelor.demo.filterable.filterselection.holder

import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ListItemExpandableBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterPresentModel
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/** A checkable filter with children: the icon expands it, the rest of the row toggles it. */
class ExpandableViewHolder(
    private val binding: ListItemExpandableBinding,
    onExpand: (Int) -> Unit,
    onCheck: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), FilterAdapter.BindFilterItem, FilterAdapter.UpdatePayloadInterface {

    init {
        binding.checkbox.isClickable = false
        // The icon has its own listener, so it consumes its clicks and a tap on it expands the row
        // without also reaching the root's check toggle.
        binding.expandIcon.setOnSingleClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let(onExpand) }
        binding.root.setOnSingleClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let(onCheck) }
    }

    override fun bindView(model: FilterPresentModel) {
        binding.title.text = model.item.title ?: model.item.titleRes?.let { binding.root.context.getString(it) }
        binding.checkbox.isChecked = model.isChecked
        // Uses the same symbol as section headers, so both row types show expansion the same way.
        binding.expandIcon.text = HeaderViewHolder.expandChar(model.isExpanded)
    }

    override fun update(payloads: List<Any>) {
        payloads.filterIsInstance<FilterAdapter.Payload>().forEach { payload ->
            payload.checked?.let { binding.checkbox.isChecked = it }
            // Each part is applied only when it is non-null, so a payload that only changes the
            // check mark leaves the icon alone.
            payload.expanded?.let { binding.expandIcon.text = HeaderViewHolder.expandChar(it) }
        }
    }
}
