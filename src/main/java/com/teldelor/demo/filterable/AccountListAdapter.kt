/*
 * Adds favourite handling to the filterable adapter. onFavorite flips the tapped item's favourite
 * state through the update repository. Both the diff path and the full bind express the row as an
 * AccountPayload: a full bind sends every field, a change only what differs.
 */
package com.teldelor.demo.filterable

import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.Imaginable

/** A list of favourable items: the star toggles the item's favourite state. */
abstract class AccountListAdapter<M : Favorite>(
    protected val glideRequest: (Imaginable) -> RequestBuilder<*>? = { null }
) : FilterableAdapter<M>() {

    // The position is looked up in the current list; if it is out of range or there is no update
    // repository, nothing happens.
    val onFavorite: (Int) -> Unit = { position ->
        getItemsHolder().current.getOrNull(position)?.item?.let { item ->
            AppDelegate.instance.updateRepository?.let { item.changeFavorite(!item.isFavorite, it) }
        }
    }

    // Each field is null unless it changed; e.g. favourite going from false to true with progress
    // unchanged gives favorite true and favoriteProgress null.
    override fun changePayload(oldItem: FilterItemWrapper<out M>, newItem: FilterItemWrapper<out M>): FilterableViewHolder.Payload =
        AccountFilterableViewHolder.AccountPayload(
            newItem.item.isFavorite.takeIf { it != oldItem.item.isFavorite },
            newItem.item.progressUpdate.takeIf { it != oldItem.item.progressUpdate },
            oldItem.colorLastTime != newItem.colorLastTime,
            userActionVisible(newItem).takeIf { oldItem.userAccount != newItem.userAccount },
            (newItem.item as? Imaginable)?.takeIf { newItem.showPlaceholder != oldItem.showPlaceholder }
                ?.let { ImageInfoHelper(it, newItem.showPlaceholder) }
        )

    /** The star shows for a signed-in user, on any item but the user's own account. */
    private fun userActionVisible(wrapper: FilterItemWrapper<out M>) =
        wrapper.userAccount?.let { it.id != wrapper.item.id } ?: false

    override fun onBindViewHolder(holder: FilterableViewHolder<in M>, position: Int) {
        // A full bind always refreshes colours (the true argument), and it sends image info
        // whenever the item is Imaginable.
        val wrapper = getItemsHolder().current[position]
        holder.bind(wrapper.item)
        holder.handlePayload(
            AccountFilterableViewHolder.AccountPayload(
                wrapper.item.isFavorite, wrapper.item.progressUpdate, true, userActionVisible(wrapper),
                (wrapper.item as? Imaginable)?.let { ImageInfoHelper(it, wrapper.showPlaceholder) }
            )
        )
    }
}
