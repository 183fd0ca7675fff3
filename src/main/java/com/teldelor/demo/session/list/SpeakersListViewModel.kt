/*
 * Builds the speaker list, either every speaker or only the speakers of one session, and supplies
 * the filter sections, filter matching, text search and sort order that the base class works with.
 * prepareFiltersList walks the configured filter order and appends one section per entry, giving
 * each section a group id from a running counter. The session type, tag and track entries also
 * store maps from entity to speaker ids, and applyFilterModel reads those maps later, so those
 * options can only match after prepareFiltersList has run. The nested factory reads the fragment
 * arguments, removes the ones meant to be used once, and builds the view model. Profile slugs
 * passed in are resolved once in init and published through LiveData.
 */
package com.teldelor.demo.session.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.entity.helpers.CountryHelper
import com.teldelor.demo.tools.db.entity.helpers.SessionType
import com.teldelor.demo.tools.db.entity.helpers.SpeakerSessionTag
import com.teldelor.demo.tools.db.entity.helpers.SpeakerSessionTrack
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * fromSession, when set, limits the list to that session's speakers and makes the factory mark the
 * list as embedded. The two profile slugs are read only once, in init.
 */
class SpeakersListViewModel (
    fragmentName: String,
    embedded: Boolean,
    val fromSession: Long?,
    val fromSpeaker: Long?,
    showSpeakerProfile: String?,
    showModeratorProfile: String?,
    filters: List<QueryFilter>?,
) : FilterableViewModel<Account>(fragmentName, embedded, filters) {
    companion object {
        private val TAG = SpeakersListViewModel::class.java.simpleName

        private val staticFilteredFields = arrayListOf(
            "country",
            "companyname",
        )
    }

    /**
     * Maps each session type to the ids of the speakers who have a session of that type. It stays
     * null until prepareFiltersList handles a SessionType entry, and it is empty when the
     * repository returned no rows. applyFilterModel returns null for a SessionType option while
     * the map is null or lacks that type.
     */
    private var sessionTypeSource: Map<SessionTypeEntity, List<Long>>? = null
    /**
     * Same idea keyed by track. An empty repository result leaves this map null rather than empty,
     * and applyFilterModel treats both cases alike.
     */
    private var sessionTrackSource: Map<SessionCategoryEntity, List<Long>>? = null
    /**
     * Same idea keyed by session tag. It is filled in prepareFiltersList and read in
     * applyFilterModel.
     */
    private var sessionTagSource: Map<TagSessionEntity, List<Long>>? = null

    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Speaker

    /**
     * Read-only view of _speakerShowProfile. It is set at most once, from init, and only when the
     * speaker slug resolves to an account.
     */
    val speakerShowProfile get() = _speakerShowProfile as LiveData<SingleEventInfo<Account>>
    internal val _speakerShowProfile = MutableLiveData<SingleEventInfo<Account>>()
    /**
     * Read-only view of _moderatorShowProfile. It is set at most once, from init, and only when
     * the moderator slug resolves to an account.
     */
    val moderatorShowProfile get() = _moderatorShowProfile as LiveData<SingleEventInfo<Account>>
    internal val _moderatorShowProfile = MutableLiveData<SingleEventInfo<Account>>()

    init {
        // Opens the requested speaker or moderator profile, if any was passed in
        viewModelScope.launch {
            // The links name the profile by its slug. The speaker lookup finishes before the
            // moderator lookup starts, since both run one after the other in the same coroutine,
            // and the LiveData values are set back on the main dispatcher of viewModelScope.
            showSpeakerProfile?.let { slug ->
                withContext(contextIO) { repository?.accountBySlug(slug) }?.let {
                    _speakerShowProfile.value = SingleEventInfo(it)
                }
            }
            showModeratorProfile?.let { slug ->
                withContext(contextIO) { repository?.accountBySlug(slug) }?.let {
                    _moderatorShowProfile.value = SingleEventInfo(it)
                }
            }
        }
    }

    /**
     * Picks the source by fromSession: either that session's speakers or all speakers, and both
     * calls get the config and the excluded ids. When repository is null the elvis falls back to a
     * flow that emits one empty list, so collectors still receive a value.
     */
    override suspend fun getItemsListFlow(
        config: Config?,
        excludedList: List<Long>
    ): Flow<List<Account>> =
        if (fromSession != null)  {
            repository?.speakersBySession(fromSession, config, excludedList)
        } else {
            repository?.allSpeakers(config, excludedList)
        } ?: flow { emit(emptyList()) }

    /**
     * Unlike the item flow, this has no empty fallback. It returns null whenever repository is
     * null.
     */
    override suspend fun getRecommendationsListFlow(
        config: Config?,
        excludedList: List<Long>
    ): Flow<List<Account>>? = repository?.recommendSpeakers(config, excludedList)

    /**
     * Sections are built in the order given by filterOrderConfig.speakersList. countFilters is the
     * group id for the next section; it starts at 1 and rises by one after every entry, even an
     * entry that added nothing. The ProfileField, ActivityCategory and InterestCategory entries
     * first set it to the last id they used. Example: the order Country, ActivityCategory with two
     * loaded product groups, SessionType gives Country id 1, activity groups 3 and 4, and
     * SessionType id 5.
     */
    override suspend fun prepareFiltersList(items: List<Account>): List<FilterModel> {
        val result: ArrayList<FilterModel> = arrayListOf()

        var countFilters = 1
        AppDelegate.instance.commonSettings.filterOrderConfig.speakersList.forEach {
            when (it) {
                // Country and Category options come only from the given items, so they list values
                // that occur among the loaded speakers. The session entries below query the
                // repository instead.
                FilterModel.FilterConfigType.Country -> createCountryFilters(items, result, countFilters)
                FilterModel.FilterConfigType.Category -> createCategoryFilters(items, result, countFilters)
                FilterModel.FilterConfigType.SessionType -> {
                    // The repository call runs on contextIO. A null result, such as when there is
                    // no repository, skips the whole entry.
                    val sessionTypes: List<SessionType>? = withContext(contextIO) {
                        repository?.speakerSessionTypes()
                    }
                    if (sessionTypes != null) {
                        // The map is reset to empty before it is filled. A non-null but empty
                        // result therefore clears any earlier map and adds no section.
                        sessionTypeSource = emptyMap()
                        if (sessionTypes.isNotEmpty()) {
                            val sessionTypeMap = HashMap<SessionTypeEntity, MutableList<Long>>()
                            // Groups speaker ids by type, with one id added per returned row.
                            // Repeated rows give repeated ids, which the later membership check
                            // tolerates.
                            sessionTypes.forEach { type ->
                                sessionTypeMap.getOrPut(type.sessionType) { arrayListOf() }.add(type.speaker)
                            }
                            sessionTypeSource = sessionTypeMap
                            // Options are sorted by title, and each option's order is its index in
                            // that sorted list. The section and all its options share the same
                            // group id.
                            result.add(
                                FilterModel(
                                    groupType = FilterModel.FilterType.SessionType,
                                    itemType = FilterModel.FilterItemType.SectionTitle,
                                    items = sessionTypeMap.keys.sortedBy { type -> type.title }.mapIndexed { index, item ->
                                        FilterModel(
                                            id = item.id,
                                            title = item.title,
                                            groupType = FilterModel.FilterType.SessionType,
                                            itemType = FilterModel.FilterItemType.Checkable,
                                            order = index,
                                            groupId = countFilters
                                        )
                                    },
                                    groupId = countFilters,
                                    titleRes = R.string.by_session_types
                                )
                            )
                        }
                    }
                }
                FilterModel.FilterConfigType.SessionTag -> {
                    // Same steps as the session type entry, keyed by tag and feeding
                    // sessionTagSource.
                    val sessionTags: List<SpeakerSessionTag>? = withContext(contextIO) {
                        repository?.speakerSessionTags()
                    }
                    if (sessionTags != null) {
                        sessionTagSource = emptyMap()
                        if (sessionTags.isNotEmpty()) {
                            val sessionTagMap = HashMap<TagSessionEntity, MutableList<Long>>()
                            sessionTags.forEach { tag ->
                                sessionTagMap.getOrPut(tag.tag) { arrayListOf() }.add(tag.speaker)
                            }
                            sessionTagSource = sessionTagMap
                            result.add(
                                FilterModel(
                                    groupType = FilterModel.FilterType.SessionTag,
                                    itemType = FilterModel.FilterItemType.SectionTitle,
                                    items = sessionTagMap.keys.sortedBy { tag -> tag.title }.mapIndexed { index, item ->
                                        FilterModel(
                                            id = item.id,
                                            title = item.title,
                                            groupType = FilterModel.FilterType.SessionTag,
                                            itemType = FilterModel.FilterItemType.Checkable,
                                            order = index,
                                            groupId = countFilters
                                        )
                                    },
                                    groupId = countFilters,
                                    titleRes = R.string.by_session_tag
                                )
                            )
                        }
                    }
                }
                FilterModel.FilterConfigType.SessionTrack -> {
                    val sessionTracks: List<SpeakerSessionTrack>? = withContext(contextIO) {
                        repository?.speakerSessionTracks()
                    }
                    if (sessionTracks != null) {
                        // Here the map is reset to null instead of empty before it is filled. A
                        // lookup on null or empty gives the same null result in applyFilterModel.
                        sessionTrackSource = null
                        if (sessionTracks.isNotEmpty()) {
                            val map = HashMap<SessionCategoryEntity, MutableList<Long>>()
                            sessionTracks.forEach { track ->
                                map.getOrPut(track.track) { arrayListOf() }.add(track.speaker)
                            }
                            sessionTrackSource = map
                            result.add(
                                FilterModel(
                                    groupType = FilterModel.FilterType.SessionTrack,
                                    itemType = FilterModel.FilterItemType.SectionTitle,
                                    items = map.keys.sortedBy { track -> track.title }.mapIndexed { index, item ->
                                        FilterModel(
                                            id = item.id,
                                            title = item.title,
                                            groupType = FilterModel.FilterType.SessionTrack,
                                            itemType = FilterModel.FilterItemType.Checkable,
                                            order = index,
                                            groupId = countFilters
                                        )
                                    },
                                    groupId = countFilters,
                                    titleRes = R.string.by_track
                                )
                            )
                        }
                    }
                }
                // The config converter returns finished filter models built from the items. The
                // groupId of the last model becomes the counter. Example: with countFilters 3 and
                // a last groupId of 5, this sets it to 6, and the loop then makes it 7. With no
                // config filters or no fields, it just rises by one here and once more below.
                FilterModel.FilterConfigType.ProfileField -> {
                    val appConfigFilters = AppDelegate.instance.config?.profileFieldsFilters
                    val newGroupId = appConfigFilters?.let {
                        val fields = Config.countryAccountFilterConverter(items, appConfigFilters)
                        result.addAll(fields)
                        fields.lastOrNull()?.groupId
                    }
                    countFilters = (newGroupId ?: countFilters) + 1
                }
                // The helper returns the last group id it used, or the id it was given when it
                // added nothing. The loop increment then moves past it.
                FilterModel.FilterConfigType.ActivityCategory -> {
                    countFilters = createActivityCategoryFilters(result, countFilters)
                }
                FilterModel.FilterConfigType.InterestCategory -> {
                    countFilters = createInterestCategoryFilters(result, countFilters)
                }
                else -> { }
            }

            // This runs after every entry, so no two sections share a group id, although ids may
            // skip numbers.
            countFilters++
        }

        return result
    }

    /**
     * Group filters by country of items list
     * */
    private suspend fun createCountryFilters(
        items: List<Account>,
        result: ArrayList<FilterModel>,
        currentGroupOrder: Int
    ) {
        // Collects the country helpers of the given speakers on contextIO. Repeats are dropped by
        // the helper's own equality.
        val countries: List<CountryHelper> = withContext(contextIO) {
            items.mapNotNull { it.countryHelper }.distinct()
        }
        // Without any country no section is added. The caller still advances the group id.
        if (countries.isEmpty()) return
        // order counts options as they are mapped after sorting by name: 0, 1, 2 and so on. Only
        // the country options carry fieldName "country".
        var order = 0
        result.add(
            FilterModel(
                groupType = FilterModel.FilterType.Country,
                itemType = FilterModel.FilterItemType.SectionTitle,
                items = countries.sortedBy { it.name }.map { item ->
                    FilterModel(
                        id = item.id,
                        title = item.name,
                        groupType = FilterModel.FilterType.Country,
                        fieldName = "country",
                        itemType = FilterModel.FilterItemType.Checkable,
                        order = order++,
                        groupId = currentGroupOrder
                    )
                },
                groupId = currentGroupOrder,
                titleRes = R.string.by_countries
            )
        )
    }

    /**
     * Group filters by categories of items list
     * */
    private fun createCategoryFilters(
        items: List<Account>,
        result: ArrayList<FilterModel>,
        currentGroupOrder: Int
    ) {
        // The set drops repeated categories by the category's equality, so a category shared by
        // several speakers shows once.
        val set = items.mapNotNull { it.visitorCategory }.toSet()
        if (set.isEmpty()) return
        result.add(
            FilterModel(
                groupType = FilterModel.FilterType.Category,
                itemType = FilterModel.FilterItemType.SectionTitle,
                items = set.sortedBy { it.title }.mapIndexed { index, item ->
                    FilterModel(
                        id = item.id,
                        title = item.title,
                        groupType = FilterModel.FilterType.Category,
                        itemType = FilterModel.FilterItemType.Checkable,
                        order = index,
                        groupId = currentGroupOrder
                    )
                },
                groupId = currentGroupOrder,
                titleRes = R.string.by_person_categories
            )
        )
    }

    /**
     * Base fields are tried before custom fields. itemParameter records the result: 0 for a
     * base-field match or no match, 1 when only a custom field matched.
     */
    override fun searchText(model: FilterItemWrapper<Account>, text: String): Boolean {
        val speaker = model.item
        val bool = speaker.searchBaseFields(text)
        if (bool) {
            model.itemParameter = 0
            return true
        }

        val fields = speaker.searchCustomFields(text)
        model.itemParameter = if (fields) 1 else 0
        return fields
    }

    /**
     * Builds the view model from the fragment's arguments. Values it reads once are removed from
     * the arguments afterwards.
     */
    class ViewModelFactory(fragmentSource: SpeakersListFragment) :
        ListViewModelFactory<Account, SpeakersListViewModel>(fragmentSource) {
        override fun listViewModel(fragment: FilterableListFragment<Account>): SpeakersListViewModel {
            // The query filters are read and then removed at once, so a later factory call on the
            // same fragment gets no filters.
            val filtersList = fragment.arguments?.getParcelableArrayList<QueryFilter>("query")
            fragment.arguments?.remove("query")
            // fromSpeaker and fromSession are only read and stay in the arguments, so every later
            // call sees the same session.
            val fromSpeaker = fragment.arguments?.getLongOptional(SpeakersListFragment.KEY_FROM_SPEAKER)
            val fromSession = fragment.arguments?.getLongOptional(SpeakersListFragment.KEY_SESSION)
            val showSpeakerProfile = fragment.arguments?.getString(SpeakersListFragment.TAG_SHOW_PROFILE_SPEAKER)
            val showModeratorProfile = fragment.arguments?.getString(SpeakersListFragment.TAG_SHOW_PROFILE_MODERATOR)
            // A session view counts as embedded, which turns off search and the top buttons below.
            val embedded = fromSession != null
            val viewModel = SpeakersListViewModel(
                fragment::class.java.canonicalName ?: "SpeakersListFragment",
                embedded,
                fromSession,
                fromSpeaker,
                showSpeakerProfile,
                showModeratorProfile,
                filtersList
            )

            viewModel.enableSearch = !embedded
            viewModel.enableTopButtons = !embedded
            // Removes the profile arguments after they are read, so a later factory call for
            // the same fragment has no profile to open, while the session stays.
            fragment.arguments?.remove(SpeakersListFragment.TAG_SHOW_PROFILE_SPEAKER)
            fragment.arguments?.remove(SpeakersListFragment.TAG_SHOW_PROFILE_MODERATOR)
            return viewModel
        }
    }

    /**
     * Keeps the items that match one chosen option. Null means this class has no rule for the
     * option's group type, or, for the session groups, that the stored map has no entry for the
     * option.
     */
    override fun applyFilterModel(
        filterModel: FilterModel,
        list: List<FilterItemWrapper<Account>>
    ): List<FilterItemWrapper<Account>>? {
        return when (filterModel.groupType) {
            FilterModel.FilterType.ActivityCategory -> {
                list.filter { item ->
                    val speaker = item.item
                    // == true turns a null category list into no match. The same holds for
                    // interest categories below.
                    return@filter speaker.categoriesOwn?.any { it.id == filterModel.id } == true
                }
            }
            FilterModel.FilterType.InterestCategory -> {
                list.filter { item ->
                    val speaker = item.item
                    return@filter speaker.categoriesInterest?.any { it.id == filterModel.id } == true
                }
            }
            FilterModel.FilterType.Country -> {
                list.filter {
                    // Compares the account's country id with the option id, which
                    // createCountryFilters took from the country helper.
                    it.item.account.countryId == filterModel.id
                }
            }
            FilterModel.FilterType.Category -> {
                list.filter {
                    it.item.visitorCategory?.id == filterModel.id
                }
            }
            FilterModel.FilterType.SessionTrack -> {
                // The map is keyed by entity, so the entity is found by id first. Its speaker ids
                // are then matched against each item's id.
                val track = sessionTrackSource?.keys?.firstOrNull { it.id == filterModel.id }
                val speakerIds = sessionTrackSource?.get(track ?: return null) ?: return null
                list.filter { item ->
                    item.item.id in speakerIds
                }
            }
            FilterModel.FilterType.SessionType -> {
                // Same lookup as the track branch, using the session type map.
                val type = sessionTypeSource?.keys?.firstOrNull { it.id == filterModel.id }
                val speakerIds = sessionTypeSource?.get(type ?: return null) ?: return null
                list.filter { item ->
                    item.item.id in speakerIds
                }
            }
            is FilterModel.FilterType.SessionTag -> {
                // Same lookup as the track branch, using the session tag map.
                val tag = sessionTagSource?.keys?.firstOrNull { it.id == filterModel.id }
                val speakerIds = sessionTagSource?.get(tag ?: return null) ?: return null
                list.filter { item ->
                    item.item.id in speakerIds
                }
            }
            is FilterModel.FilterType.Field -> {
                // A field option without a field name returns the list unfiltered, so it matches
                // every item.
                val name = filterModel.fieldName ?: return list

                // A name that Account does not resolve is treated as a custom field and matched on
                // both name and value. A known field compares its value with the option's title
                // instead.
                val field = Account.fieldForName(name)
                if (field == null) {
                    // custom field
                    return list.filter { item ->
                        val speaker = item.item
                        speaker.customFields?.any { f -> name == f.name && f.value == filterModel.value } == true
                    }
                }

                // Known field: keeps the speakers whose value for the field equals the option's
                // title.
                list.filter { item ->
                    val speaker = item.item
                    speaker.getFieldValue(field) == filterModel.title
                }
            }
            else -> null
        }
    }

    /**
     * These two overrides name the concrete group types this list uses for the business area and
     * tag roles.
     */
    override val filterTypeBusinessArea: FilterModel.FilterType.InterestCategory
        get() = FilterModel.FilterType.InterestCategory

    override val filterTypeTag: FilterModel.FilterType.SessionTag
        get() = FilterModel.FilterType.SessionTag

    /**
     * With product groups configured, each group, taken in name order, gets its own section, and
     * all of them go under one header. Otherwise a single section covers all interest categories.
     * The id rises for each group whose repository call returned non-null, even an empty list.
     * Example: given 4 and groups B and A that both load, A gets 5, B gets 6, and 6 is returned.
     */
    private suspend fun createInterestCategoryFilters(
        result: ArrayList<FilterModel>,
        currentGroupOrder: Int
    ): Int {
        var newGroupOrder = currentGroupOrder
        // Load business area categories
        val productGroups = AppDelegate.instance.config?.filters?.productGroups
        if (!productGroups.isNullOrEmpty()) {
            // categories by product group
            val groupedCategories = arrayListOf<FilterModel>()
            productGroups.sortedBy { it.name }.forEach { group ->
                withContext(contextIO) {
                    repository?.personInterestCategories(group.categories)
                }?.let { categories ->
                    newGroupOrder += 1
                    if (categories.isNotEmpty()) {
                        val tree = CategoryTree.prepareTree(categories)
                        val filtered = CategoryTree.prepareCategories(
                            tree,
                            groupType = FilterModel.FilterType.InterestCategory,
                            groupId = newGroupOrder
                        )
                        // When the tree yields one top entry, that entry's children, passed
                        // through decrementLevel, become the section items. With several entries
                        // the tree is used as it is.
                        val subItems = if (filtered.size == 1) {
                            CategoryTree.decrementLevel(filtered[0].items)
                        } else {
                            filtered
                        }
                        // A null subItems means no section for this group, but the id it took
                        // stays used.
                        if (subItems != null) {
                            groupedCategories += FilterModel(
                                itemType = FilterModel.FilterItemType.SectionTitle,
                                groupType = FilterModel.FilterType.InterestCategory,
                                items = subItems,
                                title = group.name,
                                groupId = newGroupOrder
                            )
                        }
                    }
                }
            }
            // The header is added only when at least one group produced a section, and it goes
            // before all of them.
            if (groupedCategories.isNotEmpty()) {
                result += FilterModel(
                    itemType = FilterModel.FilterItemType.GroupHeader,
                    titleRes = R.string.by_interest_category
                )
                result.addAll(groupedCategories)
            }
        } else {
            // categories without product groups
            withContext(contextIO) {
                // Passing null asks for categories without a product group. The id rises only when
                // the result is non-null.
                repository?.personInterestCategories(null)
            }?.let {
                newGroupOrder += 1
                if (it.isNotEmpty()) {
                    val tree = CategoryTree.prepareTree(it)
                    val filtered = CategoryTree.prepareCategories(
                        tree,
                        groupType = FilterModel.FilterType.InterestCategory,
                        groupId = newGroupOrder
                    )
                    // Same single-top-entry handling as in the grouped case. The section here uses
                    // the fixed interest title instead of a group name.
                    val subItems = if (filtered.size == 1) {
                        CategoryTree.decrementLevel(filtered[0].items)
                    } else {
                        filtered
                    }
                    if (subItems != null) {
                        result += FilterModel(
                            itemType = FilterModel.FilterItemType.SectionTitle,
                            groupType = FilterModel.FilterType.InterestCategory,
                            items = subItems,
                            titleRes = R.string.by_interest_category,
                            groupId = newGroupOrder
                        )
                    }
                }
            }
        }
        return newGroupOrder
    }

    /**
     * Mirrors createInterestCategoryFilters for activity categories, with the same id counting.
     * The one difference is that the product group id is also passed to prepareCategories and
     * stored on each group's section.
     */
    private suspend fun createActivityCategoryFilters(
        result: ArrayList<FilterModel>,
        currentGroupOrder: Int
    ): Int {
        var newGroupOrder = currentGroupOrder
        // Load activity categories
        val productGroups = AppDelegate.instance.config?.filters?.productGroups
        if (!productGroups.isNullOrEmpty()) {
            // categories by product group
            val groupedCategories = arrayListOf<FilterModel>()
            productGroups.sortedBy { it.name }.forEach { group ->
                withContext(contextIO) {
                    repository?.personActivityCategories(group.categories)
                }?.let { categories ->
                    newGroupOrder += 1
                    if (categories.isNotEmpty()) {
                        val tree = CategoryTree.prepareTree(categories)
                        val filtered = CategoryTree.prepareCategories(
                            tree,
                            groupType = FilterModel.FilterType.ActivityCategory,
                            groupId = newGroupOrder,
                            productGroupId = group.id
                        )
                        val subItems = if (filtered.size == 1) {
                            CategoryTree.decrementLevel(filtered[0].items)
                        } else {
                            filtered
                        }
                        if (subItems != null) {
                            groupedCategories += FilterModel(
                                itemType = FilterModel.FilterItemType.SectionTitle,
                                groupType = FilterModel.FilterType.ActivityCategory,
                                items = subItems,
                                title = group.name,
                                groupId = newGroupOrder,
                                productGroupId = group.id
                            )
                        }
                    }
                }
            }
            // The header is added only when some group produced a section, and it is placed above
            // them.
            if (groupedCategories.isNotEmpty()) {
                result += FilterModel(
                    itemType = FilterModel.FilterItemType.GroupHeader,
                    titleRes = R.string.by_activity_category
                )
                result.addAll(groupedCategories)
            }
        } else {
            // categories without product groups
            withContext(contextIO) {
                // Passing null asks for categories without a product group. An empty result takes
                // an id but adds no section.
                repository?.personActivityCategories(null)
            }?.let {
                newGroupOrder += 1
                if (it.isNotEmpty()) {
                    val tree = CategoryTree.prepareTree(it)
                    val filtered = CategoryTree.prepareCategories(
                        tree,
                        groupType = FilterModel.FilterType.ActivityCategory,
                        groupId = newGroupOrder
                    )
                    val subItems = if (filtered.size == 1) {
                        CategoryTree.decrementLevel(filtered[0].items)
                    } else {
                        filtered
                    }
                    if (subItems != null) {
                        result += FilterModel(
                            itemType = FilterModel.FilterItemType.SectionTitle,
                            groupType = FilterModel.FilterType.ActivityCategory,
                            items = subItems,
                            titleRes = R.string.by_activity_category,
                            groupId = newGroupOrder
                        )
                    }
                }
            }
        }
        return newGroupOrder
    }

    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<Account>> {
        // Speakers with the same name are ordered by id, so ties always end in the same order.
        return compareBy<FilterItemWrapper<Account>> {
            it.item.title
        }.thenBy {
            it.item.id
        }
    }

    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<Account>> {
        // Both keys are reversed, so ties come out in exactly the opposite order to the
        // ascending sort.
        return compareByDescending<FilterItemWrapper<Account>> {
            it.item.title
        }.thenByDescending {
            it.item.id
        }
    }
}
