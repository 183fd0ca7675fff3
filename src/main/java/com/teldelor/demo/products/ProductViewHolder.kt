/*
 * Shows one product row: a full bind sets the HTML name and description, and payloads from the
 * adapter then switch the favourite and check views without a rebind. The overridden properties
 * hand this row's views to the account base holder, and updateColors adds product colours from
 * ColorManager after the base colours.
 */
package com.teldelor.demo.products

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ProductsListItemNewBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.extension.setHtmlExtended
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.setHidden
import com.google.android.material.card.MaterialCardView

class ProductViewHolder(
    private val binding: ProductsListItemNewBinding,
    onDetail: (Int, List<View>) -> Unit,
    onFavorite: (Int) -> Unit
) : AccountFilterableViewHolder<Favorite>(
    binding.root,
    onDetail,
    onFavorite
) {
    companion object {
        /**
         * Two state specs for the check card background, matched in order: enabled and not
         * activated picks the not-checked colour, and activated picks ColorManager.color2;
         * handlePayload sets activation from isChecked.
         */
        private val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_activated)
        )
    }

    /**
     * Base payload handling runs first, and only a ProductPayload adds check handling; each null
     * field leaves its views as they are.
     */
    override fun handlePayload(payload: FilterableViewHolder.Payload) {
        super.handlePayload(payload)
        (payload as? ProductPayload)?.also { item ->
            item.enableChecking?.also { checked ->
                binding.productCheckIconWrapView.isVisible = checked
                // Check mode and favourites exclude each other: enabling checking shows the check
                // icon wrapper and hides the star wrap, and false reverses both.
                binding.starWrap.isGone = checked
            }

            item.isChecked?.also { checked ->
                binding.productCheckIconWrap.isActivated = checked
                // A checked row is activated, so its card takes the checked colour and shows the
                // icon; unchecking hides the icon again.
                binding.productCheckIcon.setHidden(!checked, false)
            }
        }
    }

    override val clickableView: View = binding.wrapper

    override val favoriteIconWrapView: StarProgressGroup
        get() = binding.starContainer.starButtonGroup

    override val favoriteContainerGroupView: View
        get() = binding.starWrap

    override val imageView: CacheableExternalImage
        get() = binding.image

    /**
     * The same imageWrap card serves as both image container and logo container.
     */
    override val imageViewContainer: View = binding.imageWrap

    override val logoContainer: MaterialCardView = binding.imageWrap

    override fun onDetailAction(action: Any?) {
        //no action wanted
    }

    override fun updateColors() {
        super.updateColors()
        binding.apply {
            name.setTextColor(ColorManager.color4)
            description.setTextColor(ColorManager.color4)
            productCheckIconWrap.setCardBackgroundColor(
                ColorStateList(
                    states, intArrayOf(
                        ContextCompat.getColor(root.context, R.color.product_notchecked_background), ColorManager.color2
                    )
                )
            )
        }
    }

    /**
     * The base bind runs for any Favorite, but only ProductDbModel items set the text; other types
     * leave name and description untouched.
     */
    override fun bind(item: Favorite) {
        super.bind(item)
        binding.apply {
            (item as? ProductDbModel)?.also { productDbModel ->
                name.setHtml(productDbModel.product.title)
                description.setHtmlExtended(productDbModel.product.description)
            }
        }
    }
}
