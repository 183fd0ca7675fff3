/*
 * Shows a tab strip over a ViewPager2 whose pages are fragments built from the SlidingItem list in
 * SlidingViewModel.slidingItems. The first non-null list creates the Adapter and attaches a
 * TabLayoutMediator that asks the view model for each tab title, and later lists go to
 * Adapter.update. If the view model holds a startPage, the pager jumps to the item with that
 * elementId once and then clears it. A progress bar shows until a list arrives, and the list size
 * decides whether the empty text and the tabs show.
 */
package com.teldelor.demo.fragments.sliding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldelor.demo.databinding.FragmentSlidingBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.objectScopeName
import com.teldelor.libraries.utils.extension.setHidden
import com.google.android.material.tabs.TabLayoutMediator

open class SlidingFragment : BaseColorableFragment() {

    companion object {
        private val TAG = SlidingFragment::class.java.simpleName

        private const val TAB_TITLE_TAG = "tab_title"
        /** Argument key for the element id of the tab shown first */
        const val TAG_TAB_ID = "initial page"
    }

    /**
     * Keys each page by its elementId, so FragmentStateAdapter can match existing fragments to
     * items when a new list replaces the old one.
     */
    class Adapter(
        fragment: Fragment,
        list: List<SlidingItem>? = null,
        callback: () -> Unit = {}
    ) : FragmentStateAdapter(fragment) {

        private val diffCallback = object : DiffUtil.ItemCallback<SlidingItem>() {
            override fun areItemsTheSame(oldItem: SlidingItem, newItem: SlidingItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: SlidingItem, newItem: SlidingItem) =
                // Items are compared by equality only
                true
        }

        // items.current is the list that every override below reads, and update hands a new list
        // to AsyncDiffUtil together with diffCallback and callback.
        private val items = AsyncDiffUtil(this, list, diffCallback, callback)

        override fun getItemCount() = items.current.size

        override fun containsItem(itemId: Long): Boolean {
            return items.current.any { it.elementId.toLong() == itemId }
        }

        override fun getItemId(position: Int): Long {
            return items.current[position].elementId.toLong()
        }

        override fun createFragment(position: Int): Fragment {
            val item = items.current[position]
            // Builds the page through the no-argument constructor of fragmentClass. The cast
            // throws ClassCastException when that class is not a Fragment, and a null bundle
            // leaves the page without arguments.
            return (item.fragmentClass.newInstance() as Fragment).apply {
                arguments = item.bundle
            }
        }

        fun update(list: List<SlidingItem>) {
            items.update(list)
        }
    }

    lateinit var binding: FragmentSlidingBinding
        protected set

    /**
     * Null before the first non-null list arrives, and null again after onDestroyView detaches it.
     */
    protected val adapter: Adapter?
        get() = binding.slidingViewpager.adapter as? Adapter

    open val slidingViewModel: SlidingViewModel by viewModels<SlidingViewModel> {
        SlidingViewModel.ViewModelFactory(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentSlidingBinding.inflate(inflater, container, false).also {
            binding = it
            binding.lifecycleOwner = viewLifecycleOwner
        }.root.apply {
            binding.lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing of the saved state is kept
        outState.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.slidingProgressBar.setHidden(false)
        binding.slidingViewpager.apply {
            // Keeps up to five pages on each side of the current one alive instead of recreating
            // them on every swipe.
            offscreenPageLimit = 5
        }
        slidingViewModel.slidingItems.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                binding.slidingProgressBar.setHidden(true)
                if (adapter == null) {
                    binding.slidingViewpager.adapter = Adapter(this, items)
                    TabLayoutMediator(binding.slidingTabs, binding.slidingViewpager) { tab, position ->
                        tab.apply {
                            text = slidingViewModel.title(position)
                        }
                    }.attach()
                } else {
                    adapter?.update(items)
                }
                if (slidingViewModel.startPage != null) {
                    // indexOfFirst gives -1 when no item has that id, and then startPage stays set
                    // and is tried again on the next list. For ids [3, 7, 9] and startPage 7, pos
                    // is 1.
                    val pos = items.indexOfFirst { it.elementId == slidingViewModel.startPage }
                    if (pos >= 0 && pos < items.size) {
                        // Scroll once the pager has processed the new items
                        binding.slidingViewpager.post {
                            Log.d(TAG, "$objectScopeName: update items list: $pos scroll to position")
                            binding.slidingViewpager.setCurrentItem(pos, false)
                            slidingViewModel.startPage = null
                        }
                    }
                }
            }
            // The empty text shows only for a non-null empty list: null gives null != true and
            // stays hidden, while empty gives true != true and shows. The tabs hide for null or a
            // single item.
            binding.slidingNoDataText.setHidden(items?.isEmpty() != true)
            binding.slidingTabs.setHidden((items?.size ?: 0) < 2)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter unregisters it from the fragment lifecycle
        binding.slidingViewpager.adapter = null
        super.onDestroyView()
    }

    /**
     * Unselected tab text takes color6, while selected text and the indicator share color2.
     */
    override fun updateColors() {
        super.updateColors()
        binding.slidingTabs.apply {
            setBackgroundColor(ColorManager.color1)
            setTabTextColors(ColorManager.color6, ColorManager.color2)
            setSelectedTabIndicatorColor(ColorManager.color2)
        }
    }
}
