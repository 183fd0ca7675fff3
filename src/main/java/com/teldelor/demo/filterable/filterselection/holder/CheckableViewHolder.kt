/*
 * A row for a checkable filter. bindView shows the title text, or the title resource when there is
 * no text, plus the check mark. update applies only the checked part of FilterAdapter payloads. A
 * click anywhere on the row reports the adapter position to onCheck.
 */
package com.teldelor.demo.filterable.filterselection.holder

import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ListItemCheckableBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterPresentModel
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/** A checkable filter; a click toggles it. */
class CheckableViewHolder(
    private val binding: ListItemCheckableBinding,
    onCheck: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), FilterAdapter.BindFilterItem, FilterAdapter.UpdatePayloadInterface {

    init {
        // Lets clicks fall through to the row instead of toggling the box on its own.
        binding.checkbox.isClickable = false
        // Negative positions, such as NO_POSITION while the row is being removed, are dropped
        // instead of being passed on.
        binding.root.setOnSingleClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let(onCheck) }
    }

    override fun bindView(model: FilterPresentModel) {
        binding.title.text = model.item.title ?: model.item.titleRes?.let { binding.root.context.getString(it) }
        binding.checkbox.isChecked = model.isChecked
    }

    /**
     * Payloads of other types are skipped, and a null checked value leaves the box as it is.
     */
    override fun update(payloads: List<Any>) {
        payloads.filterIsInstance<FilterAdapter.Payload>().forEach { payload ->
            payload.checked?.let { binding.checkbox.isChecked = it }
        }
    }
}
