/*
 * Supplies the exhibitor list screen on top of FilterableViewModel: it picks the account flow (all
 * exhibitors or one brand's), the recommendations flow, the filter sections, the per-section
 * matching and the sort orders that the base class works with. Filter sections are built from the
 * loaded accounts plus repository and app configuration data, in the order set by the app's
 * exhibitor filter order config. Each section and its items share a group id taken from a running
 * counter. Construction requests the notification account and passes the profile to open to
 * showExhibitorAndDeepLink. The nested factory builds the model from fragment arguments and then
 * removes the arguments that should act only once.
 */
package com.teldelor.demo.exhibitor.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.main.ShowProfileInfo
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.entity.helpers.ExhibitorCategoryHelper
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.demo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When brand is set, the list shows only that brand's exhibitors. embedded is passed to the base
 * class, and the factory below sets it exactly when a brand id is given.
 */
class ExhibitorsListViewModel(
    embedded: Boolean,
    val brand: Long?,
    val fromExhibitor: Long?,
    notificationAccount: Long?,
    showExhibitorInfo: ShowProfileInfo?,
    filters: List<QueryFilter>?,
    internal var deepLinkQR: DeepLinkTarget?,
) : FilterableViewModel<Account>(ExhibitorsListFragment::class.java.canonicalName ?: "ExhibitorsListFragment", embedded, filters) {

    companion object {
        private val TAG = ExhibitorsListViewModel::class.java.simpleName

        private val staticFilteredFields = arrayListOf("country", "companyname")
    }

    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Exhibitor

    /**
     * Product categories act as the base class's business-area filter type, and exhibitor tags as
     * its tag filter type.
     */
    override val filterTypeBusinessArea = FilterModel.FilterType.ProductCategory
    override val filterTypeTag = FilterModel.FilterType.ExhibitorTag

    /**
     * Holds the account named by a notification argument, wrapped in SingleEventInfo. It is set at
     * most once per model, from init.
     */
    private val _notificationPerson = MutableLiveData<SingleEventInfo<Account>>()
    val personFromNotification: LiveData<SingleEventInfo<Account>> = _notificationPerson

    /**
     * Internal, so code outside this class in the module can post an account to show, together
     * with an optional deep-link target.
     */
    internal val _showExhibitor = MutableLiveData<SingleEventInfo<Pair<Account, DeepLinkTarget?>>>()
    val showExhibitor: LiveData<SingleEventInfo<Pair<Account, DeepLinkTarget?>>> = _showExhibitor

    /**
     * The lookup runs on Dispatchers.IO, and the LiveData is set back on viewModelScope's main
     * dispatcher. If the repository is null or returns no account, nothing is posted and observers
     * see no event.
     */
    private fun requestNotificationPerson(account: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository?.getAccount(account)
            }?.let {
                _notificationPerson.value = SingleEventInfo(it)
            }
        }
    }

    /**
     * Both requests start when the model is created, so they run once per model instance. Because
     * the factory strips these arguments, a model built later for the same fragment does not
     * repeat them.
     */
    init {
        if (notificationAccount != null) {
            requestNotificationPerson(notificationAccount)
        }
        viewModelScope.launch {
            showExhibitorAndDeepLink(showExhibitorInfo)
        }
    }

    /**
     * The elvis applies to the whole if/else. If the repository is null, collectors get a flow
     * that emits a single empty list instead of no flow.
     */
    override suspend fun getItemsListFlow(config: Config?, excludedList: List<Long>): Flow<List<Account>> {
        return if (brand != null) {
            repository?.exhibitorsByBrand(brand, config, excludedList)
        } else {
            repository?.exhibitors(config, excludedList)
        } ?: flow { emit(emptyList()) }
    }

    /**
     * Returns null when there is no repository.
     */
    override suspend fun getRecommendationsListFlow(config: Config?, excludedList: List<Long>): Flow<List<Account>>? =
        repository?.recommendExhibitors(config, excludedList)

    /**
     * Builds the filter sections in two passes. First it gathers distinct halls, exhibitor
     * categories and tags from the loaded accounts. Then it emits one section per configured type.
     * groupId goes up only when a section is added, except for ProfileField. For example, with the
     * order Country, Hall, Tag and no countries in the repository, Hall gets 0 and Tag gets 1.
     */
    override suspend fun prepareFiltersList(items: List<Account>): List<FilterModel> {
        val filtersList = ArrayList<FilterModel>()
        var groupId = 0

        // HashSets remove duplicates, so a hall shared by many stands appears once, provided the
        // entities compare equal.
        val hallsSet = HashSet<HallEntity>()
        val categoryExhibitorSet = HashSet<ExhibitorCategoryEntity>()
        val tagsSet = HashSet<TagEntity>()
        // Accounts without stands or without an exhibitor add nothing. Hall, category and tag
        // sections therefore list only values that occur in the current items.
        items.forEach { item ->
            item.stands?.forEach { stand ->
                stand.hall?.let { hall ->
                    hallsSet.add(hall)
                }
            }
            item.exhibitor?.also { exhibitor ->
                exhibitor.category?.let {
                    categoryExhibitorSet.add(it)
                }
                tagsSet.addAll(exhibitor.tags)
            }
        }

        // The configured order sets the section order. Types not handled below fall into else and
        // produce no section, and a type listed twice produces two sections.
        AppDelegate.instance.commonSettings.filterOrderConfig.exhibitorsList.forEach { filterType ->
            when (filterType) {
                FilterModel.FilterConfigType.Country -> {
                    // Countries come from the repository, not from the items, so a country may
                    // appear even when no listed exhibitor has it. A null repository yields an
                    // empty list and no section.
                    val countries = withContext(contextIO) { repository?.exhibitorCountries() } ?: emptyList()
                    if (countries.isNotEmpty()) {
                        // Children are sorted by name and get order 0, 1, 2… They also get the
                        // current groupId, which the post-increment below then assigns to the
                        // section too before advancing the counter.
                        val filters = countries.sortedBy { country -> country.name }
                            .mapIndexed { index, filterId ->
                                FilterModel(filterId.id, filterId.name, FilterModel.FilterType.Country, itemType = FilterModel.FilterItemType.Checkable, order = index, groupId = groupId)
                            }

                        filtersList.add(
                            FilterModel(
                                titleRes = R.string.by_countries,
                                groupType = FilterModel.FilterType.Country,
                                items = filters,
                                itemType = FilterModel.FilterItemType.SectionTitle,
                                groupId = groupId++
                            )
                        )
                    }
                }
                FilterModel.FilterConfigType.Hall -> {
                    if (hallsSet.isNotEmpty()) {
                        // Halls are sorted by id, not by title.
                        val filters = hallsSet.sortedBy { hall -> hall.id }
                            .mapIndexed { index, filterId ->
                                FilterModel(filterId.id, filterId.title, FilterModel.FilterType.Hall, itemType = FilterModel.FilterItemType.Checkable, order = index, groupId = groupId)
                            }

                        filtersList.add(
                            FilterModel(
                                titleRes = R.string.by_halls,
                                groupType = FilterModel.FilterType.Hall,
                                items = filters,
                                itemType = FilterModel.FilterItemType.SectionTitle,
                                groupId = groupId++
                            )
                        )
                    }
                }
                FilterModel.FilterConfigType.ProductCategory -> {
                    // With product groups configured, each group, sorted by group id, becomes its
                    // own section titled with the group name and limited to that group's
                    // categories. Otherwise a single section holds all product categories.
                    if (!AppDelegate.instance.config?.filters?.productGroups.isNullOrEmpty()) {
                        // one section per configured product group
                        AppDelegate.instance.config?.filters?.productGroups?.sortedBy { group -> group.id }?.forEach { groupName ->
                            val categories = withContext(contextIO) { repository?.productCategories(categories = groupName.categories) }
                            // If the category lookup returns null, this group adds no section and
                            // the counter is not advanced.
                            categories?.let {
                                // The fetched categories are turned into a tree and then into
                                // filter models, tagged with the current groupId and this product
                                // group's id.
                                val preparedFilters = CategoryTree.prepareCategories(
                                    CategoryTree.prepareTree(it),
                                    groupType = FilterModel.FilterType.ProductCategory,
                                    groupId = groupId,
                                    productGroupId = groupName.id
                                )
                                // The same single-root unwrapping as in the branch below. A group
                                // whose tree has one top-level node shows that node's children
                                // directly.
                                val treeFilters = if (preparedFilters.size == 1) {
                                    CategoryTree.decrementLevel(preparedFilters.first().items)
                                } else {
                                    preparedFilters
                                }
                                // A null result from decrementLevel leaves this group out without
                                // advancing the counter.
                                treeFilters?.let { filters ->
                                    filtersList.add(
                                        FilterModel(
                                            title = groupName.name,
                                            groupType = FilterModel.FilterType.ProductCategory,
                                            items = filters,
                                            itemType = FilterModel.FilterItemType.SectionTitle,
                                            groupId = groupId++,
                                            productGroupId = groupName.id
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // Null or empty categories produce no section.
                        val categories = withContext(contextIO) { repository?.productCategories() }
                        if (!categories.isNullOrEmpty()) {
                            val preparedFilters = CategoryTree.prepareCategories(
                                CategoryTree.prepareTree(categories),
                                groupType = FilterModel.FilterType.ProductCategory,
                                groupId = groupId
                            )
                            // a single root level is unwrapped to its children
                            val treeFilters = if (preparedFilters.size == 1) {
                                CategoryTree.decrementLevel(preparedFilters.first().items)
                            } else {
                                preparedFilters
                            }
                            treeFilters?.let { filters ->
                                filtersList.add(
                                    FilterModel(
                                        titleRes = R.string.by_product_category,
                                        groupType = FilterModel.FilterType.ProductCategory,
                                        items = filters,
                                        itemType = FilterModel.FilterItemType.SectionTitle,
                                        groupId = groupId++
                                    )
                                )
                            }
                        }
                    }
                }
                FilterModel.FilterConfigType.ExhibitorCategory -> {
                    if (categoryExhibitorSet.isNotEmpty()) {
                        // Only categories attached to loaded exhibitors appear, sorted by category
                        // id.
                        val filters = categoryExhibitorSet.sortedBy { category -> category.id }
                            .mapIndexed { index, filterId ->
                                FilterModel(filterId.id, filterId.name, FilterModel.FilterType.ExhibitorCategory, itemType = FilterModel.FilterItemType.Checkable, order = index, groupId = groupId)
                            }

                        filtersList.add(
                            FilterModel(
                                titleRes = R.string.by_exhibitor_category,
                                groupType = FilterModel.FilterType.ExhibitorCategory,
                                items = filters,
                                itemType = FilterModel.FilterItemType.SectionTitle,
                                groupId = groupId++
                            )
                        )
                    }
                }
                FilterModel.FilterConfigType.ProfileField -> {
                    AppDelegate.instance.config?.profileExhibitorFieldsFilters?.let { fields ->
                        val fieldsFilters = Config.countryAccountFilterConverter(items, fields)
                        filtersList.addAll(fieldsFilters)
                        fieldsFilters.lastOrNull()?.let {
                            // Profile field sections bring their own group ids. The counter moves
                            // on from the last returned section's id, so if the counter is 2 and
                            // that section has groupId 5, the next section gets 6. The counter is
                            // advanced even when no fields are configured, so group ids need not
                            // be contiguous.
                            groupId = it.groupId ?: groupId
                        }
                    }
                    groupId++
                }
                FilterModel.FilterConfigType.Tag -> {
                    if (tagsSet.isNotEmpty()) {
                        // Tag items also carry the tag's image, unlike the other checkable items.
                        val filters = tagsSet.sortedBy { tag -> tag.id }
                            .mapIndexed { index, filterId ->
                                FilterModel(filterId.id, filterId.title, FilterModel.FilterType.ExhibitorTag, itemType = FilterModel.FilterItemType.Checkable, order = index, groupId = groupId, image = filterId.image)
                            }
                        filtersList.add(
                            FilterModel(
                                titleRes = R.string.by_exhibitor_tags,
                                groupType = FilterModel.FilterType.ExhibitorTag,
                                items = filters,
                                itemType = FilterModel.FilterItemType.SectionTitle,
                                groupId = groupId++
                            )
                        )
                    }
                }
                FilterModel.FilterConfigType.IsNew -> {
                    val event = AppDelegate.instance.event
                    // The section appears only when an event exists and hideFilterIsNew is
                    // explicitly false. A null event or null flag hides it.
                    if (event?.hideFilterIsNew == false) {
                        // The two single-choice items use id 1 for new and id 0 for not new.
                        // applyFilterModel depends on exactly these ids.
                        filtersList.add(
                            FilterModel(
                                titleRes = R.string.by_exhibitor_is_new,
                                groupType = FilterModel.FilterType.IsNew,
                                items = listOf(
                                    FilterModel(id = 1, groupType = FilterModel.FilterType.IsNew, titleRes = R.string.exhibitor_is_new, groupId = groupId, order = 0, itemType = FilterModel.FilterItemType.SingleChoice),
                                    FilterModel(id = 0, groupType = FilterModel.FilterType.IsNew, titleRes = R.string.exhibitor_is_not_new, groupId = groupId, order = 1, itemType = FilterModel.FilterItemType.SingleChoice),
                                ),
                                itemType = FilterModel.FilterItemType.SectionTitle,
                                groupId = groupId++
                            )
                        )
                    }
                }
                else -> {
                }
            }
        }

        return filtersList
    }

    /**
     * New exhibitors come first: descending order on Boolean? gives true, then false, then null.
     * Ties are broken by ascending category position, where thenBy puts null positions first, and
     * then by exhibitor name.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<Account>> =
        compareByDescending<FilterItemWrapper<Account>> { it.item.exhibitor?.exhibitor?.isNew }
            .thenBy { it.item.exhibitor?.category?.position }
            .thenBy { it.item.exhibitor?.exhibitor?.name }

    /**
     * Only position and name are reversed. New exhibitors still come first, so "descending" never
     * moves new entries below old ones.
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<Account>> =
        compareByDescending<FilterItemWrapper<Account>> { it.item.exhibitor?.exhibitor?.isNew }
            .thenByDescending { it.item.exhibitor?.category?.position }
            .thenByDescending { it.item.exhibitor?.exhibitor?.name }

    /**
     * Orders exhibitor helpers by category position, with a null category or position sorting
     * before any number.
     */
    internal val sortExhibitorComparator = compareBy<ExhibitorCategoryHelper> { it.category?.position }

    override fun searchText(model: FilterItemWrapper<Account>, text: String): Boolean = model.item.searchBaseFields(text)

    /**
     * Returns the items that match one selected filter item, chosen by its group type. Items
     * missing the needed data, such as a null or empty list or no exhibitor, never match.
     * Unhandled types return null instead of a list.
     */
    override fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<Account>>): List<FilterItemWrapper<Account>>? = when (filterModel.groupType) {
        FilterModel.FilterType.ExhibitorCategory -> {
            list.filter {
                // The early return runs only when a category exists. Otherwise control falls
                // through to false.
                it.item.exhibitor?.category?.let { category ->
                    return@filter category.id == filterModel.id
                }
                return@filter false
            }
        }
        FilterModel.FilterType.Country -> {
            // An account without an exhibitor gives a null countryId. This matches only if
            // filterModel.id is also null.
            list.filter { it.item.exhibitor?.exhibitor?.countryId == filterModel.id }
        }
        FilterModel.FilterType.Hall -> {
            list.filter {
                // An item matches when any of its stands lies in the selected hall, so one
                // exhibitor can match several hall filters.
                it.item.stands?.let { stands ->
                    if (stands.isNotEmpty()) {
                        return@filter stands.any { wrapper -> wrapper.hall?.id == filterModel.id }
                    }
                }
                return@filter false
            }
        }
        FilterModel.FilterType.ProductCategory -> {
            list.filter {
                // Matching uses the account's own categories list, not the exhibitor's category
                // used by the ExhibitorCategory section.
                it.item.categories?.let { categories ->
                    if (categories.isNotEmpty()) {
                        return@filter categories.any { tree -> tree.id == filterModel.id }
                    }
                }
                return@filter false
            }
        }
        FilterModel.FilterType.ExhibitorTag -> {
            list.filter {
                it.item.exhibitor?.tags?.let { tags ->
                    if (tags.isNotEmpty()) {
                        return@filter tags.any { wrapper -> wrapper.id == filterModel.id }
                    }
                }
                return@filter false
            }
        }
        FilterModel.FilterType.IsNew -> {
            list.filter {
                it.item.exhibitor?.exhibitor?.isNew?.let { isNew ->
                    return@filter isNew && filterModel.id == 1L || !isNew && filterModel.id == 0L
                }
                return@filter false
            }
        }
        is FilterModel.FilterType.Field -> {
            // A filter without a field name leaves the list unchanged.
            filterModel.fieldName?.let {
                val field = Account.fieldForName(it)
                // If the name is not an Account field, an item matches when one of its custom
                // fields has that name and a value equal to filterModel.value.
                if (field == null) {
                    // not an account field: match against custom fields
                    list.filter { wrapper ->
                        wrapper.item.customFields?.let { customFields ->
                            if (customFields.isNotEmpty()) {
                                return@filter customFields.any { customFieldEntity ->
                                    it == customFieldEntity.name && customFieldEntity.value == filterModel.value
                                }
                            }
                        }
                        false
                    }
                } else {
                    // For Account fields, the item's value is compared with filterModel.title, not
                    // with filterModel.value.
                    list.filter { wrapper ->
                        wrapper.item.getFieldValue(field) == filterModel.title
                    }
                }
            } ?: list
        }
        else -> null
    }

    /**
     * Runs on contextDefault. It re-sorts the filtered list by exhibitor category position using a
     * stable sort, so items with equal positions keep their earlier order. Accounts with no
     * exhibitor go last through nullsLast, while exhibitors with a null position go first.
     */
    override suspend fun postFiltering(source: List<FilterItemWrapper<Account>>): List<FilterItemWrapper<Account>> = withContext(contextDefault) {
        source.sortedWith(compareBy<FilterItemWrapper<Account>, ExhibitorCategoryHelper?>(nullsLast(sortExhibitorComparator)) { it.item.exhibitor })
    }

    /**
     * Reads every constructor input from the fragment's arguments. A missing Bundle makes every
     * optional value null.
     */
    class ViewModelFactory(fragmentSource: ExhibitorsListFragment) : ListViewModelFactory<Account, ExhibitorsListViewModel>(fragmentSource) {
        override fun listViewModel(fragment: FilterableListFragment<Account>): ExhibitorsListViewModel {
            val filters = fragment.arguments?.getParcelableArrayList<QueryFilter>("query")
            val brandId = fragment.arguments?.getLongOptional(ExhibitorsListFragment.TAG_ARGUMENT_BRAND_ID)
            val fromExhibitor = fragment.arguments?.getLongOptional(ExhibitorsListFragment.TAG_ARGUMENT_EXHIBITOR_ID)
            val notificationAccount = fragment.arguments?.getLongOptional(ExhibitorsListFragment.ARG_NOTIFICATION_PERSON_ACCOUNT)
            // Embedded mode depends only on whether a brand id was passed. The same flag turns off
            // the top buttons and the search.
            val embedded = brandId != null
            val openExhibitorName = fragment.arguments?.getString(ExhibitorsListFragment.TAG_SHOW_EXHIBITOR_PROFILE_NAME)
            // A profile name takes precedence: the profile id is read only when no name is
            // present.
            val openExhibitor = if (openExhibitorName != null) {
                ShowProfileInfo.ByName(openExhibitorName)
            } else {
                fragment.arguments?.getLongOptional(ExhibitorsListFragment.TAG_SHOW_EXHIBITOR_PROFILE_ID)?.let { ShowProfileInfo.ById(it) }
            }
            val deepLinkOpenExhibitor = fragment.arguments?.getParcelable<DeepLinkTarget>(ExhibitorsListFragment.TAG_SHOW_EXHIBITOR_DEEPLINK)
            // fromExhibitor is read and stored but does not affect anything else in this class.
            val exhibitorsListViewModel = ExhibitorsListViewModel(embedded, brandId, fromExhibitor, notificationAccount, openExhibitor, filters, deepLinkOpenExhibitor)
            exhibitorsListViewModel.enableTopButtons = !embedded
            exhibitorsListViewModel.enableSearch = !embedded
            // The one-time arguments are removed, so a later call for the same fragment reads no
            // filters, no profile to open and no deep link, and the notification, profile and
            // deep-link actions run at most once; the brand and exhibitor arguments are kept.
            fragment.arguments?.run {
                remove("query")
                remove(ExhibitorsListFragment.ARG_NOTIFICATION_PERSON_ACCOUNT)
                remove(ExhibitorsListFragment.TAG_SHOW_EXHIBITOR_PROFILE_NAME)
                remove(ExhibitorsListFragment.TAG_SHOW_EXHIBITOR_PROFILE_ID)
                remove(ExhibitorsListFragment.TAG_SHOW_EXHIBITOR_DEEPLINK)
            }
            return exhibitorsListViewModel
        }
    }
}
