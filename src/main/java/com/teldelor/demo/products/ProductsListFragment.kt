/*
 * Filterable product list whose behaviour depends on the view model. When checkedProducts is
 * non-null, rows are checkable and a tap toggles the product's check. Otherwise a tap opens
 * ProductProfileActivity with the exhibitor and brand context. The adapter gets a factory for
 * ProductViewHolder rows; a detail tap turns position and views into a DetailAction through the
 * adapter's detail function. Events from showProductProfile also open the profile, carrying an
 * optional deep link.
 */
package com.teldelor.demo.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.databinding.ProductsListItemNewBinding
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.pojo.Sponsorship
import com.teldelor.demo.tools.utils.DetailAction

/**
 * The products: all, the favourites, a brand's or an exhibitor's (checkable in a meeting
 * request), with search, filters and sorting.
 */
class ProductsListFragment : FilterableListFragment<ProductDbModel>() {

    companion object {
        const val TAG_ARGUMENT_EXHIBITOR = "products.exhibitor"
        const val TAG_ARGUMENT_BRAND = "products.brand"
        const val TAG_ARGUMENT_FROM_PRODUCT = "products.from.product"
        const val TAG_ARGUMENT_FAVORITE = "products.favorite"
        const val TAG_ARGUMENT_EMBEDDED = "products.embedded"
        /**
         * Argument key for the products already selected.
         */
        const val Arg_Selected_Products = "products.selected"
        const val TAG_SHOW_PRODUCT_PROFILE_NAME = "products.show.name"
        const val TAG_SHOW_PRODUCT_PROFILE_ID = "products.show.id"
        const val TAG_SHOW_CONTENT = "products.show.content"
    }

    override val viewModel: ProductsListViewModel by viewModels { ProductsListViewModel.ViewModelFactory(this) }

    override val timingAnalyticName: String = "products_list"
    override val bannerListType = Sponsorship.ListType.Products

    override fun createAdapter(callback: () -> Unit): FilterableAdapter<ProductDbModel> {
        // Decided once when the adapter is made; a later change to checkedProducts is not seen by
        // this adapter.
        val checkable = viewModel.checkedProducts != null
        return ProductsListAdapter(
            emptyList(),
            checkable,
            { parent, detail, onFavorite ->
                ProductViewHolder(
                    ProductsListItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    { position, views -> onDetail(detail(position, views)) },
                    onFavorite
                )
            },
            callback = callback
        )
    }

    private fun onDetail(action: DetailAction<ProductDbModel>) {
        // Only ItemDetail actions are handled; any other action is ignored.
        when (action) {
            is DetailAction.ItemDetail -> if (viewModel.checkedProducts != null) viewModel.check(action.item)
            else activity?.let { ProductProfileActivity.showProductProfile(it, action.item, viewModel.exhibitor, viewModel.brand, false, null) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An event with null info opens nothing; otherwise its product and deep link are passed to
        // the profile screen.
        viewModel.showProductProfile.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let { (product, deepLink) ->
                activity?.let { ProductProfileActivity.showProductProfile(it, product, viewModel.exhibitor, viewModel.brand, false, deepLink) }
            }
        }
    }
}
