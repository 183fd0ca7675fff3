/*
 * Shows sessions by day: a horizontal strip of day labels above a RecyclerView of the selected
 * day's sessions. The view model owns the days, filters, search text and presented items. This
 * fragment renders them and sends day taps, search text, chosen filters and favourite toggles back
 * to the view model. The filter picker is another activity started through an activity-result
 * launcher; on OK, the checked filters are read from the view model's filter items. Menu items
 * exist only when the view isn't embedded, and they are shown only between resume and pause.
 */
package com.teldelor.demo.session.list

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentSessionsListBinding
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.filterselection.FilterPresentActivity
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.models.livedata.SelectContainer
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import java.time.ZonedDateTime

/**
 * Sessions by day: the day strip and the selected day's sessions, filtered and searched by the
 * view model, with search and the filter picker in the toolbar. Also embedded in a speaker's
 * profile with his sessions.
 */
class SessionsListFragment : BaseColorableFragment() {
    companion object {
        private val TAG = SessionsListFragment::class.java.simpleName
        val TAG_ARGUMENT_SPEAKER = "$TAG.speaker"
        val ARG_FROM_SESSION = "$TAG.from.session"
        val TAG_SESSION_DAY = "$TAG.session.day"
        val TAG_DEEPLINK_HYBRID = "$TAG.deeplink.hybrid"
        private val TAG_BASKET_DIALOG = "$TAG.basket"
    }

    /**
     * isEmbeddedView, read in onCreate, comes from this view model, so the view model is created
     * at that point.
     */
    val viewModel: SessionsListViewModel by viewModels { SessionsListViewModel.Factory(this) }

    private lateinit var binding: FragmentSessionsListBinding
    private lateinit var daysView: LinearLayout
    /**
     * Created with the fragment, so it outlives each view. Profile opens and favourite toggles act
     * only on SessionDbModel items.
     */
    private val adapter = SessionsAdapter(
        onItem = { item ->
            val session = item as? SessionDbModel
            activity?.let { activity -> session?.let { SessionProfileActivity.sessionProfile(activity, it) } }
        },
        onFavorite = { item -> (item as? SessionDbModel)?.let { viewModel.changeFavorite(it) } }
    )

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val filterPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The result intent is not read. The checked filters come from the view model's
            // current filter items, and nothing happens when those are null.
            viewModel.filterItems.value?.let { viewModel.setCheckedFilters(FilterableListFragment.checkedFilters(it)) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An embedded view never adds menu items. The menu starts hidden until onResume.
        setHasOptionsMenu(!viewModel.isEmbeddedView)
        setMenuVisibility(false)
    }

    // As in the other lists, the toolbar items show while this tab is the current one.
    override fun onResume() {
        super.onResume()
        setMenuVisibility(true)
    }

    override fun onPause() {
        super.onPause()
        setMenuVisibility(false)
    }

    /**
     * Runs again after each invalidateOptionsMenu, so the filter item reflects the latest filter
     * items value.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        FilterableListFragment.addSearchItem(menu, requireContext(), viewModel.searchText) { viewModel.updateSearchText(it) }
        FilterableListFragment.addFilterItem(menu, viewModel.filterItems.value)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filter item is handled here; every other item goes to the superclass.
        if (item.itemId != FilterableListFragment.MENU_FILTER_ID) return super.onOptionsItemSelected(item)
        // If no filter items are loaded yet, the tap is consumed and nothing opens.
        viewModel.filterItems.value?.let { FilterPresentActivity.start(requireContext(), filterPicker, it) }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSessionsListBinding.inflate(inflater, container, false)
        val context = inflater.context
        daysView = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        (binding.root as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(HorizontalScrollView(context).apply { addView(daysView) })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SessionsListFragment.adapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.days.observe(viewLifecycleOwner) { showDays(it) }
        // New filter items rebuild the menu through onCreateOptionsMenu.
        viewModel.filterItems.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.presentedItems.observe(viewLifecycleOwner) { adapter.submit(it.list.orEmpty().map { wrapper -> wrapper.item }) }
        viewModel.successBasketSession.observe(viewLifecycleOwner) {
            // Shown through the child manager. Unlike SessionDialogFragment, this list stays on
            // screen beneath the dialog.
            it?.infoOrNull?.let { SessionBasketDialogFragment().show(childFragmentManager, TAG_BASKET_DIALOG) }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.infoOrNull?.let { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
        }
    }

    private fun showDays(days: List<SelectContainer<ZonedDateTime>>) {
        // Rebuilds the whole strip each time. Each label takes its selected state and colour from
        // its SelectContainer.
        daysView.removeAllViews()
        days.forEach { day ->
            daysView.addView(TextView(requireContext()).apply {
                text = day.item.format(SessionsAdapter.dayFormatter)
                isSelected = day.selected
                setTextColor(if (day.selected) ColorManager.color2 else ColorManager.color3)
                setPadding(24, 16, 24, 16)
                // The view model decides the new selection. The strip changes only when days emits
                // again.
                setOnSingleClickListener { viewModel.selectDate(day.item) }
            })
        }
    }

    override fun updateColors() {
        super.updateColors()
        // Colours are fixed into the labels when they are created, so the strip is rebuilt to pick
        // up new ColorManager values.
        viewModel.days.value?.let { showDays(it) }
    }
}
