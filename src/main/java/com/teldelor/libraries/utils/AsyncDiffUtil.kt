package com.teldelor.libraries.utils

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter's list: [update] diffs a new list against the current one on a background thread
 * and dispatches the changes to [adapter]; [callback] runs each time a new list is committed.
 */
class AsyncDiffUtil<T>(
    private val adapter: RecyclerView.Adapter<*>,
    list: List<T>?,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val callback: () -> Unit = {}
) {
    private val differ = AsyncListDiffer(adapter, diffCallback)

    init {
        list?.let { update(it) }
    }

    val current: List<T>
        get() = differ.currentList

    fun update(list: List<T>?) {
        differ.submitList(list?.toList()) {
            callback()
        }
    }

    /** Rebinds every item in place. */
    fun changedPayloads() {
        adapter.notifyItemRangeChanged(0, current.size)
    }
}
