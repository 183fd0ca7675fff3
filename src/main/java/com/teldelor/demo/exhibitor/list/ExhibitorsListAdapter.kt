/*
 * Creates exhibitor rows over an ItemsHolder that this adapter owns and passes callback to.
 */
package com.teldelor.demo.exhibitor.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldelor.demo.databinding.ProductsListItemNewBinding
import com.teldelor.demo.filterable.AccountListAdapter
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.db.entity.helpers.Account

class ExhibitorsListAdapter(
    private val onDetail: (Account, List<View>) -> Unit,
    callback: () -> Unit = {},
) : AccountListAdapter<Account>() {

    private val itemsHolder = FilterableAdapter.ItemsHolder(this, emptyList<FilterItemWrapper<Account>>(), callback)

    override fun getItemsHolder() = itemsHolder

    // The row reports a position, which is mapped back to its account through the current list; a
    // position past the end of the list is ignored. Favourite taps use the base adapter's
    // onFavorite.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<Account> =
        ExhibitorViewHolder(
            ProductsListItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { position, views -> itemsHolder.current.getOrNull(position)?.let { onDetail(it.item, views) } },
            onFavorite
        )
}
