/*
 * Supplies the participant (account) list screen with its data, filter sections, filter matching,
 * sorting and text search on top of the shared filterable-list view model. The account source is
 * picked from the constructor arguments: meeting host or guest, exhibitor, or all accounts.
 * prepareFiltersList builds the filter sections in the order set by the app's participant filter
 * configuration, and applyFilterModel later matches each selected filter against the wrapped
 * accounts by its groupType. The nested factory reads the fragment arguments once, builds the view
 * model, and removes the one-time arguments from the bundle.
 */
package com.teldelor.demo.participant.list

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
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterConfigType
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterItemType
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterType
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.demo.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * View model for a list of Account items; embedded is true when the list is shown for an exhibitor
 * or a meeting, and checked is a caller-supplied selection list that is changed in place.
 */
class PersonsListViewModel(
    embedded: Boolean,
    private val exhibitor: Long?,
    personFromNotificationId: Long?,
    private val meetingParam: Long?,
    private val meetingHostParam: Boolean?,
    private val checked: ArrayList<Long>?,
    preFiltersList: List<QueryFilter>?,
    var deepLinkQR: DeepLinkTarget?
) :
    FilterableViewModel<Account>(
        PersonsListFragment::class.java.canonicalName ?: "PersonsListFragment",
        embedded,
        preFiltersList
    ) {

    /**
     * No tag filter type is given for this list; business areas are matched as interest
     * categories.
     */
    override val filterTypeTag: FilterType? = null
    override val filterTypeBusinessArea: FilterType.InterestCategory = FilterType.InterestCategory

    override val analyticObjectType = AnalyticObjectType.Account
    /**
     * Written only through the private mutable holder and exposed read-only through
     * getPersonAccount.
     */
    private val _personAccount = MutableLiveData<SingleEventInfo<Account>>()
    private val personAccount: LiveData<SingleEventInfo<Account>> = _personAccount

    /**
     * Picks one repository query. A meeting id takes priority over an exhibitor id, and with
     * neither set all accounts are queried.
     */
    override suspend fun getItemsListFlow(
        config: Config?,
        excludedList: List<Long>
    ): Flow<List<Account>> {
        val flow = if (meetingParam != null) {
            // Only an explicit true selects the host query; false or null both fall through to the
            // guest query.
            if (meetingHostParam == true) {
                repository?.accountsByMeetingHost(meetingParam, config, excludedList)
            } else {
                repository?.accountsByMeetingGuest(meetingParam, config, excludedList)
            }
        } else {
            exhibitor?.let { repository?.accountsByExhibitor(it, config, excludedList) }
                ?: repository?.accounts(config, excludedList)
        }

        // When repository is null the result is an empty flow that completes without emitting, so
        // callers always receive a non-null Flow.
        return flow ?: flow {  }
    }

    /**
     * Builds the filter sections in the configured order. groupIndex gives each configured entry
     * its own groupId, so that items can be matched to their section.
     */
    override suspend fun prepareFiltersList(items: List<Account>): List<FilterModel> {
        val result = mutableListOf<FilterModel>()
        var groupIndex = 0
        val companyNames = hashSetOf<String>()

        // The hash set keeps each visitor category once, even when many accounts share it.
        val categories = hashSetOf<VisitorCategoryEntity>()

        // One pass over the loaded accounts collects their visitor categories and their trimmed,
        // non-blank company names.
        items.forEach {
            it.visitorCategory?.let { c -> categories.add(c) }
            it.account.companyname?.trim()?.let { n -> if (n.isNotEmpty()) companyNames.add(n) }
        }

        val filterOrder = AppDelegate.instance.commonSettings.filterOrderConfig.participantsList

        filterOrder.forEach { type ->
            when (type) {
                // Countries come from the repository rather than from the loaded accounts. They
                // are sorted by name, and each item's order is its index in that sorted list.
                FilterConfigType.Country -> {
                    // The repository is read on the IO context; a null repository or result turns
                    // into an empty list, and then no country section is added.
                    val countries = withContext(contextIO) { repository?.getCountries() } ?: emptyList()
                    if (countries.isNotEmpty()) {
                        result.add(
                            FilterModel(
                                groupType = FilterType.Country,
                                items = countries.sortedBy { it.name }.mapIndexed { i, it ->
                                    FilterModel(
                                        id = it.id,
                                        title = it.name,
                                        fieldName = "country",
                                        groupType = FilterType.Country,
                                        itemType = FilterItemType.Checkable,
                                        groupId = groupIndex,
                                        order = i
                                    )
                                },
                                itemType = FilterItemType.SectionTitle,
                                titleRes = R.string.by_countries,
                                groupId = groupIndex
                            )
                        )
                    }
                }
                FilterConfigType.InterestCategory -> {
                    // Without configured product groups a single category tree is shown. Otherwise
                    // one section is built for each product group, below a shared group header.
                    val productGroups = AppDelegate.instance.config?.filters?.productGroups
                    if (productGroups.isNullOrEmpty()) {
                        val categoriesFilter = withContext(contextIO) {
                            repository?.getCategories()?.let { CategoryTree.prepareTree(it) }
                        }
                        if (!categoriesFilter.isNullOrEmpty()) {
                            result.add(
                                FilterModel(
                                    groupType = FilterType.InterestCategory,
                                    items = CategoryTree.prepareCategories(categoriesFilter, 0, FilterType.InterestCategory, groupIndex),
                                    itemType = FilterItemType.SectionTitle,
                                    titleRes = R.string.by_interest_category,
                                    groupId = groupIndex
                                )
                            )
                        }
                    } else {
                        val groupFilters = mutableListOf<FilterModel>()
                        // Product groups are handled alphabetically, and the categories are loaded
                        // separately for each group id. Groups without categories add nothing.
                        AppDelegate.instance.config?.filters?.productGroups?.sortedBy { it.name }?.forEach { filter ->
                            val categoriesFilter = withContext(contextIO) { repository?.getCategories(filter.id) }
                            if (!categoriesFilter.isNullOrEmpty()) {
                                val catsTree = CategoryTree.prepareTree(categoriesFilter)
                                val prepared = CategoryTree.prepareCategories(catsTree, 0, FilterType.InterestCategory, groupIndex, filter.id)
                                // a single root is skipped and its children are shown one level up
                                val subItems = if (prepared.size == 1) {
                                    // For example, one root with three children gives those three
                                    // children, moved up one level, as the group's items.
                                    CategoryTree.decrementLevel(prepared.first().items)
                                } else {
                                    prepared
                                }
                                // A null sub-item list, as decrementLevel may return, skips the
                                // group.
                                subItems?.let {
                                    groupFilters.add(
                                        FilterModel(
                                            title = filter.name,
                                            groupType = FilterType.InterestCategory,
                                            items = it,
                                            itemType = FilterItemType.SectionTitle,
                                            groupId = groupIndex,
                                            productGroupId = filter.id
                                        )
                                    )
                                }
                            }
                        }
                        // The header carries no items or groupId of its own and is only added when
                        // at least one product group produced a section.
                        if (groupFilters.isNotEmpty()) {
                            result.add(
                                FilterModel(
                                    itemType = FilterItemType.GroupHeader,
                                    titleRes = R.string.by_interest_category
                                )
                            )
                            result.addAll(groupFilters)
                        }
                    }
                }
                FilterConfigType.ActivityCategory -> {
                    // Same construction as the interest branch, but tagged with the activity type,
                    // so that selections are matched against the accounts' own categories.
                    val productGroups = AppDelegate.instance.config?.filters?.productGroups
                    if (productGroups.isNullOrEmpty()) {
                        val categoriesFilter = withContext(contextIO) {
                            repository?.getCategories()?.let { CategoryTree.prepareTree(it) }
                        }
                        if (!categoriesFilter.isNullOrEmpty()) {
                            result.add(
                                FilterModel(
                                    groupType = FilterType.ActivityCategory,
                                    items = CategoryTree.prepareCategories(categoriesFilter, 0, FilterType.ActivityCategory, groupIndex),
                                    itemType = FilterItemType.SectionTitle,
                                    titleRes = R.string.by_activity_category,
                                    groupId = groupIndex
                                )
                            )
                        }
                    } else {
                        val groupFilters = mutableListOf<FilterModel>()
                        AppDelegate.instance.config?.filters?.productGroups?.sortedBy { it.name }?.forEach { filter ->
                            val categoriesFilter = withContext(contextIO) { repository?.getCategories(filter.id) }
                            if (!categoriesFilter.isNullOrEmpty()) {
                                val catsTree = CategoryTree.prepareTree(categoriesFilter)
                                val prepared = CategoryTree.prepareCategories(catsTree, 0, FilterType.ActivityCategory, groupIndex, filter.id)
                                // a single root is skipped and its children are shown one level up
                                val subItems = if (prepared.size == 1) {
                                    CategoryTree.decrementLevel(prepared.first().items)
                                } else {
                                    prepared
                                }
                                subItems?.let {
                                    groupFilters.add(
                                        FilterModel(
                                            title = filter.name,
                                            groupType = FilterType.ActivityCategory,
                                            items = it,
                                            itemType = FilterItemType.SectionTitle,
                                            groupId = groupIndex,
                                            productGroupId = filter.id
                                        )
                                    )
                                }
                            }
                        }
                        if (groupFilters.isNotEmpty()) {
                            result.add(
                                FilterModel(
                                    itemType = FilterItemType.GroupHeader,
                                    titleRes = R.string.by_activity_category
                                )
                            )
                            result.addAll(groupFilters)
                        }
                    }
                }
                FilterConfigType.ProfileField -> {
                    // Field filters are built from the loaded accounts and the configured
                    // profile-field filters, and may span several groups.
                    val filters = AppDelegate.instance.config?.profileFieldsFilters
                    if (filters != null) {
                        val fieldFilters =
                            Config.countryAccountFilterConverter(items, filters)
                        result.addAll(fieldFilters)
                        // groupIndex jumps to the last groupId the converter used, so later
                        // sections do not reuse those ids. For example, a start value of 2 with a
                        // last field groupId of 5 becomes 6 here and 7 after the loop step.
                        groupIndex = fieldFilters.lastOrNull()?.groupId ?: groupIndex
                    }
                    groupIndex += 1
                }
                FilterConfigType.ParticipantCategories -> {
                    // Built from the visitor categories collected above, so only categories that
                    // occur on loaded accounts are offered, sorted by title.
                    if (categories.isNotEmpty()) {
                        result.add(
                            FilterModel(
                                groupType = FilterType.Category,
                                items = categories.sortedBy { it.title }.mapIndexed { i, it ->
                                    FilterModel(
                                        id = it.id,
                                        title = it.title,
                                        groupType = FilterType.Category,
                                        itemType = FilterItemType.Checkable,
                                        groupId = groupIndex,
                                        order = i
                                    )
                                },
                                itemType = FilterItemType.SectionTitle,
                                titleRes = R.string.by_person_categories,
                                groupId = groupIndex
                            )
                        )
                    }
                }
                else -> {}
            }
            // Runs for every configured entry, even one that added nothing, so groupIds can have
            // gaps.
            groupIndex += 1
        }

        return result
    }

    /**
     * Returns the accounts that match one selected filter item, or null for group types this list
     * does not handle.
     */
    override fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<Account>>): List<FilterItemWrapper<Account>>? =
        when (filterModel.groupType) {
            // Interest filters match any entry in the account's interest categories; a null
            // category list never matches.
            FilterType.InterestCategory -> list.filter { item -> item.item.categoriesInterest?.any { it.id == filterModel.id } ?: false }
            FilterType.ActivityCategory -> list.filter { item -> item.item.categoriesOwn?.any { it.id == filterModel.id } ?: false }
            // Country and person-category filters compare the filter id with the account's field
            // directly.
            FilterType.Country -> list.filter { item -> item.item.account.countryId == filterModel.id }
            FilterType.Category -> list.filter { item -> item.item.account.category == filterModel.id }
            is FilterType.Field -> filterModel.fieldName?.let { fieldName ->
                val field = Account.fieldForName(fieldName)
                // A known Account field is compared with the filter's title. Any other name is
                // looked up among the custom fields and compared with the filter's value.
                if (field != null) {
                    list.filter { item -> item.item.getFieldValue(field) == filterModel.title }
                } else {
                    list.filter { item -> item.item.customFields?.any { field -> fieldName == field.name && field.value == filterModel.value } ?: false }
                }
            } ?: list
            else -> null
        }

    /**
     * Sorts by company name, then category, then id; Kotlin's compareBy puts null values first.
     */
    override fun sortingSelectorAscending() =
        compareBy<FilterItemWrapper<Account>> { it.item.account.companyname }.thenBy { it.item.account.category }.thenBy { it.item.account.id }

    /**
     * The exact reverse of the ascending order, ties broken by id the same way.
     */
    override fun sortingSelectorDescending() =
        compareByDescending<FilterItemWrapper<Account>> { it.item.account.companyname }.thenByDescending { it.item.account.category }.thenByDescending { it.item.account.id }

    /**
     * Matches the base fields first. itemParameter records where the match was found: 0 for a base
     * field or no match, 1 for a custom field only.
     */
    override fun searchText(model: FilterItemWrapper<Account>, text: String): Boolean {
        return if (model.item.searchBaseFields(text)) {
            model.itemParameter = 0
            true
        } else {
            val found = model.item.searchCustomFields(text)
            model.itemParameter = if (found) 1 else 0
            found
        }
    }

    /**
     * Replaces the contents of the same list instance that getChecked returns, so holders of that
     * list see the change; a null list ignores the call.
     */
    fun updateChecked(list: List<Long>) {
        checked?.clear()
        checked?.addAll(list)
    }

    fun getChecked(): ArrayList<Long>? = checked

    fun getPersonAccount(): LiveData<SingleEventInfo<Account>> = personAccount

    init {
        viewModelScope.launch {
            personFromNotificationId?.let {
            }
        }
    }

    /**
     * Recommended visitors come straight from the repository, so the result is null when there is
     * no repository.
     */
    override suspend fun getRecommendationsListFlow(
        config: Config?,
        excludedList: List<Long>
    ): Flow<List<Account>>? {
        return repository?.recommendVisitors(config, excludedList)
    }

    /**
     * Builds the view model from the fragment's argument bundle.
     */
    class ViewModelFactory(fragment: PersonsListFragment) :
        ListViewModelFactory<Account, PersonsListViewModel>(fragment) {

        override fun listViewModel(fragment: FilterableListFragment<Account>): PersonsListViewModel {
            val preselectedQueryFilters =
                fragment.arguments?.getParcelableArrayList<QueryFilter>("query")

            // The notification is confirmed as read only when both a person id and a notification
            // id were passed.
            val preselectedPerson =
                fragment.arguments?.getLongOptional(PersonsListFragment.ARG_PERSON)
                    ?.also {
                        fragment.arguments?.getIntOptional(PersonsListFragment.ARG_NOTIFICATION_ID)
                            ?.let { nId ->
                                SynchroManager.confirmNotificationReaded(
                                    nId,
                                    AppDelegate.instance.event?.id,
                                    AppDelegate.instance.userId
                                )
                            }
                    }
            val ex = fragment.arguments?.getLongOptional(PersonsListFragment.TAG_ARGUMENT_EXHIBITOR)
            val mt = fragment.arguments?.getLongOptional(PersonsListFragment.TAG_ARGUMENT_MEETING)
            // Bundle.getBoolean gives false when the key is missing, so a meeting without the host
            // flag is treated as the guest case.
            val mth = fragment.arguments?.getBoolean(PersonsListFragment.TAG_ARGUMENT_MEETING_ISHOST)
            // The array is copied into a new ArrayList, so updateChecked never writes back into
            // the bundle.
            val checked =
                fragment.arguments?.getLongArray(PersonsListFragment.TAG_ARGUMENT_CHECKED)?.toMutableList()

            val deepLink =
                fragment.arguments?.getParcelable<DeepLinkTarget>(PersonsListFragment.TAG_SHOW_PERSON_DEEPLINK)

            // Any exhibitor or meeting context makes the list embedded, which turns off its top
            // buttons and search.
            val embedded = ex != null || mt != null

            return PersonsListViewModel(
                embedded,
                ex,
                preselectedPerson,
                mt,
                mth,
                checked?.let { ArrayList<Long>(it) },
                preselectedQueryFilters,
                deepLink
            ).apply {
                enableTopButtons = !embedded
                enableSearch = !embedded
                // The one-time arguments are removed after reading, so the notification
                // confirmation and the preselections are not applied again; the exhibitor and
                // meeting arguments are kept.
                fragment.arguments?.run {
                    // The bare "query" key has to match the key the preselected query filters were
                    // read from above.
                    remove("query")
                    remove(PersonsListFragment.ARG_PERSON)
                    remove(PersonsListFragment.ARG_NOTIFICATION_ID)
                    remove(PersonsListFragment.TAG_SHOW_PERSON_DEEPLINK)
                }
            }
        }
    }

    companion object {
        private val staticFilteredFields = arrayListOf(
            "country",
            "companyname"
        )

        private val TAG = PersonsListViewModel::class.java.simpleName
    }
}
