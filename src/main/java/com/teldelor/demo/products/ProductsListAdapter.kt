/*
 * Feeds wrapped products to holders made by createHolder, keeps the list in an ItemsHolder, and
 * turns differences between two versions of an item into ProductPayloads. A full bind calls bind
 * and then applies a payload built from the whole wrapper, while a content change yields a payload
 * whose unchanged parts are null. The checkable flag, fixed at construction, goes into every
 * payload.
 */
package com.teldelor.demo.products

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.filterable.AccountListAdapter
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.utils.DetailAction

class ProductsListAdapter(
    list: List<FilterItemWrapper<ProductDbModel>>,
    private val checkable: Boolean = false,
    private val createHolder: (ViewGroup, (Int, List<View>) -> DetailAction<ProductDbModel>, (Int) -> Unit) -> FilterableViewHolder<ProductDbModel>,
    glideRequest: (Imaginable) -> RequestBuilder<*>? = { null },
    callback: () -> Unit = { },
) : AccountListAdapter<ProductDbModel>(glideRequest = glideRequest) {

    // Owns the list; binds and detail clicks look positions up in its current list.
    private val itemsHolder =
        FilterableAdapter.ItemsHolder(
            this,
            list,
            callback
        )

    override fun getItemsHolder(): FilterableAdapter.ItemsHolder<ProductDbModel> {
        return itemsHolder
    }

    override fun checkContentsTheSame(
        oldItem: FilterItemWrapper<out ProductDbModel>,
        newItem: FilterItemWrapper<out ProductDbModel>,
    ): Boolean {
        // A change in isChecked alone marks the row changed, so changePayload runs and carries the
        // new check state.
        return super.checkContentsTheSame(oldItem, newItem) &&
                oldItem.item.isChecked == newItem.item.isChecked
    }

    override fun changePayload(oldItem: FilterItemWrapper<out ProductDbModel>, newItem: FilterItemWrapper<out ProductDbModel>): ProductPayload {
        // Each part is null when old and new agree; for example, isFavorite true then false gives
        // false, and true then true gives null.
        val favorite = when (oldItem.item.isFavorite == newItem.item.isFavorite) {
            true -> null
            false -> newItem.item.isFavorite
        }

        val favoriteProgress =when (oldItem.item.progressUpdate == newItem.item.progressUpdate) {
            true -> null
            false -> newItem.item.progressUpdate
        }

        val updateColor = oldItem.colorLastTime != newItem.colorLastTime

        val newUser = newItem.userAccount
        // In checkable lists user actions are always hidden; otherwise an unchanged account gives
        // null, and a missing account or a matching id or exhibitor gives false.
        val userActionVisible = when (checkable) {
            true -> false
            false -> when (oldItem.userAccount == newUser) {
                true -> null
                false -> when (newUser == null || newUser.id == newItem.item.id ||
                        newUser.exhibitor?.let { exhibitorId ->
                            exhibitorId.toLong() == newItem.item.product.exhibitor
                        } ?: false) {
                    true -> false
                    false -> true
                }
            }
        }

        val isChecked = when (oldItem.item.isChecked == newItem.item.isChecked) {
            true -> null
            false -> newItem.item.isChecked
        }

        // Never null, so every diff payload reapplies the checking mode.
        val enableChecking = checkable

        val imageChanged = newItem.showPlaceholder != oldItem.showPlaceholder || newItem.item.signature != oldItem.item.signature
        // An ImageInfoHelper is built only when the placeholder flag or the item's signature
        // differs.
        val imageInfo = (if (imageChanged) newItem else null)?.let { w -> ImageInfoHelper(w.item, w.showPlaceholder) }

        return ProductPayload(
            favorite,
            favoriteProgress,
            updateColor,
            userActionVisible,
            isChecked,
            enableChecking,
            imageInfo
        )
    }

    override fun onBindViewHolder(holder: FilterableViewHolder<in ProductDbModel>, position: Int) {
        val wrapper = itemsHolder.current[position]
        holder.bind(wrapper.item)
        // The wrapper constructor fills every payload field, so a full bind shows the whole
        // current state.
        holder.handlePayload(ProductPayload(wrapper, checkable))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterableViewHolder<ProductDbModel> {
        // The detail lambda reads itemsHolder's current list when invoked, so it uses the list as
        // it is at click time.
        return createHolder(
            parent,
            { position, sharedViews ->
                DetailAction.ItemDetail(itemsHolder.current[position].item, sharedViews)
            },
            onFavorite
        )
    }
}
