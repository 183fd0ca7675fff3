/*
 * Binds Account rows of a filterable list. Positions always index into itemsHolder.current,
 * including in both click handlers. A row tap sends the account to itemDetailCallback. A star tap
 * flips the favourite flag through the update repository. When an item changes, changePayload
 * builds an AccountPayload, so a bound row can update just its star or colours. The checked lambda
 * is asked again on every full bind, so ticks only change when rows are rebound.
 */
package com.teldelor.demo.participant.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.PersonListItemBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.setHidden

/**
 * Rows of a participants (or buyers) list: name, position and company, and a star that adds the
 * person to my contacts or takes them out; a tick marks the checked persons of a meeting list.
 */
class PersonsListAdapter(
    private val checked: () -> List<Long>?,
    private val itemDetailCallback: (DetailAction.ItemDetail<Account>) -> Unit,
    updateCallback: () -> Unit
) : FilterableAdapter<Account>() {

    /**
     * The holder gets this adapter and updateCallback; its current list is the one every position
     * here refers to.
     */
    private val itemsHolder = ItemsHolder(this, null, updateCallback)

    override fun getItemsHolder(): ItemsHolder<Account> = itemsHolder

    /**
     * The favourite slot carries the new value only when it changed. For example, old false and
     * new true give true, while old true and new true give null. The colour flag is true when
     * colorLastTime differs. The other two slots are always null.
     */
    override fun changePayload(oldItem: FilterItemWrapper<out Account>, newItem: FilterItemWrapper<out Account>) =
        AccountFilterableViewHolder.AccountPayload(
            newItem.item.isFavorite.takeIf { it != oldItem.item.isFavorite }, null, oldItem.colorLastTime != newItem.colorLastTime, null
        )

    /**
     * Clicks pass the holder's adapter position. getOrNull turns positions outside the current
     * list, such as -1 for a row being removed, into no action.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<Account> =
        PersonViewHolder(PersonListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), { position ->
            itemsHolder.current.getOrNull(position)?.let { itemDetailCallback(DetailAction.ItemDetail(it.item)) }
        }) { position ->
            itemsHolder.current.getOrNull(position)?.item?.let { it.changeFavorite(!it.isFavorite, AppDelegate.instance.updateRepository) }
        }

    override fun onBindViewHolder(holder: FilterableViewHolder<in Account>, position: Int) {
        // checked() is called on each bind. A null list gives setChecked(null), which hides the
        // tick.
        val item = itemsHolder.current[position].item
        holder.bind(item)
        (holder as? PersonViewHolder)?.setChecked(checked()?.contains(item.id))
        // Runs after bind, so every rebind repaints the row in the current ColorManager colours.
        holder.updateColors()
    }

    class PersonViewHolder(
        private val binding: PersonListItemBinding,
        onDetail: (Int) -> Unit,
        onFavorite: (Int) -> Unit
    ) : FilterableViewHolder<Account>(binding.root) {

        init {
            binding.root.setOnClickListener { onDetail(bindingAdapterPosition) }
            // The star tap drops negative positions before the lookup. The row tap relies only on
            // getOrNull for that.
            binding.personFavorite.setOnClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let(onFavorite) }
        }

        override fun bind(item: Account) {
            binding.personTitle.text = item.title
            binding.personPosition.text = item.account.position
            binding.personPosition.setHidden(item.account.position.isNullOrEmpty())
            binding.personCompany.text = item.company
            binding.personCompany.setHidden(item.company.isNullOrEmpty())
            binding.personFavorite.isActivated = item.isFavorite
        }

        /**
         * Only the favourite part is read here; a null favourite leaves the star as it was.
         */
        override fun handlePayload(payload: Payload) {
            super.handlePayload(payload)
            (payload as? AccountFilterableViewHolder.AccountPayload)?.favorite?.let { binding.personFavorite.isActivated = it }
        }

        /** Null: the list checks nobody, so no tick is shown. */
        fun setChecked(checked: Boolean?) {
            // Both false and null hide the tick.
            binding.personChecked.setHidden(checked != true)
        }

        override fun updateColors() {
            binding.personTitle.setTextColor(ColorManager.color4)
            binding.personPosition.setTextColor(ColorManager.color5)
            binding.personCompany.setTextColor(ColorManager.color5)
            binding.personChecked.setTextColor(ColorManager.color1)
            binding.personFavorite.setTextColor(ColorManager.color1)
        }
    }
}
