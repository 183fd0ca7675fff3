/*
 * Fills the shared filterable list with ContentDetail rows and gives each row two actions. A title
 * tap runs onOpen on DownloadRepository's coroutine scope, and the next step depends on the item's
 * download state. A finished PDF is previewed, a download in progress is left alone, and in any
 * other state a download starts. A check-box tap flips the favourite flag through the app's update
 * repository. Holders report only positions, and the adapter maps them back to items through its
 * ItemsHolder.
 */
package com.teldelor.demo.content

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.teldelor.demo.content.pdf.PdfPreviewDialogFragment
import com.teldelor.demo.databinding.ListItemExpandableBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.launch

/**
 * The documents: a tap on a row downloads it (its state read afresh from the download manager),
 * a tap on a downloaded PDF previews it; the check box is the favourite mark.
 */
class ContentsListFragment : FilterableListFragment<ContentDetail>() {

    companion object {
        const val TAG_ISFAVORITE = "contents.favorite"
    }

    override val viewModel: ContentsListViewModel by viewModels { ContentsListViewModel.ViewModelFactory(this) }

    override val timingAnalyticName: String = "contents_list"

    private fun onOpen(item: ContentDetail) {
        DownloadRepository.instance.launch {
            // Called before downloadProgressState is read, so both the branch below and the
            // redrawn rows use whatever state this call leaves on the item.
            DownloadRepository.instance.updateItemStatus(item.content)
            adapter.notifyDataSetChanged()
            // A null localUrl, or a URI with no path, leaves local null; a finished download then
            // opens nothing.
            val local = item.content.localUrl?.let { Uri.parse(it).path }
            when (item.content.downloadProgressState) {
                // The format check ignores case, so "PDF" also previews. A finished file in any
                // other format does nothing.
                DownloadState.SuccessDownload -> if (local != null && item.content.format.equals("pdf", true))
                    PdfPreviewDialogFragment.newInstance(local).show(childFragmentManager, PdfPreviewDialogFragment.TAG)
                DownloadState.InProgress -> {}
                else -> DownloadRepository.instance.startDownload(item, item.analyticDescriptionData) { id ->
                    item.content.downloadId = id
                    // With the new download id stored, the status is read again and the list is
                    // redrawn.
                    DownloadRepository.instance.launch {
                        DownloadRepository.instance.updateItemStatus(item.content)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Asks for the opposite of the current flag.
     */
    private fun onFavorite(item: ContentDetail) = item.changeFavorite(!item.isFavorite, com.teldelor.demo.app.AppDelegate.instance.updateRepository)

    override fun createAdapter(callback: () -> Unit): FilterableAdapter<ContentDetail> = ContentsAdapter(::onOpen, ::onFavorite, callback)

    class ContentHolder(
        private val binding: ListItemExpandableBinding,
        onOpen: (Int) -> Unit,
        onFavorite: (Int) -> Unit
    ) : FilterableViewHolder<ContentDetail>(binding.root) {
        init {
            // bindingAdapterPosition is -1 while the holder has no current position, and such taps
            // are dropped.
            binding.title.setOnSingleClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let(onOpen) }
            binding.checkbox.setOnSingleClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let(onFavorite) }
        }

        override fun bind(item: ContentDetail) {
            binding.title.text = item.content.title
            binding.checkbox.isChecked = item.isFavorite
            // Stays disabled while progressUpdate is true, so it cannot be tapped again while a
            // change is in flight.
            binding.checkbox.isEnabled = !item.progressUpdate
            binding.expandIcon.text = item.content.downloadProgressState
        }
    }

    class ContentsAdapter(
        private val onOpen: (ContentDetail) -> Unit,
        private val onFavorite: (ContentDetail) -> Unit,
        callback: () -> Unit
    ) : FilterableAdapter<ContentDetail>() {
        private val itemsHolder = ItemsHolder(this, emptyList<FilterItemWrapper<ContentDetail>>(), callback)

        override fun getItemsHolder() = itemsHolder

        /**
         * Only a colorLastTime change marks a payload, and the payload-aware bind ignores payloads
         * and rebinds fully anyway.
         */
        override fun changePayload(oldItem: FilterItemWrapper<out ContentDetail>, newItem: FilterItemWrapper<out ContentDetail>) =
            FilterableViewHolder.Payload(oldItem.colorLastTime != newItem.colorLastTime)

        /**
         * getOrNull drops any position that is no longer in the current list.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(
            ListItemExpandableBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { itemsHolder.current.getOrNull(it)?.let { w -> onOpen(w.item) } },
            { itemsHolder.current.getOrNull(it)?.let { w -> onFavorite(w.item) } }
        )

        override fun onBindViewHolder(holder: FilterableViewHolder<in ContentDetail>, position: Int) {
            holder.bind(itemsHolder.current[position].item)
        }

        override fun onBindViewHolder(holder: FilterableViewHolder<in ContentDetail>, position: Int, payloads: MutableList<Any>) =
            onBindViewHolder(holder, position)
    }
}
