/*
 * Describes which parts of a product row to refresh: the primary constructor takes explicit
 * values, with null meaning no change for that part, and the wrapper constructor fills every field
 * from the current item for a full bind. The list adapter builds the sparse form when diffing two
 * versions of a row and the full form when binding one.
 */
package com.teldelor.demo.products

import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel

class ProductPayload(
    favorite: Boolean?,
    favoriteProgress: Boolean?,
    updateColors: Boolean,
    userActionVisible: Boolean?,
    val isChecked: Boolean? = null,
    val enableChecking: Boolean? = null,
    imageInfo: ImageInfoHelper? = null
) : AccountFilterableViewHolder.AccountPayload(
    favorite,
    favoriteProgress,
    updateColors,
    userActionVisible,
    imageInfo = imageInfo
) {
    constructor(wrapper: FilterItemWrapper<out Favorite>, enableChecking: Boolean) : this(
        wrapper.item.isFavorite,
        wrapper.item.progressUpdate,
        true,
        // user actions are visible only when the user does not own the item's exhibitor
        wrapper.userAccount?.let { account ->
            val itemExhibitor = wrapper.item.exhibitor?.exhibitor
            // The user owns the item when its exhibitor's account equals the account id, or when
            // its exhibitor id equals the account's exhibitor id as a Long; with no user account
            // the value is false.
            !(itemExhibitor?.account == account.id || account.exhibitor?.let { exhibitorId ->
                itemExhibitor?.id == exhibitorId.toLong()
            } ?: false)
        } ?: false,
        (wrapper.item as? ProductDbModel)?.isChecked,
        enableChecking,
        (wrapper.item as? Imaginable)?.let { ImageInfoHelper(it, wrapper.showPlaceholder) }
    )
}
