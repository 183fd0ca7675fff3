/*
 * Lists title and value rows of custom fields. Values marked handleLink get the link colour and
 * pass their value string to onLink when tapped. update replaces the list and redraws every row.
 */
package com.teldelor.demo.profile.customblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.CustomInfoItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

class CustomBlockAdapter(
    private var items: List<CustomFieldContainer>,
    private val onLink: (String) -> Unit
) : RecyclerView.Adapter<CustomBlockAdapter.ViewHolder>() {

    class ViewHolder(val binding: CustomInfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun update(items: List<CustomFieldContainer>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CustomInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.customInfoTitle.text = item.title
        holder.binding.customInfoTitle.setTextColor(ColorManager.color5)
        holder.binding.customInfoValue.text = item.value
        // color1 marks a link value; plain values use color4.
        holder.binding.customInfoValue.setTextColor(if (item.handleLink) ColorManager.color1 else ColorManager.color4)
        if (item.handleLink) {
            holder.binding.customInfoValue.setOnSingleClickListener { onLink(item.value) }
        } else {
            // Clears any link listener left from the item that last used this recycled holder.
            holder.binding.customInfoValue.setOnClickListener(null)
        }
    }
}
