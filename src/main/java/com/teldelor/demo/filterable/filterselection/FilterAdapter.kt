/*
 * Shows filter items in a RecyclerView, with one view holder class per filter item kind. Callers
 * push new lists through updateItems, which reloads colors and hands the list to the diffing
 * helper; updateAll re-sends the current items as changes instead. The diff callback turns
 * checked, expanded and color changes into a Payload, so binding passes partial updates to the
 * holder's update rather than doing a full rebind. Clicks are not handled here but forwarded to
 * the listener together with the model at the clicked position.
 */
package com.teldelor.demo.filterable.filterselection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.ListItemCheckableBinding
import com.teldelor.demo.databinding.ListItemExpandableBinding
import com.teldelor.demo.databinding.ListItemSectionGroupHeaderBinding
import com.teldelor.demo.databinding.ListItemSectionHeaderBinding
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterItemType
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterPresentModel
import com.teldelor.demo.filterable.filterselection.holder.CheckableViewHolder
import com.teldelor.demo.filterable.filterselection.holder.ExpandableViewHolder
import com.teldelor.demo.filterable.filterselection.holder.GroupHeaderViewHolder
import com.teldelor.demo.filterable.filterselection.holder.HeaderViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.AsyncDiffUtil

class FilterAdapter(val listener: FilterItemStateListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface FilterItemStateListener {
        fun toggleExpandItem(adapter: FilterAdapter, model: FilterPresentModel)
        fun toggleCheckItem(adapter: FilterAdapter, model: FilterPresentModel)
    }

    /**
     * Reloaded from ColorManager before every list update or full refresh.
     */
    private var colors = ColorManager.getColors()
    /**
     * Rows count as the same item when equalsData matches, and as unchanged only when checked,
     * expanded and colors all match; otherwise getChangePayload builds a Payload.
     */
    private val items = AsyncDiffUtil(this, null, object : DiffUtil.ItemCallback<FilterPresentModel>() {
        override fun areItemsTheSame(oldItem: FilterPresentModel, newItem: FilterPresentModel): Boolean = oldItem.equalsData(newItem)
        override fun areContentsTheSame(oldItem: FilterPresentModel, newItem: FilterPresentModel): Boolean =
            oldItem.isChecked == newItem.isChecked
                    && oldItem.isExpanded == newItem.isExpanded
                    && oldItem.colors == newItem.colors

        // Carries only what changed: going from unchecked to checked, with the same expanded state
        // and colors, gives Payload(checked = true, expanded = null, updateColors = false).
        override fun getChangePayload(oldItem: FilterPresentModel, newItem: FilterPresentModel) = Payload(
            checked = newItem.isChecked.takeIf { it != oldItem.isChecked },
            expanded = newItem.isExpanded.takeIf { it != oldItem.isExpanded },
            updateColors = oldItem.colors != newItem.colors
        )
    })

    /**
     * Positions throughout this adapter index items.current, the list the diff helper currently
     * holds.
     */
    override fun getItemCount() = items.current.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflaterLayout = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each click callback gets a position and reads the model from the current list at
            // click time, not at holder creation, so recycled holders report their present row.
            FilterItemType.SectionTitle.ordinal -> HeaderViewHolder(ListItemSectionHeaderBinding.inflate(inflaterLayout, parent, false)) {
                listener?.toggleExpandItem(this, items.current[it])
            }
            // Checkable and SingleChoice share one layout and holder, and clicks on either go to
            // toggleCheckItem alike.
            FilterItemType.Checkable.ordinal, FilterItemType.SingleChoice.ordinal -> CheckableViewHolder(ListItemCheckableBinding.inflate(inflaterLayout, parent, false)) {
                val model = items.current[it]
                listener?.toggleCheckItem(this, model)
            }
            // Expandable rows take two callbacks: the first toggles expansion, the second toggles
            // the check.
            FilterItemType.Expandable.ordinal -> ExpandableViewHolder(ListItemExpandableBinding.inflate(inflaterLayout, parent, false), {
                listener?.toggleExpandItem(this,items.current[it])
            }, {
                val model = items.current[it]
                listener?.toggleCheckItem(this, model)
            })
            // Group headers get no click callback.
            FilterItemType.GroupHeader.ordinal -> GroupHeaderViewHolder(ListItemSectionGroupHeaderBinding.inflate(inflaterLayout, parent, false))
            else -> throw IllegalArgumentException("FilterAdapter: onCreateViewHolder: missed viewType $viewType")
        }
    }

    /**
     * Reloads colors and asks the diff helper to issue change payloads for the current items
     * without replacing the list.
     */
    fun updateAll() {
        colors = ColorManager.getColors()
        items.changedPayloads()
    }

    fun updateItems(list: List<FilterPresentModel>) {
        colors = ColorManager.getColors()
        items.update(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // A binding at NO_POSITION is ignored.
            position == RecyclerView.NO_POSITION -> {
                return
            }
            // Without payloads, the row gets a full bind through the two-argument overload.
            payloads.isEmpty() -> {
                onBindViewHolder(holder, position)
            }
            else -> {
                // Casts by view type to reach the holder's update; a holder of another class than
                // the view type implies fails with ClassCastException.
                when (getItemViewType(position)) {
                    FilterItemType.SectionTitle.ordinal -> holder as HeaderViewHolder
                    FilterItemType.Expandable.ordinal -> holder as ExpandableViewHolder
                    FilterItemType.Checkable.ordinal, FilterItemType.SingleChoice.ordinal -> holder as CheckableViewHolder
                    FilterItemType.GroupHeader.ordinal -> holder as GroupHeaderViewHolder
                    else -> throw IllegalArgumentException("FilterAdapter: onCreateViewHolder: missed viewType $holder")
                }.update(payloads)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            FilterItemType.SectionTitle.ordinal -> holder as HeaderViewHolder
            FilterItemType.Expandable.ordinal -> holder as ExpandableViewHolder
            FilterItemType.Checkable.ordinal, FilterItemType.SingleChoice.ordinal -> holder as CheckableViewHolder
            FilterItemType.GroupHeader.ordinal -> holder as GroupHeaderViewHolder
            else -> throw IllegalArgumentException("FilterAdapter: onCreateViewHolder: missed viewType $holder")
        }.bindView(items.current[position])
    }

    /**
     * The enum ordinal is the view type, so onCreateViewHolder and both bind methods must map the
     * same ordinals to the same holder classes.
     */
    override fun getItemViewType(position: Int): Int = items.current[position].itemType.ordinal

    @Keep
    data class Payload(val checked: Boolean?, val expanded: Boolean?, val updateColors: Boolean)

    /**
     * Full-bind contract, called from onBindViewHolder(holder, position) with the model at that
     * position.
     */
    interface BindFilterItem {
        fun bindView(model: FilterPresentModel)
    }

    /**
     * Partial-update contract, receiving the payload list exactly as RecyclerView passes it.
     */
    interface UpdatePayloadInterface {
        fun update(payloads: List<Any>)
    }

    companion object {
        /**
         * Resolved once from the application context, when the companion object is first used.
         */
        val evenColor = ContextCompat.getColor(EPApplication.epApp, R.color.odd_list_color)
        val oddColor = ContextCompat.getColor(EPApplication.epApp, R.color.even_list_color)
        private const val TAG = "FilterAdapter"
    }
}
