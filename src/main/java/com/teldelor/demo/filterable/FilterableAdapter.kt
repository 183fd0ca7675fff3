/*
 * Keeps the rows in an ItemsHolder whose AsyncDiffUtil compares lists with callbacks that defer to
 * this adapter. The same row means the same item id and type, the same content is decided by
 * checkContentsTheSame, and a change becomes the result of changePayload. onBindViewHolder with
 * payloads then passes each payload to the holder, or does a full bind when there are none.
 */
package com.teldelor.demo.filterable

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.libraries.utils.AsyncDiffUtil

/** The adapter of a filterable list: rows are diffed by item id, changes go as payloads. */
abstract class FilterableAdapter<M : FavoriteInterface> : RecyclerView.Adapter<FilterableViewHolder<in M>>() {

    class ItemsHolder<M : FavoriteInterface>(
        adapter: FilterableAdapter<M>,
        list: List<FilterItemWrapper<M>>?,
        callback: () -> Unit
    ) {
        private val items = AsyncDiffUtil(adapter, list, object : DiffUtil.ItemCallback<FilterItemWrapper<M>>() {
            override fun areItemsTheSame(oldItem: FilterItemWrapper<M>, newItem: FilterItemWrapper<M>) =
                oldItem.item.id == newItem.item.id && oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: FilterItemWrapper<M>, newItem: FilterItemWrapper<M>) =
                adapter.checkContentsTheSame(oldItem, newItem)

            override fun getChangePayload(oldItem: FilterItemWrapper<M>, newItem: FilterItemWrapper<M>): Any =
                adapter.changePayload(oldItem, newItem)
        }, callback)

        val current: List<FilterItemWrapper<M>> get() = items.current

        fun update(list: List<FilterItemWrapper<M>>?) = items.update(list)

        fun changedPayloads() = items.changedPayloads()
    }

    abstract fun getItemsHolder(): ItemsHolder<M>

    open fun checkContentsTheSame(oldItem: FilterItemWrapper<out M>, newItem: FilterItemWrapper<out M>): Boolean =
        oldItem == newItem && oldItem.item.isFavorite == newItem.item.isFavorite &&
                oldItem.item.progressUpdate == newItem.item.progressUpdate

    abstract fun changePayload(oldItem: FilterItemWrapper<out M>, newItem: FilterItemWrapper<out M>): FilterableViewHolder.Payload

    fun update(list: List<FilterItemWrapper<M>>?) = getItemsHolder().update(list)

    /**
     * Colour refresh goes through the holder's changedPayloads; a payload that is not a Payload
     * reaches the row holders as updateColors through the bind below.
     */
    fun updateColors() = getItemsHolder().changedPayloads()

    override fun getItemCount() = getItemsHolder().current.size

    override fun onBindViewHolder(holder: FilterableViewHolder<in M>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else payloads.forEach { (it as? FilterableViewHolder.Payload)?.let(holder::handlePayload) ?: holder.updateColors() }
    }
}
