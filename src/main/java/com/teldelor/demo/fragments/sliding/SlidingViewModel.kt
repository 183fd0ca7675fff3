/*
 * Holds the tab list as LiveData plus the element id of the tab to open first, which the factory
 * takes from the fragment arguments.
 */
package com.teldelor.demo.fragments.sliding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.libraries.utils.extension.getIntOptional

open class SlidingViewModel(
    // Element id of the tab to show first; cleared once scrolled to
    var startPage: Int? = null
) : ViewModel() {

    /**
     * Reads TAG_TAB_ID as a nullable Int, then clears the fragment's arguments and drops the
     * fragment, so a second create call gets a null startPage. A modelClass that SlidingViewModel
     * can't be assigned to throws, after the arguments are already cleared.
     */
    class ViewModelFactory(private var fragment: Fragment?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val startPage = fragment?.arguments?.getIntOptional(SlidingFragment.TAG_TAB_ID)
            fragment?.arguments?.clear()
            fragment = null
            val itemsViewModel = SlidingViewModel(
                startPage = startPage
            )
            if (modelClass.isAssignableFrom(SlidingViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return itemsViewModel as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    val _slidingItems = MutableLiveData<List<SlidingItem>>()

    val slidingItems: LiveData<List<SlidingItem>> = _slidingItems

    /**
     * Null when no list is set yet or when position falls outside it.
     */
    fun title(position: Int) = slidingItems.value?.getOrNull(position)?.title
}
