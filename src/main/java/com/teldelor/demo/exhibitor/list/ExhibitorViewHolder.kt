/*
 * Binds an Account into the products list row layout, hiding the row's check icon and showing the
 * title and country. The star, the image and the click wiring come from the base holder through
 * the views this class exposes.
 */
package com.teldelor.demo.exhibitor.list

import android.view.View
import com.teldelor.demo.databinding.ProductsListItemNewBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.google.android.material.card.MaterialCardView

/** An exhibitor row: name, country and the favourite star. */
class ExhibitorViewHolder(
    private val binding: ProductsListItemNewBinding,
    onDetail: (Int, List<View>) -> Unit,
    onFavorite: (Int) -> Unit
) : AccountFilterableViewHolder<Account>(binding.root, onDetail, onFavorite) {

    /**
     * The whole wrapper is the detail click target; the image card serves both as the view handed
     * to the detail callback and as the logo container.
     */
    override val clickableView: View = binding.wrapper
    override val favoriteIconWrapView: StarProgressGroup get() = binding.starContainer.starButtonGroup
    override val favoriteContainerGroupView: View get() = binding.starWrap
    override val imageView: CacheableExternalImage get() = binding.image
    override val imageViewContainer: View = binding.imageWrap
    override val logoContainer: MaterialCardView = binding.imageWrap

    /**
     * No detail actions are handled in this row.
     */
    override fun onDetailAction(action: Any?) {}

    override fun updateColors() {
        super.updateColors()
        binding.name.setTextColor(ColorManager.color4)
        binding.description.setTextColor(ColorManager.color4)
    }

    override fun bind(item: Account) {
        // The base call sets the click listeners; the lines after it only hide the check icon and
        // fill the text.
        super.bind(item)
        binding.productCheckIconWrapView.visibility = View.GONE
        binding.name.text = item.title
        binding.description.text = item.country
    }
}
