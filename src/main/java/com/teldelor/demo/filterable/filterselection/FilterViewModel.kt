/*
 * Builds and maintains a flattened, display-ready list of filter entries from a tree of
 * FilterModel nodes, and tracks which nodes are checked. On creation it walks the tree on the
 * Default dispatcher to collect checked nodes and mark expanded ones, then publishes the flattened
 * list. Each user action changes the tree inside singleControlled.afterPrevious, then calls
 * updateSource to rebuild items, with progress set true before and false after. checkedItems and
 * singleCheckedItem are shared state that this Default-dispatcher work changes.
 */
package com.teldelor.demo.filterable.filterselection

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterItemType
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterPresentModel
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.SingleRunner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterViewModel(
    private val singleChoice: Boolean,
    private val itemSource: List<FilterModel>,
) : ViewModel() {
    private val _items = MutableLiveData<List<FilterPresentModel>?>()
    val items: LiveData<List<FilterPresentModel>?> get() = _items

    private val _progress = MutableLiveData(false)
    val progress: LiveData<Boolean> = _progress

    /**
     * Nodes currently checked; updateCheckTree guards its adds so the same node is not added
     * twice.
     */
    val checkedItems = ArrayList<FilterModel>()

    private val controlled = ControlledRunner<List<FilterPresentModel>?>()
    private val singleControlled = SingleRunner()

    private val errorHandler = CoroutineExceptionHandler { _, e ->
        Log.e(TAG, "CoroutineExceptionHandler", e)
    }
    /**
     * Default dispatcher plus the logging handler, used for the tree walks and rebuilds.
     */
    val contextDefault = Dispatchers.Default + errorHandler

    /**
     * Assigned a node only in single-choice mode, by init and toggleCheckItem; clearSelection and
     * toggleCheckItem reset it to null.
     */
    var singleCheckedItem: FilterModel? = null

    init {
        viewModelScope.launch {
            _progress.value = true
            // Only the walk leaves the main thread; updateSource and the progress writes run back
            // on viewModelScope's main dispatcher, where LiveData.value must be set.
            withContext(contextDefault) {
                itemSource.forEach { handleCheckedChildrenFromParent(it) }
            }
            updateSource()
            _progress.value = false
        }
    }

    // Collects checked items and expands every node that is checked or has a checked descendant.
    private fun handleCheckedChildrenFromParent(tree: FilterModel): Boolean {
        val item = FilterPresentModel(tree)
        if (item.isChecked) {
            checkedItems.add(tree)
            if (singleChoice) {
                singleCheckedItem = tree
            }
        }
        // Example: A unchecked, child B unchecked, grandchild C checked: C returns true, so B is
        // marked expanded and returns true, and A is then marked expanded.
        var anyCheckedChildren = item.isExpanded || item.isChecked
        tree.items?.forEach { child ->
            if (handleCheckedChildrenFromParent(child)) {
                anyCheckedChildren = true
            }
        }

        if (anyCheckedChildren)
            item.isExpanded = true

        return anyCheckedChildren
    }

    /**
     * Preorder flattening: children follow their parent only for expanded Expandable or
     * SectionTitle nodes with non-null items. Example: expanded A with children B and C, collapsed
     * B with child D, gives [A, B, C].
     */
    private fun prepareExpandedItems(items: List<FilterModel>): ArrayList<FilterPresentModel> {
        val result = ArrayList<FilterPresentModel>()
        items.forEach { item ->
            result.add(FilterPresentModel(item))
            if (item.items != null
                && (item.itemType == FilterItemType.Expandable || item.itemType == FilterItemType.SectionTitle)
                && item.isExpanded
            ) {
                result.addAll(prepareExpandedItems(item.items!!))
            }
        }

        return result
    }

    /**
     * Applies value to every descendant; removing a node that is not in checkedItems leaves the
     * list unchanged.
     */
    private fun updateCheckTree(list: List<FilterModel>, value: Boolean) {
        list.forEach { item ->
            item.isChecked = value
            if (value) {
                if (item !in checkedItems) checkedItems.add(item)
            }
            else
                checkedItems.remove(item)

            item.items?.let { updateCheckTree(it, value) }
        }
    }

    private suspend fun updateSource() {
        // The rebuilt list is assigned on the main thread after the Default-dispatcher work
        // returns.
        _items.value = singleControlled.afterPrevious {
            withContext(contextDefault) { prepareExpandedItems(itemSource) }
        }
    }
    fun clearSelection() {
        viewModelScope.launch {
            _progress.value = true
            singleControlled.afterPrevious {
                withContext(contextDefault) {
                    // Only nodes recorded in checkedItems are unchecked; the tree is not walked.
                    checkedItems.forEach { item ->
                        item.isChecked = false
                    }
                    checkedItems.clear()
                    singleCheckedItem = null
                }
            }
            updateSource()
            _progress.value = false
        }
    }

    fun toggleCheckItem(item: FilterPresentModel) {
        viewModelScope.launch {
            _progress.value = true
            singleControlled.afterPrevious {
                withContext(Dispatchers.Default) {
                    if (singleChoice) {
                        checkedItems.clear()
                        // Tapping the current selection unchecks it; tapping another node unchecks
                        // the previous one and selects the new one. Either way checkedItems ends
                        // with at most one entry.
                        val newChecked = singleCheckedItem != item.item
                        item.item.isChecked = newChecked
                        if (!newChecked) {
                            singleCheckedItem = null
                        } else {
                            singleCheckedItem?.let { it.isChecked = false }
                            singleCheckedItem = item.item
                        }
                        if (newChecked) checkedItems.add(item.item)
                    } else {
                        val value = !item.item.isChecked
                        if (value) {
                            // A SingleChoice node unchecks and drops other checked nodes with the
                            // same non-null groupId; filter builds a separate list, so removing
                            // from checkedItems inside forEach is allowed. A null groupId matches
                            // nothing.
                            if (item.itemType == FilterItemType.SingleChoice) {
                                val groupId = item.groupId
                                checkedItems.filter {
                                    groupId != null && it.groupId == groupId
                                }.forEach {
                                    it.isChecked = false
                                    checkedItems.remove(it)
                                }
                            }
                            checkedItems.add(item.item)
                        } else
                            checkedItems.remove(item.item)

                        item.item.isChecked = value
                        // Checking or unchecking a parent cascades the same value to all its
                        // descendants.
                        item.item.items?.let { updateCheckTree(it, value) }
                    }
                }
            }
            updateSource()
            _progress.value = false
        }
    }

    fun toggleExpandItem(item: FilterPresentModel) {
        viewModelScope.launch {
            _progress.value = true
            singleControlled.afterPrevious {
                // Flips the node's expansion, so the next prepareExpandedItems includes or skips
                // its children.
                item.item.isExpanded = !item.item.isExpanded
            }
            updateSource()
            _progress.value = false
        }
    }

    fun updateColors(colors: List<Int>) {
        viewModelScope.launch {
            _progress.value = true
            // Copies the current list with the new colors instead of rebuilding from the tree; a
            // null list stays null.
            _items.value = controlled.cancelPreviousThenRun {
                withContext(contextDefault) {
                    _items.value?.map {
                        it.copy(colors = colors)
                    }
                }
            }
            _progress.value = false
        }
    }

    companion object {
        private const val TAG = "FilterViewModel"
    }

    class FilterViewModelFactory(
        private val singleChoice: Boolean,
        private var list: List<FilterModel>?,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The list is copied with toList, but the copy still holds the same nodes. The factory
            // then drops its reference, so a later create call builds the model over an empty
            // list.
            if (modelClass.isAssignableFrom(FilterViewModel::class.java)) {
                return FilterViewModel(
                    singleChoice,
                    list?.toList() ?: emptyList()
                ).apply {
                    list = null
                } as T
            } else throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
