/*
 * A base row holder for favourable items. bind sets the click listeners, and handlePayload applies
 * partial updates from an AccountPayload. Subclasses only supply the views that these two methods
 * touch.
 */
package com.teldelor.demo.filterable

import android.view.View
import androidx.core.view.isVisible
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.google.android.material.card.MaterialCardView

/**
 * A row with an image, a favourite star and a detail click. The star shows the favourite state
 * as "activated" and is disabled while the change is being saved.
 */
abstract class AccountFilterableViewHolder<M : Favorite>(
    view: View,
    private val onDetail: (Int, List<View>) -> Unit,
    private val onFavorite: (Int) -> Unit
) : FilterableViewHolder<M>(view) {

    /**
     * A null field means no change, so a diff payload can carry only what differs; imageInfo
     * defaults to no image update.
     */
    open class AccountPayload(
        val favorite: Boolean?,
        val favoriteProgress: Boolean?,
        updateColors: Boolean,
        val userActionVisible: Boolean?,
        val imageInfo: ImageInfoHelper? = null
    ) : Payload(updateColors)

    abstract val clickableView: View
    abstract val favoriteIconWrapView: StarProgressGroup
    abstract val favoriteContainerGroupView: View
    abstract val imageView: CacheableExternalImage
    abstract val imageViewContainer: View
    abstract val logoContainer: MaterialCardView

    abstract fun onDetailAction(action: Any?)

    override fun bind(item: M) {
        clickableView.setOnSingleClickListener {
            // The position is read at click time, so a row that moved after binding reports where
            // it is now; a negative position means the row has no adapter position, and the click
            // is dropped.
            bindingAdapterPosition.takeIf { it >= 0 }?.let { onDetail(it, listOf(imageViewContainer)) }
        }
        favoriteIconWrapView.setOnSingleClickListener {
            bindingAdapterPosition.takeIf { it >= 0 }?.let(onFavorite)
        }
    }

    override fun handlePayload(payload: Payload) {
        super.handlePayload(payload)
        (payload as? AccountPayload)?.also { item ->
            item.favorite?.let { favoriteIconWrapView.isActivated = it }
            item.favoriteProgress?.let { favoriteIconWrapView.isEnabled = !it }
            item.userActionVisible?.let { favoriteContainerGroupView.isVisible = it }
            item.imageInfo?.let { info ->
                imageView.setImageSource(info.imageInfo, info.showPlaceholder) { drawable ->
                    imageViewContainer.isVisible = info.showPlaceholder || drawable != null
                }
            }
        }
    }
}
