/*
 * Adapter built on the filterable list base. The items holder owns the current list, and rows are
 * indexed by position into that list. Each row gets a click handler that looks its item up by
 * position, and every bind both fills the row and reapplies the colours. A row whose person is not
 * loaded yet calls getDataCallback on each bind until the account is present.
 */
package com.teldelor.demo.barcode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.teldelor.demo.databinding.BadgeListItemBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.utils.DetailAction
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Rows of the scanned badges: the person (or the scanned code while the person is unknown, for
 * which [getDataCallback] is asked), the scan time, and with lead capture the lead's stars.
 */
class ScannedListAdapter(
    private val getDataCallback: ((ScanAccountDbModel) -> Unit)?,
    private val enableLeadCapture: Boolean,
    private val showImagePlaceholders: Boolean,
    private val itemDetailCallback: (DetailAction<ScanAccountDbModel>) -> Unit,
    updateCallback: () -> Unit
) : FilterableAdapter<ScanAccountDbModel>() {

    /**
     * Built once, with this adapter and updateCallback. Its current list is what both
     * onBindViewHolder and the click handler index by position.
     */
    private val itemsHolder = ItemsHolder(this, null, updateCallback)

    override fun getItemsHolder(): ItemsHolder<ScanAccountDbModel> = itemsHolder

    /**
     * The payload flag is true when the two wrappers carry different colour timestamps, such as
     * 100 and 200, and false when the timestamps are equal.
     */
    override fun changePayload(oldItem: FilterItemWrapper<out ScanAccountDbModel>, newItem: FilterItemWrapper<out ScanAccountDbModel>) =
        FilterableViewHolder.Payload(oldItem.colorLastTime != newItem.colorLastTime)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<ScanAccountDbModel> =
        BadgeViewHolder(BadgeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { position ->
            itemsHolder.current.getOrNull(position)?.let { itemDetailCallback(DetailAction.ItemDetail(it.item)) }
        }

    override fun onBindViewHolder(holder: FilterableViewHolder<in ScanAccountDbModel>, position: Int) {
        // This index has no bounds check. The position comes from the RecyclerView and must fit
        // the current list.
        val item = itemsHolder.current[position].item
        holder.bind(item)
        holder.updateColors()
        // Called on every bind while the account is missing, so scrolling the row back into view
        // asks again.
        if (item.account == null) getDataCallback?.invoke(item)
    }

    inner class BadgeViewHolder(
        private val binding: BadgeListItemBinding,
        onDetail: (Int) -> Unit
    ) : FilterableViewHolder<ScanAccountDbModel>(binding.root) {

        init {
            // bindingAdapterPosition is negative while the row is being removed or is not yet
            // bound to a position. Such clicks are dropped.
            binding.container.setOnClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let(onDetail) }
        }

        override fun bind(item: ScanAccountDbModel) {
            val account = item.account
            // Shows the raw scanned code until the account is loaded.
            binding.title.text = account?.title ?: item.scan.barcode
            binding.position.text = account?.account?.position
            // Hidden when there is no account, no position or an empty one, so an empty line takes
            // no space.
            binding.position.isVisible = !account?.account?.position.isNullOrEmpty()
            binding.company.text = account?.company
            binding.company.isVisible = !account?.company.isNullOrEmpty()
            // Uses the localized short style, which follows the device locale. scan.time must
            // carry both date and time fields, or format throws.
            binding.badgeTime.text = item.scan.time.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
            binding.microphoneIcon.isVisible = account?.isSpeaker == true
            binding.progress.isVisible = item.scan.sendProgress
            binding.imageWrap.isVisible = showImagePlaceholders
            binding.personLogo.setImageSource(account, showImagePlaceholders)
            binding.starContainer.isVisible = enableLeadCapture
            // Stars fill from the left. For example, hot 3 lights stars 1 to 3 and leaves 4 and 5
            // off. Zero or less lights none, and 5 or more lights all.
            val hot = item.scan.hot
            binding.star01.isActivated = hot > 0
            binding.star02.isActivated = hot > 1
            binding.star03.isActivated = hot > 2
            binding.star04.isActivated = hot > 3
            binding.star05.isActivated = hot > 4
        }

        override fun updateColors() {
            // Colours are set here rather than in bind. onBindViewHolder calls this after every
            // bind, so recycled rows pick up the current colours.
            binding.title.setTextColor(ColorManager.color4)
            binding.position.setTextColor(ColorManager.color5)
            binding.company.setTextColor(ColorManager.color5)
            binding.badgeTime.setTextColor(ColorManager.color5)
        }
    }
}
