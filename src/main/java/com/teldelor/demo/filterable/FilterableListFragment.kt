/*
 * A base fragment for list screens: subclasses supply a view model, an adapter and optionally a
 * banner list type. The view creates the adapter and list, then streams presentedItems into them
 * and shows the empty view for an empty list. The view model's filterList drives the filter menu
 * item. Picking filters goes through FilterPresentActivity, and on OK the checked items of the
 * tree go back to the view model. Toolbar items show only while the fragment is resumed, and
 * search analytics are sent on submit and on stop.
 */
package com.teldelor.demo.filterable

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentFilterableBinding
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.filterselection.FilterPresentActivity
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.pojo.Sponsorship
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The base of the list screens: a list with search, the filter picker and sorting in the toolbar
 * (when the view model enables them), and an empty-list view.
 */
abstract class FilterableListFragment<M : FavoriteInterface> : BaseColorableFragment() {

    companion object {
        const val MENU_FILTER_ID = Menu.FIRST + 10
        const val MENU_SORT_ID = Menu.FIRST + 11

        /** The toolbar's search item: the text goes to [onText] as it is typed, to [onSubmit] when sent. */
        fun addSearchItem(menu: Menu, context: Context, text: String?, onSubmit: () -> Unit = {}, onText: (String?) -> Unit) {
            menu.add(Menu.NONE, R.id.searchMenuItem, Menu.NONE, R.string.search).apply {
                // The item shows as an icon and expands into the search field when tapped.
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
                actionView = SearchView(context).apply {
                    // An earlier query is restored without being submitted.
                    text?.takeIf { it.isNotEmpty() }?.let { setQuery(it, false) }
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            onSubmit()
                            // Returning false leaves the default submit action to the SearchView.
                            return false
                        }

                        override fun onQueryTextChange(newText: String?): Boolean {
                            // Every change, including clearing the field, goes to onText.
                            onText(newText)
                            return true
                        }
                    })
                }
            }
        }

        /** The toolbar's filter item, when there are [filters] to pick from. */
        fun addFilterItem(menu: Menu, filters: List<FilterModel>?) {
            if (!filters.isNullOrEmpty()) menu.add(Menu.NONE, MENU_FILTER_ID, Menu.NONE, R.string.filter)
        }

        /** The items checked in the filter picker's tree, section titles left out. */
        fun checkedFilters(items: List<FilterModel>): List<FilterModel> =
            items.flatMap { (if (it.isChecked && it.itemType != FilterModel.FilterItemType.SectionTitle) listOf(it) else emptyList()) + checkedFilters(it.items ?: emptyList()) }
    }

    abstract val viewModel: FilterableViewModel<M>
    abstract val timingAnalyticName: String
    /** The list whose sponsors' banner shows under it; none by default. */
    open val bannerListType: Sponsorship.ListType? = null
    lateinit var binding: FragmentFilterableBinding
    /**
     * Created in onCreateView; updateColors checks it, because colours may change before the view
     * exists.
     */
    protected lateinit var adapter: FilterableAdapter<M>

    abstract fun createAdapter(callback: () -> Unit): FilterableAdapter<M>

    /**
     * Registered as a field so it exists before the fragment is created; the result intent is not
     * read, and the checked flags come from the view model's current filter list.
     */
    private val filterPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.filterList.value?.let { viewModel.setCheckedFilters(checkedFilters(it)) }
        }
    }

    fun openFilters() {
        // With no filter list yet, nothing opens.
        val filters = viewModel.filterList.value ?: return
        FilterPresentActivity.start(requireContext(), filterPicker, filters)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Hidden until resumed, so a page created off screen adds no toolbar items.
        setMenuVisibility(false)
    }

    // A page of a tab pager is resumed only while it is the current one: its toolbar items show then.
    override fun onResume() {
        super.onResume()
        setMenuVisibility(true)
    }

    override fun onPause() {
        super.onPause()
        setMenuVisibility(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFilterableBinding.inflate(inflater, container, false)
        // Each new view gets a new adapter.
        adapter = createAdapter {}
        binding.contentListView.layoutManager = LinearLayoutManager(inflater.context)
        binding.contentListView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.presentedItems.onEach {
            adapter.update(it.list)
            // The empty view shows only for a non-null empty list; a null list leaves it hidden.
            binding.emptyListContainer.isVisible = it.list?.isEmpty() == true
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.showAdditionalButton.onEach {
            binding.additionalButtonWrap.isVisible = it
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each change to the filter list rebuilds the menu, so the filter item appears once
        // filters exist.
        viewModel.filterList.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        // Only on first creation; after recreation the child fragment manager restores the banner
        // itself.
        if (savedInstanceState == null) {
            bannerListType?.let { childFragmentManager.beginTransaction().replace(R.id.bannerContainer, BannerFragment.instantiate(it)).commit() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The current search text fills the field, a submit sends analytics, and each change
        // updates the view model's search text.
        if (viewModel.enableSearch) addSearchItem(menu, requireContext(), viewModel.searchText, viewModel::sendSearchAnalytics, viewModel::updateSearchText)
        if (viewModel.enableTopButtons) {
            addFilterItem(menu, viewModel.filterList.value)
            // The sort item appears whenever top buttons are on, while the filter item also needs
            // a non-empty filter list.
            menu.add(Menu.NONE, MENU_SORT_ID, Menu.NONE, "Sort")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            MENU_FILTER_ID -> openFilters()
            MENU_SORT_ID -> viewModel.onSorting()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onStop() {
        super.onStop()
        // Search analytics are sent on each stop as well as on submit.
        viewModel.sendSearchAnalytics()
    }

    override fun updateColors() {
        // Colours can change before onCreateView has made the adapter; then there is nothing to
        // update.
        if (::adapter.isInitialized) adapter.updateColors()
    }
}
