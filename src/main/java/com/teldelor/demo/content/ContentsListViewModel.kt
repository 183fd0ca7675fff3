/*
 * Supplies ContentDetail items to the filterable list: only favourites or all contents, chosen by
 * the TAG_ISFAVORITE argument that the factory reads. Without a repository, the list is a flow
 * that emits one empty list. No filters are offered, and applyFilterModel returns null. Search is
 * a case-insensitive match on the title, and sorting is by the lowercased title, ascending or
 * descending.
 */
package com.teldelor.demo.content

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Locale

/** The event's documents and media, or only the favourite ones (the briefcase). */
class ContentsListViewModel(
    private val isFavorite: Boolean,
) : FilterableViewModel<ContentDetail>(ContentsListFragment::class.java.canonicalName ?: "ContentsListFragment") {

    override val analyticObjectType = AnalyticObjectType.FileContent
    override val filterTypeBusinessArea = FilterModel.FilterType.Category
    override val filterTypeTag: FilterModel.FilterType? = null

    override suspend fun getItemsListFlow(config: Config?, excludedList: List<Long>): Flow<List<ContentDetail>> =
        (if (isFavorite) repository?.contentsFavorite() else repository?.contents()) ?: flow { emit(emptyList()) }

    override fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<ContentDetail>>): List<FilterItemWrapper<ContentDetail>>? = null

    override suspend fun prepareFiltersList(items: List<ContentDetail>): List<FilterModel> = emptyList()

    /**
     * A null title never matches.
     */
    override fun searchText(model: FilterItemWrapper<ContentDetail>, text: String) =
        model.item.content.title?.contains(text, true) == true

    /**
     * Titles are lowercased with the device locale, so the order ignores case. compareBy puts null
     * titles first, and the descending comparator puts them last.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<ContentDetail>> =
        compareBy { it.item.content.title?.lowercase(Locale.getDefault()) }

    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<ContentDetail>> =
        compareByDescending { it.item.content.title?.lowercase(Locale.getDefault()) }

    class ViewModelFactory(fragment: ContentsListFragment) : ListViewModelFactory<ContentDetail, ContentsListViewModel>(fragment) {
        /**
         * A fragment with no arguments, or without the key, gets false and so the full list.
         */
        override fun listViewModel(fragment: FilterableListFragment<ContentDetail>) =
            ContentsListViewModel(fragment.arguments?.getBoolean(ContentsListFragment.TAG_ISFAVORITE, false) ?: false)
    }
}
