/*
 * Backs a filterable, searchable list of buyer accounts by filling in the hooks of
 * FilterableViewModel. Loaded accounts arrive through getItemsListFlow. prepareFiltersList turns
 * them and repository lookups into a flat list of section and item FilterModels, in the order set
 * by the buyersList filter configuration. applyFilterModel narrows the wrapped accounts for one
 * selected model. searchText marks each match in itemParameter, which both comparators use as
 * their first sort key. The nested factory reads the fragment arguments to decide embedded mode
 * and the initial checked ids and query.
 */
package com.teldelor.demo.buyer

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterConfigType
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterItemType
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterType
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The list key passed to the base class is the fragment's canonical class name, with a fixed
 * fallback string when that name is null; embedded and the initial query filters go straight
 * through.
 */
class BuyersListViewModel(
    embedded: Boolean,
    private val exhibitor: Long?,
    var personFromNotification: Account?,
    private val meetingParam: Long?,
    private val meetingHostParam: Boolean?,
    val checked: ArrayList<Long>?,
    filters: List<QueryFilter>?
) : FilterableViewModel<Account>(
    BuyersListFragment::class.java.canonicalName ?: "BuyersListFragment",
    embedded,
    filters
) {

    companion object {
        private val TAG = BuyersListViewModel::class.java.simpleName
        private val staticFilteredFields = arrayListOf("country", "companyname")
    }

    /**
     * No tag filter type is offered for buyers, and interest categories serve as the business-area
     * filter type.
     */
    override val filterTypeTag: FilterType? = null
    override val filterTypeBusinessArea = FilterType.InterestCategory
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Buyer

    /**
     * Keeps only the accounts that match one selected model, chosen by its groupType; category and
     * country groups match on id equality, and any other group type returns null rather than a
     * list.
     */
    override fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<Account>>): List<FilterItemWrapper<Account>>? {
        return when(filterModel.groupType) {
            FilterType.ActivityCategory -> {
                // An account whose own-category list is null counts as not matching.
                list.filter { item -> item.item.categoriesOwn?.any { it.id == filterModel.id } ?: false }
            }
            FilterType.InterestCategory -> {
                list.filter { item -> item.item.categoriesInterest?.any { it.id == filterModel.id } ?: false }
            }
            FilterType.Category -> {
                // Matching is on the single visitor category's id; an account without one compares
                // null against the model id.
                list.filter { item -> item.item.visitorCategory?.id == filterModel.id }
            }
            FilterType.Country -> {
                list.filter { item -> item.item.account.countryId == filterModel.id }
            }
            is FilterType.Field -> {
                val fieldName = filterModel.fieldName
                // A field model without a field name leaves the list unchanged.
                if (fieldName != null) {
                    val field = Account.fieldForName(fieldName)
                    // Names that Account.fieldForName does not resolve are looked up in custom
                    // fields, where both name and value must match; resolved fields are compared
                    // with the model's title, not its value.
                    if (field == null) {
                        list.filter { item -> item.item.customFields?.any { fieldName == it.name && it.value == filterModel.value } ?: false }
                    } else {
                        list.filter { item -> item.item.getFieldValue(field) == filterModel.title }
                    }
                } else {
                    list
                }
            }
            else -> null
        }
    }

    /**
     * Builds sections in configured order, and currentSectionIndex supplies each section's
     * groupId. Every configured page adds one to it at the end of the loop, even when it produces
     * nothing. For example, with config [Country, Category] and no countries, the category section
     * still gets groupId 1.
     */
    override suspend fun prepareFiltersList(items: List<Account>): MutableList<FilterModel> {
        val result = arrayListOf<FilterModel>()
        val companies = HashSet<String>()
        // A HashSet, so categories that are equal under the entity's equals/hashCode appear once;
        // only categories present on loaded accounts become filter entries.
        val visitorCategories = HashSet<VisitorCategoryEntity>()
        items.forEach {
            it.account.companyname?.trim()?.also { value -> if (value.isNotEmpty()) companies.add(value) }
            it.visitorCategory?.also { categoryEntity -> visitorCategories.add(categoryEntity) }
        }
        var currentSectionIndex = 0
        for (page in AppDelegate.instance.commonSettings.filterOrderConfig.buyersList) {
            when(page) {
                FilterConfigType.Country -> {
                    // Country names come from the repository on the IO context; a missing
                    // repository or null result gives an empty list, and then no Country section
                    // is added.
                    val listCountries = withContext(contextIO) { repository?.accountCountries() } ?: listOf()
                    val countries = listCountries
                        .sortedBy { it.name }
                        .mapIndexed { index, country -> FilterModel(country.id, country.name, FilterType.Country, fieldName = "country", itemType = FilterItemType.Checkable, groupId = currentSectionIndex, order = index) }
                    if (countries.isNotEmpty()) {
                        result.add(FilterModel(
                            groupType = FilterType.Country,
                            itemType = FilterItemType.SectionTitle,
                            titleRes = R.string.by_countries,
                            groupId = currentSectionIndex,
                            items = countries
                        ))
                    }
                }
                FilterConfigType.Category -> {
                    if (visitorCategories.isNotEmpty()) {
                        val categories = visitorCategories
                            .sortedBy { it.title }
                            .mapIndexed { index, category -> FilterModel(category.id, category.title, FilterType.Category, itemType = FilterItemType.Checkable, groupId = currentSectionIndex, order = index) }
                        result.add(FilterModel(
                            groupType = FilterType.Category,
                            itemType = FilterItemType.SectionTitle,
                            titleRes = R.string.by_buyer_categories,
                            groupId = currentSectionIndex,
                            items = categories
                        ))
                    }
                }
                FilterConfigType.ProfileField -> {
                    // continue numbering after the last group produced by the profile field filters
                    currentSectionIndex = (AppDelegate.instance.config?.profileFieldsFilters?.let { profileFieldsFilters ->
                        val countryFilters = Config.countryAccountFilterConverter(items, profileFieldsFilters)
                        result.addAll(countryFilters)
                        countryFilters.lastOrNull()?.groupId
                    } ?: currentSectionIndex) + 1
                }
                // With no product groups configured, one section holds all activity categories.
                // Otherwise each product group, sorted by order, gets its own section under a
                // single group header.
                FilterConfigType.ActivityCategory -> {
                    val ownCategories = AppDelegate.instance.config?.filters?.productGroups
                    val ownResult = arrayListOf<FilterModel>()
                    if (ownCategories.isNullOrEmpty()) {
                        val list = withContext(contextIO) { repository?.personActivityCategories(null) }
                        if (list != null) {
                            // The index advances whenever the repository returns a list, even an
                            // empty one, so an empty result still uses up a groupId.
                            ++currentSectionIndex
                            if (list.isNotEmpty()) {
                                val tree = CategoryTree.prepareTree(list)
                                // When the tree has exactly one top-level entry, that entry's
                                // child items are passed to decrementLevel instead; its result may
                                // be null, and then no section is added.
                                val categories = CategoryTree.prepareCategories(tree, 0, FilterType.ActivityCategory, currentSectionIndex)
                                    .let { if (it.size == 1) CategoryTree.decrementLevel(it.first().items) else it }
                                if (categories != null) {
                                    result.add(FilterModel(
                                        groupType = FilterType.ActivityCategory,
                                        itemType = FilterItemType.SectionTitle,
                                        titleRes = R.string.by_activity_category,
                                        groupId = currentSectionIndex,
                                        items = categories
                                    ))
                                }
                            }
                        }
                    } else {
                        ownCategories.sortedBy { it.order }
                            .forEach { group ->
                                val list = withContext(contextIO) { repository?.personActivityCategories(group.categories) }
                                if (list != null) {
                                    ++currentSectionIndex
                                    if (list.isNotEmpty()) {
                                        val tree = CategoryTree.prepareTree(list)
                                        val categories = CategoryTree.prepareCategories(tree, 0, FilterType.ActivityCategory, currentSectionIndex, group.id)
                                            .let { if (it.size == 1) CategoryTree.decrementLevel(it.first().items) else it }
                                        if (categories != null) {
                                            ownResult.add(FilterModel(
                                                title = group.name,
                                                groupType = FilterType.ActivityCategory,
                                                itemType = FilterItemType.SectionTitle,
                                                groupId = currentSectionIndex,
                                                items = categories,
                                                productGroupId = group.id
                                            ))
                                        }
                                    }
                                }
                            }
                        // The header has no groupId and is added only when at least one group
                        // produced a section, so it never stands alone.
                        if (ownResult.isNotEmpty()) {
                            result.add(FilterModel(
                                itemType = FilterItemType.GroupHeader,
                                titleRes = R.string.by_activity_category
                            ))
                            result.addAll(ownResult)
                        }
                    }
                }
                FilterConfigType.InterestCategory -> {
                    // Interest sections read the same productGroups configuration as activity
                    // sections, with the same single-section or per-group split.
                    val businessAreaCategories = AppDelegate.instance.config?.filters?.productGroups
                    val ownResult = arrayListOf<FilterModel>()
                    if (businessAreaCategories.isNullOrEmpty()) {
                        val list = withContext(contextIO) { repository?.personInterestCategories(null) }
                        if (list != null) {
                            ++currentSectionIndex
                            if (list.isNotEmpty()) {
                                val tree = CategoryTree.prepareTree(list)
                                val categories = CategoryTree.prepareCategories(tree, 0, FilterType.InterestCategory, currentSectionIndex)
                                    .let { if (it.size == 1) CategoryTree.decrementLevel(it.first().items) else it }
                                if (categories != null) {
                                    result.add(FilterModel(
                                        groupType = FilterType.InterestCategory,
                                        itemType = FilterItemType.SectionTitle,
                                        titleRes = R.string.by_interest_category,
                                        groupId = currentSectionIndex,
                                        items = categories
                                    ))
                                }
                            }
                        }
                    } else {
                        businessAreaCategories.sortedBy { it.order }
                            .forEach { group ->
                                val list = withContext(contextIO) { repository?.personInterestCategories(group.categories) }
                                if (list != null) {
                                    // As in the activity branch, a non-null but empty list still
                                    // advances the index.
                                    ++currentSectionIndex
                                    if (list.isNotEmpty()) {
                                        val tree = CategoryTree.prepareTree(list)
                                        val categories = CategoryTree.prepareCategories(tree, 0, FilterType.InterestCategory, currentSectionIndex, group.id)
                                            .let { if (it.size == 1) CategoryTree.decrementLevel(it.first().items) else it }
                                        if (categories != null) {
                                            ownResult.add(FilterModel(
                                                title = group.name,
                                                groupType = FilterType.InterestCategory,
                                                itemType = FilterItemType.SectionTitle,
                                                groupId = currentSectionIndex,
                                                items = categories,
                                                productGroupId = group.id
                                            ))
                                        }
                                    }
                                }
                            }
                        // The header goes in before the per-group sections because result is read
                        // in order.
                        if (ownResult.isNotEmpty()) {
                            result.add(FilterModel(
                                itemType = FilterItemType.GroupHeader,
                                titleRes = R.string.by_interest_category
                            ))
                            result.addAll(ownResult)
                        }
                    }
                }
                else -> {}
            }
            // Per-page step; together with the in-branch increments, groupIds stay distinct across
            // sections.
            ++currentSectionIndex
        }
        return result
    }

    /**
     * itemParameter is 0 for a base-field match and 1 for a custom-field match. It is reset to 0
     * on a miss so that an earlier search's value does not carry into the sort order.
     */
    override fun searchText(model: FilterItemWrapper<Account>, text: String) = model.item.run {
        if (searchBaseFields(text)) {
            model.itemParameter = 0
            true
        } else if (searchCustomFields(text)) {
            model.itemParameter = 1
            true
        } else {
            model.itemParameter = 0
            false
        }
    }

    /**
     * Sorts base-field matches before custom-field matches, then by lowercase last name and first
     * name. A null name compares lower than any string, so it sorts first.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<Account>> = compareBy<FilterItemWrapper<Account>> { it.itemParameter }
        .thenBy { it.item.lastName?.lowercase(Locale.getDefault()) }
        .thenBy { it.item.firstName?.lowercase(Locale.getDefault()) }
    /**
     * Reverses all three keys, so custom-field matches come first, then names in descending order.
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<Account>> = compareByDescending<FilterItemWrapper<Account>> { it.itemParameter }
        .thenByDescending { it.item.lastName?.lowercase(Locale.getDefault()) }
        .thenByDescending { it.item.firstName?.lowercase(Locale.getDefault()) }

    /**
     * Replaces the contents in place, so anything holding the same list sees the update; nothing
     * happens when checked is null.
     */
    fun updateChecked(list: List<Long>) {
        checked?.clear()
        checked?.addAll(list)
    }

    class ViewModelFactory(fragment: BuyersListFragment) : ListViewModelFactory<Account, BuyersListViewModel>(fragment) {
        override fun listViewModel(fragment: FilterableListFragment<Account>): BuyersListViewModel {
            // The initial query filters are read as a parcelable list under the "query" key.
            val initialQuery: ArrayList<QueryFilter>? = fragment.arguments?.getParcelableArrayList("query")

            val exhibitorIdOptional = fragment.arguments?.getLongOptional(BuyersListFragment.TAG_ARGUMENT_EXHIBITOR)
            val meetingIdOptional = fragment.arguments?.getLongOptional(BuyersListFragment.TAG_ARGUMENT_MEETING)

            // getBoolean gives false for a missing key, so isHost is null only when the fragment
            // has no arguments.
            val isHost = fragment.arguments?.getBoolean(BuyersListFragment.TAG_ARGUMENT_MEETING_ISHOST)
            val array = fragment.arguments?.getLongArray(BuyersListFragment.TAG_ARGUMENT_CHECKED)?.toList()

            // The list counts as embedded when either an exhibitor id or a meeting id is supplied.
            // In that mode the top buttons and search are turned off below.
            val embedded = exhibitorIdOptional != null || meetingIdOptional != null

            // The checked ids are copied into a new ArrayList so that updateChecked can change
            // them; no notification person is set here.
            return BuyersListViewModel(embedded, exhibitorIdOptional, null, meetingIdOptional, isHost, array?.let { ArrayList(it) }, initialQuery).apply {
                enableTopButtons = !embedded
                enableSearch = !embedded
            }.also {
                // The initial query is removed after the model is built, so a later call for the
                // same fragment does not apply it again; the other arguments are kept.
                fragment.arguments?.remove("query")
            }
        }
    }

    /**
     * Buyers come from the repository with the excluded ids left out; without a repository the
     * result is a flow that emits nothing.
     */
    override suspend fun getItemsListFlow(config: Config?, excludedList: List<Long>): Flow<List<Account>> {
        return repository?.buyers(config, excludedList) ?: flow { }
    }

}
