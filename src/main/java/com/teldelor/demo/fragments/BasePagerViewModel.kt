/*
 * Turns a pager fragment's arguments into tab items: the factory reads the page id, menu title,
 * descriptions, start tab and anchor, and the init block maps each description to a SlidingItem
 * that opens FullInfoPageFragment. A given start tab is then published once as a SingleEventInfo
 * for the fragment to select.
 */
package com.teldelor.demo.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.models.menu.CustomBlockMenuDescription
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.libraries.utils.extension.getIntOptional
import kotlinx.coroutines.launch

class BasePagerViewModel(
        val blockPageId: Int,
        itemsList: List<CustomBlockMenuDescription>?,
        tabIndex: Int?,
        anchor: String?,
        menuTitle: String?,
): SlidingViewModel() {
    /**
     * The fragment is cleared after the first create, so a later create on the same factory would
     * see a blockPageId of 0 and null for the other values.
     */
    class ViewModelFactory(private var fragment: BasePagerFragment?): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A missing page id becomes 0.
            val blockPageId = fragment?.arguments?.getIntOptional(BasePagerFragment.ArgPageId) ?: 0
            val menuTitle = fragment?.arguments?.getString(BasePagerFragment.ArgMenuTitle)
            val itemsList = fragment?.arguments?.getParcelableArrayList<CustomBlockMenuDescription>(BasePagerFragment.ARGUMENT)
            val startTabIndex = fragment?.arguments?.getIntOptional(BasePagerFragment.TAB_INDEX)
            val anchor = fragment?.arguments?.getString(BasePagerFragment.TAB_ANCHOR)

            // Drop the fragment reference once its arguments have been read
            fragment = null

            // The class check comes only after the arguments are read and the fragment is dropped.
            if (!modelClass.isAssignableFrom(BasePagerViewModel::class.java))
                throw IllegalArgumentException("ViewModel Not Found")
            return BasePagerViewModel(blockPageId, itemsList, startTabIndex, anchor, menuTitle) as T
        }

    }

    private val _parameterPageIndex = MutableLiveData<SingleEventInfo<Int>>()
    val parameterPageIndex get() = _parameterPageIndex as LiveData<SingleEventInfo<Int>>

    init {
        // viewModelScope runs on the main dispatcher, so writing LiveData values with .value is
        // allowed here.
        viewModelScope.launch {
            // A null itemsList sets the sliding items to null rather than to an empty list.
            _slidingItems.value = itemsList?.mapIndexed { i, description ->
                val title = description.name?.takeIf { !it.isNullOrEmpty() } ?: menuTitle ?: ""
                // Only the start tab gets the anchor, with a null tabIndex counting as tab 0; with
                // tabIndex 2 and anchor "faq", only item 2 receives it.
                val navAnchor = anchor?.takeIf { i == (tabIndex ?: 0) }
                SlidingItem(
                        title,
                        FullInfoPageFragment::class.java,
                        FullInfoPageFragment.bundleForPage(description, navAnchor),
                        AnalyticPage.Custom,
                        i
                )
            }
            // This is emitted after the items are set, so the fragment can select a tab that is
            // already in the list.
            tabIndex?.let { _parameterPageIndex.value = SingleEventInfo(it) }
        }
    }
}
