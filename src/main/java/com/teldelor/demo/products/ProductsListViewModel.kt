/*
 * Backs a product list: it picks a repository flow of products from its constructor arguments,
 * builds filter sections from the loaded items, and narrows a wrapped list by one filter model at
 * a time. On creation it looks up a requested product profile and then a deep-link target, and
 * reports each result through one-shot LiveData events. Toggling a checkbox replaces the matching
 * wrapper in sourceItems and mirrors the product id into checkedProducts, and that set is read
 * again whenever the exhibitor flow emits. The nested factory builds the view model from fragment
 * arguments and removes the profile and deep-link arguments once it has read them.
 */
package com.teldelor.demo.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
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
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.getLongOptional
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * checkedProducts is a shared mutable set of checked product ids: check() writes to it and the
 * exhibitor flow reads it. When it is null, checkbox state is kept only on the wrappers.
 */
class ProductsListViewModel(
    embedded: Boolean,
    var brand: Long?,
    val exhibitor: Long?,
    val isFavorite: Boolean,
    var fromProduct: Long?,
    val checkedProducts: HashSet<Long>?, // products-checkbox
    showProfileInfo: ShowProfileInfo?,
    preFiltersList: List<QueryFilter>?,
    deepLinkParameter: DeepLinkTarget?
) : FilterableViewModel<ProductDbModel>(ProductsListFragment::class.java.canonicalName ?: "ProductsListFragment", embedded, preFiltersList) {
    override val analyticObjectType = AnalyticObjectType.Product

    override val filterTypeTag: FilterModel.FilterType? = null
    /**
     * This is held in a mutable property so the init block can clear it once the deep link has
     * been handled.
     */
    private var deepLinkParameter: DeepLinkTarget? = deepLinkParameter

    /**
     * The source is chosen in a fixed order: favorites first, then brand, then exhibitor, then all
     * products. For example, isFavorite = true with brand = 5 still lists favorites. With no
     * repository, an empty flow is returned that completes without emitting.
     */
    override suspend fun getItemsListFlow(config: Config?, excludedList: List<Long>): Flow<List<ProductDbModel>> = (if (isFavorite) {
        repository?.productsFavorite(config, excludedList)
    } else if (brand != null) {
        // brand is a var, so the compiler can't smart-cast it after the null check above.
        repository?.productsByBrand(brand!!, config, excludedList)
    } else if (exhibitor != null) {
        // On each emission, every wrapper's isChecked is set from checkedProducts, so earlier
        // toggles survive a reload. When the set is null, the flags are left as the repository
        // produced them.
        repository?.productsByExhibitor(exhibitor, config, excludedList)?.map { list ->
            checkedProducts?.let { checked ->
                list.forEach { wrapper ->
                    wrapper.isChecked = checked.any { it == wrapper.product.id }
                }
            }
            // The same list instance is returned, with its wrappers changed in place.
            list
        }
    } else {
        repository?.products(config, excludedList)
    })
        ?: flow { }

    /**
     * Both events are wrapped in SingleEventInfo so an observer acts on each value once. The
     * profile event pairs the product with the deep-link target to pass on, or null.
     */
    private val _productNotFound = MutableLiveData<SingleEventInfo<Boolean>>()
    val productNotFound: LiveData<SingleEventInfo<Boolean>> = _productNotFound
    private val _showProductProfile = MutableLiveData<SingleEventInfo<Pair<ProductDbModel, DeepLinkTarget?>>>()
    val showProductProfile: LiveData<SingleEventInfo<Pair<ProductDbModel, DeepLinkTarget?>>> = _showProductProfile
    override val filterTypeBusinessArea = FilterModel.FilterType.ProductCategory

    /**
     * This runs once per view model instance. Lookups run on contextIO, and LiveData values are
     * set after returning to the viewModelScope context.
     */
    init {
        viewModelScope.launch {
            // A product found by id or by slug is shown with no deep-link target; no match posts
            // productNotFound. This branch doesn't return, so the deep-link handling below runs as
            // well.
            showProfileInfo?.let { info ->
                withContext(contextIO) {
                    when (info) {
                        is ShowProfileInfo.ById -> repository?.productById(info.id)
                        is ShowProfileInfo.ByName -> repository?.productBySlug(info.name)
                    }
                }?.let {
                    _showProductProfile.value = SingleEventInfo(Pair(it, null))
                } ?: run {
                    _productNotFound.value = SingleEventInfo(true)
                }
            }

            // Without a deep link, initialization ends here.
            val deepLink = this@ProductsListViewModel.deepLinkParameter ?: return@launch
            withContext(contextIO) { repository?.productById(deepLink.id) }?.let {
                // The target is passed on only when it has a parentId. For example, parentId =
                // null gives Pair(product, null), while parentId = 7 gives Pair(product,
                // deepLink). Either way it is cleared afterwards, so it is handled once.
                if (deepLink.parentId == null) {
                    this@ProductsListViewModel.deepLinkParameter = null
                }
                _showProductProfile.value = SingleEventInfo(Pair(it, this@ProductsListViewModel.deepLinkParameter))
                this@ProductsListViewModel.deepLinkParameter = null

                // Only a signed-in user with a person record gets the automatic favorite.
                val user = AppDelegate.instance.user
                if (user?.person != null) {
                    // products of the user's own exhibitor are not added to favorites
                    if (it.exhibitor?.exhibitor?.account?.let { id -> id == user.accountId } != true) {
                        // The favorite is set only when the product's exhibitor has an account.
                        if (it.exhibitor?.account != null) {
                            it.changeFavorite(true, AppDelegate.instance.updateRepository)
                        }
                    }
                }
            } ?: run {
                _productNotFound.value = SingleEventInfo(true)
            }
        }
    }

    //region checkbox
    fun check(model: ProductDbModel) {
        viewModelScope.launch {
            // Wrappers are never changed in place here. A copied item with the flag inverted goes
            // into a new wrapper, the old wrapper is removed, and the new one is added at the end
            // of a fresh list assigned to sourceItems. The lock covers both this swap and the
            // update to checkedProducts.
            sourceItems.firstOrNull { it.item == model }?.let { oldWrapper ->
                synchronized(this@ProductsListViewModel) {
                    // The new flag is the opposite of the model's current flag, so calling this
                    // twice with the current item restores the original state.
                    oldWrapper.item.copy().apply { isChecked = !model.isChecked }.let { newItem ->
                        sourceItems = sourceItems.toMutableList().also {
                            it.remove(oldWrapper)
                            it.add(oldWrapper.copy(item = newItem))
                        }
                        if (newItem.isChecked) {
                            checkedProducts?.add(newItem.product.id)
                        } else {
                            checkedProducts?.remove(newItem.product.id)
                        }
                    }
                }
                // prepareData runs outside the lock and rebuilds the displayed data from the
                // updated sourceItems.
                prepareData()
            }
        }
    }
    //endregion

    override suspend fun getRecommendationsListFlow(config: Config?, excludedList: List<Long>) = repository?.recommendProducts(config, excludedList)

    //region searching and filtration methods
    override suspend fun prepareFiltersList(items: List<ProductDbModel>): List<FilterModel> = withContext(contextDefault) {
        // Halls, exhibitor categories and tags are collected into sets from the given items, so
        // each one gives at most one filter entry. Countries and product categories come from the
        // repository.
        val list = ArrayList<FilterModel>()
        val halls = HashSet<HallEntity>()
        val categories = HashSet<ExhibitorCategoryEntity>()
        val tags = HashSet<TagEntity>()
        items.forEach { p ->
            p.stands?.forEach {
                // A hall counts only when a stand has a sector that has a hall.
                it.sector?.hall?.let { halls.add(it) }
            }
            p.exhibitor?.let { ex ->
                ex.category?.let {
                    categories.add(it)
                }
                ex.tags.forEach {
                    tags.add(it)
                }
            }
        }

        // groupId goes up once per configured type at the end of the loop, even when that type
        // adds no section. For example, with the order [ExhibitorCategory, Tag] and no categories,
        // the tag section gets groupId 1.
        var groupId = 0
        // The settings order decides which sections appear and in what order; types with no branch
        // here still use up a groupId.
        val sortingOrder = AppDelegate.instance.commonSettings.filterOrderConfig.productsList
        sortingOrder.forEach { type ->
            when (type) {
                FilterModel.FilterConfigType.ExhibitorCategory -> {
                    if (categories.isNotEmpty()) {
                        // Entries are sorted by name, and order holds the position after sorting.
                        val sorted = categories.sortedBy { it.name }
                                .mapIndexed { index, category -> FilterModel(
                                    id = category.id,
                                    title = category.name,
                                    groupType = FilterModel.FilterType.ExhibitorCategory,
                                    itemType = FilterModel.FilterItemType.Checkable,
                                    groupId = groupId,
                                    order = index) }
                        list.add(FilterModel(groupType = FilterModel.FilterType.ExhibitorCategory, itemType = FilterModel.FilterItemType.SectionTitle, titleRes = R.string.by_exhibitor_category, items = sorted, groupId = groupId))
                    }
                }
                FilterModel.FilterConfigType.ProductCategory -> {
                    //region product category filters
                    val productGroups = AppDelegate.instance.config?.filters?.productGroups
                    // When no product groups are configured, all product categories go into one
                    // section titled from a string resource.
                    if (productGroups.isNullOrEmpty()) {
                        withContext(contextIO) { repository?.productCategories(false, null) }?.takeIf { it.isNotEmpty() }?.let {
                            CategoryTree.prepareTree(it).let {
                                CategoryTree.prepareCategories(it, groupType = FilterModel.FilterType.ProductCategory, groupId = groupId)
                            }.let {
                                var res: List<FilterModel>? = it
                                // When the tree has a single root, its children are raised one
                                // level so the section doesn't open with that lone root. A null
                                // result from decrementLevel adds no section.
                                if (it.size == 1) {
                                    res = CategoryTree.decrementLevel(it.first().items)
                                }
                                if (res != null) {
                                    list.add(FilterModel(groupType = FilterModel.FilterType.ProductCategory, itemType = FilterModel.FilterItemType.SectionTitle, titleRes = R.string.by_product_category, items = res, groupId = groupId))
                                }
                            }
                        }
                    } else {
                        // Each configured group, sorted by its order, gets its own section titled
                        // with the group name. These sections share one groupId and are told apart
                        // by productGroupId.
                        AppDelegate.instance.config?.filters?.productGroups?.sortedBy { it.order }?.forEach { group ->
                            withContext(contextIO) { repository?.productCategories(false, group.categories) }?.let {
                                CategoryTree.prepareTree(it).let {
                                    CategoryTree.prepareCategories(it, groupType = FilterModel.FilterType.ProductCategory, groupId = groupId, productGroupId = group.id)
                                }.let {
                                    var res: List<FilterModel>? = it
                                    if (it.size == 1) {
                                        res = CategoryTree.decrementLevel(it.first().items)
                                    }
                                    if (res != null) {
                                        list.add(FilterModel(groupType = FilterModel.FilterType.ProductCategory, itemType = FilterModel.FilterItemType.SectionTitle, title = group.name, items = res, groupId = groupId, productGroupId = group.id))
                                    }
                                }
                            }
                        }
                    }
                    //endregion
                }
                FilterModel.FilterConfigType.ProfileField -> {
                    //region product profile fields filters
                    val config = AppDelegate.instance.config
                    val profileFields = config?.profileProductFieldsFilters
                    // groupId follows the last generated model, then is raised here and again at
                    // the end of the loop, so the next type never reuses a field section's id.
                    groupId = if (profileFields != null) {
                        // Filter models are built from the item values of the configured profile
                        // fields. For example, when the last model has groupId 4, this type ends
                        // at 5 and the loop then moves to 6.
                        val filtersModels = Config.countryProductsFilterConverter(items, profileFields)
                        list.addAll(filtersModels)
                        filtersModels.lastOrNull()?.groupId ?: groupId
                    } else groupId
                    groupId += 1
                    //endregion
                }
                FilterModel.FilterConfigType.Tag -> {
                    //region exhibitor tags
                    if (tags.isNotEmpty()) {
                        // Tags are sorted by title and carry their image into the checkable entry.
                        val sorted = tags.sortedBy { it.title }
                                .mapIndexed { index, tag -> FilterModel(
                                        id = tag.id,
                                        title = tag.title,
                                        groupType = FilterModel.FilterType.ExhibitorTag,
                                        itemType = FilterModel.FilterItemType.Checkable,
                                        groupId = groupId,
                                        image = tag.image,
                                        order = index) }
                        list.add(FilterModel(groupType = FilterModel.FilterType.ExhibitorTag, itemType = FilterModel.FilterItemType.SectionTitle, titleRes = R.string.by_exhibitor_tags, items = sorted, groupId = groupId))
                    }
                    //endregion
                }
                FilterModel.FilterConfigType.Country -> {
                    //region countries
                    val exhibitorCountries = withContext(contextIO) { repository?.exhibitorCountries() } ?: emptyList()
                    if (exhibitorCountries.isNotEmpty()) {
                        val sorted = exhibitorCountries.sortedBy { it.name }
                                .mapIndexed { index, country -> FilterModel(
                                    id = country.id,
                                    title = country.name,
                                    groupType = FilterModel.FilterType.Country,
                                    itemType = FilterModel.FilterItemType.Checkable,
                                    groupId = groupId,
                                    order = index) }
                        list.add(FilterModel(groupType = FilterModel.FilterType.Country, itemType = FilterModel.FilterItemType.SectionTitle, titleRes = R.string.by_countries, items = sorted, groupId = groupId))
                    }
                    //endregion
                }
                FilterModel.FilterConfigType.Hall -> {
                    //region halls
                    if (halls.isNotEmpty()) {
                        // Halls without a title are left out of the entries before sorting.
                        val sorted = halls.filter { it.title != null }.sortedBy { it.title }
                                .mapIndexed { index, hall -> FilterModel(
                                    id = hall.id,
                                    title = hall.title,
                                    groupType = FilterModel.FilterType.Hall,
                                    itemType = FilterModel.FilterItemType.Checkable,
                                    groupId = groupId,
                                    order = index) }
                        list.add(FilterModel(groupType = FilterModel.FilterType.Hall, itemType = FilterModel.FilterItemType.SectionTitle, titleRes = R.string.by_halls, items = sorted, groupId = groupId))
                    }
                    //endregion
                }
                else -> {
                }
            }
            // This is the single shared increment that keeps group ids in line with positions in
            // sortingOrder.
            groupId++
        }

        list
    }

    /**
     * The method returns the wrappers that match one filter model, or null for group types it
     * doesn't handle.
     */
    override fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<ProductDbModel>>): List<FilterItemWrapper<ProductDbModel>>? = list.run {
        when (filterModel.groupType) {
            FilterModel.FilterType.ProductCategory -> {
                filter { wrapper -> wrapper.item.categories?.any { it.id == filterModel.id } ?: false }
            }
            is FilterModel.FilterType.Field -> {
                // With no field name, the list comes back unfiltered.
                val name = filterModel.fieldName ?: return list
                val field = ProductDbModel.fieldForName(name)
                // Unknown names are matched against custom fields by both name and value. Known
                // fields compare their stored value with the filter's title.
                if (field == null) {
                    filter { wrapper -> wrapper.item.customFields?.any { name == it.name && it.value == filterModel.value } ?: false }
                } else {
                    filter { wrapper -> wrapper.item.getFieldValue(field) == filterModel.title }
                }
            }
            FilterModel.FilterType.ExhibitorTag -> {
                filter { wrapper -> wrapper.item.exhibitor?.tags?.any { tag -> tag.id == filterModel.id } ?: false }
            }
            FilterModel.FilterType.Country -> {
                // The check compares the nested exhibitor's countryId with the filter id.
                filter { wrapper -> wrapper.item.exhibitor?.exhibitor?.countryId == filterModel.id }
            }
            FilterModel.FilterType.Hall -> {
                // A product matches when any of its stands lies in the hall.
                filter { wrapper -> wrapper.item.stands?.any { stand -> stand.sector?.hall?.id == filterModel.id } ?: false }
            }
            FilterModel.FilterType.ExhibitorCategory -> {
                filter { wrapper -> wrapper.item.exhibitor?.category?.id == filterModel.id }
            }
            else -> null
        }
    }

    override fun searchText(model: FilterItemWrapper<ProductDbModel>, text: String) = model.item.searchBaseFields(text)
    /**
     * Titles are lowercased with the default locale. compareBy orders null titles first, so the
     * descending comparator puts them last.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<ProductDbModel>> = compareBy { it.item.product.title?.lowercase(Locale.getDefault()) }
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<ProductDbModel>> = compareByDescending { it.item.product.title?.lowercase(Locale.getDefault()) }
    //endregion

    class ViewModelFactory(fragment: ProductsListFragment) : ListViewModelFactory<ProductDbModel, ProductsListViewModel>(fragment) {
        override fun listViewModel(fragment: FilterableListFragment<ProductDbModel>): ProductsListViewModel {
            // Prefilters are read from the "query" argument.
            val preFiltersList = fragment.arguments?.getParcelableArrayList<QueryFilter>("query")
            val exhibitor = fragment.arguments?.getLongOptional(ProductsListFragment.TAG_ARGUMENT_EXHIBITOR)
            val brand = fragment.arguments?.getLongOptional(ProductsListFragment.TAG_ARGUMENT_BRAND)
            val fromProduct = fragment.arguments?.getLongOptional(ProductsListFragment.TAG_ARGUMENT_FROM_PRODUCT)
            val isFavorite = fragment.arguments?.getBoolean(ProductsListFragment.TAG_ARGUMENT_FAVORITE, false)
            val embedded = fragment.arguments?.getBoolean(ProductsListFragment.TAG_ARGUMENT_EMBEDDED, false) ?: false
            // When the array is absent, checkedProducts is null and checkbox toggles are kept only
            // on the wrappers.
            val checkableProductCard = fragment.arguments?.getLongArray(ProductsListFragment.Arg_Selected_Products)?.toList()
            val shoProfileByName = fragment.arguments?.getString(ProductsListFragment.TAG_SHOW_PRODUCT_PROFILE_NAME)
            // A profile name takes precedence over a profile id when both are present.
            val showProfileInfo = if (shoProfileByName != null) ShowProfileInfo.ByName(shoProfileByName) else fragment.arguments?.getLongOptional(ProductsListFragment.TAG_SHOW_PRODUCT_PROFILE_ID)?.let {
                ShowProfileInfo.ById(it)
            }
            val deepLinkParameter = fragment.arguments?.getParcelable<DeepLinkTarget>(ProductsListFragment.TAG_SHOW_CONTENT)
            // Embedded lists hide the top buttons and search.
            return ProductsListViewModel(embedded, brand, exhibitor, isFavorite ?: false, fromProduct, checkableProductCard?.let { HashSet(it) }, showProfileInfo, preFiltersList, deepLinkParameter).apply {
                enableTopButtons = !embedded
                enableSearch = !embedded
                // The profile and deep link arguments are cleared after reading. A later factory call for the same fragment
                // gets none of these values, so the profile or deep link is not shown again.
                fragment.arguments?.remove(ProductsListFragment.TAG_SHOW_PRODUCT_PROFILE_NAME)
                fragment.arguments?.remove(ProductsListFragment.TAG_SHOW_PRODUCT_PROFILE_ID)
                fragment.arguments?.remove(ProductsListFragment.TAG_SHOW_CONTENT)
            }
        }
    }

    companion object {
        private const val TAG = "ProductsListViewModel"
    }
}
