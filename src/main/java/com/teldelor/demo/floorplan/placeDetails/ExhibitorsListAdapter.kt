/*
 * Binds a fixed list of AccountLight rows, showing each exhibitor's company in color4 and a logo
 * loaded with Glide. When there is no logo URL, the image becomes a flat color1 square if
 * showPlaceholders is set, and is hidden otherwise. A tap passes the row's current adapter
 * position rather than the exhibitor, so the caller looks the row up in its own list.
 */
package com.teldelor.demo.floorplan.placeDetails

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldelor.demo.databinding.ItemExhibitorTitleBinding
import com.teldelor.demo.floorplan.mapsindoor.AccountLight
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible

/** The exhibitors of a stand: logo and company; a tap reports the row's position. */
class ExhibitorsListAdapter(
    private val list: List<AccountLight>,
    private val showPlaceholders: Boolean,
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<ExhibitorsListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemExhibitorTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemExhibitorTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also { holder ->
            holder.binding.root.setOnSingleClickListener {
                // A tap during a layout change, when the position is NO_POSITION, is dropped.
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onClick)
            }
        }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val exhibitor = list[position].exhibitor
        holder.binding.title.text = exhibitor.company
        holder.binding.title.setTextColor(ColorManager.color4)
        val logo = holder.binding.logo
        // Any earlier load into this recycled view is cancelled first, so a previous row's slow
        // logo cannot land here.
        Glide.with(logo).clear(logo)
        // A non-empty logo is checked first, then the placeholder flag. A null and an empty string
        // both count as no logo.
        when {
            !exhibitor.logo.isNullOrEmpty() -> {
                logo.visible()
                Glide.with(logo).load(exhibitor.logo).into(logo)
            }
            showPlaceholders -> {
                logo.visible()
                logo.setImageDrawable(ColorDrawable(ColorManager.color1))
            }
            else -> logo.gone()
        }
    }
}
