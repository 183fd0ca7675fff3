/*
 * Shows a tabbed pager whose pages come from BasePagerViewModel, reports every page the user lands
 * on to the analytics manager, and selects a start tab when the view model emits one. The
 * page-change callback is registered in onViewCreated and unregistered in onDestroyView, so it is
 * attached only while a view exists.
 */
package com.teldelor.demo.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.fragments.sliding.SlidingFragment
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

class BasePagerFragment: SlidingFragment() {
    companion object{
        const val ArgPageId = "argument.page.id"
        const val ArgMenuTitle = "argument.menu.title"
        const val ARGUMENT = "argument"

        const val TAB_INDEX = "tab.index"
        const val TAB_ANCHOR = "tab.anchor"
        /**
         * Builds the TAB_INDEX and TAB_ANCHOR arguments that BasePagerViewModel.ViewModelFactory
         * later reads back as the start tab and the anchor.
         */
        fun bundleForOpenPage(
            index: Int?,
            anchor: String?
        ): Bundle = bundleOf(
            bundleTo(TAB_INDEX, index),
            bundleTo(TAB_ANCHOR, anchor)
        )
    }

    override val slidingViewModel by viewModels<BasePagerViewModel> {
        BasePagerViewModel.ViewModelFactory(this)
    }

    private val pageSelectedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Nothing is sent when the items are not loaded yet or the position is outside the
            // list.
            val page = slidingViewModel.slidingItems.value
                ?.getOrNull(position) ?: return
            // The same key is used for the view event and the timing call, for example title
            // "News" with blockPageId 7 gives "News_7".
            val action = page.title + "_" + slidingViewModel.blockPageId
            AppDelegate.instance.analyticManager
                .sendAnalytics(AnalyticSourceData(AnalyticAction.View, AnalyticObjectType.CustomPage, action))
            AppDelegate.instance.analyticManager.sendTimingAnalytic(action)
        }
    }

    override fun onDestroyView() {
        binding.slidingViewpager.unregisterOnPageChangeCallback(pageSelectedListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        slidingViewModel.parameterPageIndex.observe(viewLifecycleOwner) {
            // A null info ends this observer call, so no tab is selected.
            val index = it?.infoOrNull ?: return@observe

            // Posting moves the selection to a later pass on the UI thread; getTabAt returns null
            // for an index with no tab, which skips the select call.
            binding.slidingTabs.post {
                binding.slidingTabs.getTabAt(index)?.select()
            }
        }
        binding.slidingViewpager.registerOnPageChangeCallback(pageSelectedListener)
    }
}
