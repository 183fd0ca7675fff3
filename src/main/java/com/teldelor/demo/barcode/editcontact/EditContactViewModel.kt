/*
 * Holds the state of a contact screen that shows a person on their own or as a lead scan, and lets
 * the user edit and save the lead's star rating, new and contacted flags, category, note and
 * checked products. Each piece of screen state is a private MutableStateFlow exposed read-only,
 * and the init block connects app-wide flows and repository queries to collector functions that
 * fill them. The screen moves between the ScreenViewState values only through setInfoViewState,
 * which also emits a one-shot event. Edits stay in the flows until saveBadge copies them into the
 * scan and hands it to the scan store. checkedProducts is the shared set of chosen product ids
 * that updateProducts rebuilds the product lists from.
 */
package com.teldelor.demo.barcode.editcontact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.profile.customblock.CustomFieldContainer
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductCheckDbModel
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.max

/**
 * checkedProductsCache holds the product ids last loaded or saved, so that leaving edit mode can
 * restore them. leadExhibitorId decides whether the screen works with leads at all.
 */
class EditContactViewModel(
    account: Account,
    scanSource: ScanAccountDbModel?,
    private var checkedProductsCache: List<Long>?,
    private val leadExhibitorId: Long?,
    internal var firstRunFromScan: Boolean
) : ObservableViewModel(), EditContactHandler {
    companion object {
        private val TAG = EditContactViewModel::class.java.simpleName
    }

    /**
     * Finish is emitted to tell the screen to close; the other three values choose which layout is
     * shown.
     */
    enum class ScreenViewState {
        LeadEdit, LeadPreview, PersonOnlyPreview, Finish
    }

    /**
     * Holds one-shot snackbar requests; Favourite carries the person's title to show.
     */
    sealed class SnackBarInfo {
        data class Favourite(val title: String) : SnackBarInfo()
    }

    /**
     * The starting state is picked once from the constructor. With no exhibitor id or no scan
     * source, the screen is PersonOnlyPreview. A scan without a scanId opens in LeadEdit, and one
     * with a scanId opens in LeadPreview.
     */
    var infoViewState: ScreenViewState =
        if (leadExhibitorId == null || scanSource == null) {
            ScreenViewState.PersonOnlyPreview
        } else if (scanSource.scan?.scanId == null) {
            ScreenViewState.LeadEdit
        } else {
            ScreenViewState.LeadPreview
        }
        private set

    /**
     * Builds the view model from the activity intent. It keeps the activity only until the first
     * create call.
     */
    class ViewModelFactory(activitySource: EditContactActivity) : ViewModelProvider.Factory {
        private var activity: EditContactActivity? = activitySource

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val scanModel: ScanAccountDbModel? =
                activity?.intent?.getParcelableExtra(EditContactActivity.SCAN_OBJECT)
            // The account is taken from the scan model first and from the account extra second.
            // create throws if neither is present.
            val account = scanModel?.account ?: activity?.intent?.getParcelableExtra<Account>(
                EditContactActivity.argAccount
            ) ?: throw IllegalStateException("Missed account")
            val checkedProductsCache = scanModel?.products
            val leadId = activity?.intent?.getLongOptional(
                EditContactActivity.argLeadCaptureExhibitorId
            )
            val firstRunFromScan = activity?.intent?.getBooleanExtra(
                EditContactActivity.argFirstRunFromScan, false
            ) ?: false

            val model = EditContactViewModel(
                account,
                scanModel,
                checkedProductsCache,
                leadId,
                firstRunFromScan
            )
            // The activity is dropped after one use, so a second create call finds no intent and
            // throws "Missed account".
            activity = null

            if (!modelClass.isAssignableFrom(EditContactViewModel::class.java)) {
                throw IllegalArgumentException("ViewModel Not Found")
            } else {
                return model as T
            }
        }
    }

    /**
     * This is passed to updateProductsBody with each product rebuild. It is not read anywhere else
     * in this class.
     */
    internal var colorLastTime: Long = 0L
    /**
     * saveBadge sets this to true once a save starts, and nothing in this class resets it.
     */
    internal var disableChanges = false
    internal var productSource: List<ProductEntity>? = null
    /**
     * Counts saves still in progress. It is only changed through setProgressCounter, which keeps
     * it at zero or above.
     */
    internal var progressCounter = 0
        private set

    /**
     * Each state change is wrapped in a new SingleEventInfo so that a StateFlow emits it even when
     * the same state is set again.
     */
    private val _changeInfoViewState =
        MutableStateFlow(SingleEventInfo(infoViewState))
    val changeInfoViewState = _changeInfoViewState.asStateFlow()

    val barcode = scanSource?.scan?.barcode

    internal val _personNotFound = MutableStateFlow(SingleEventInfo(false))
    val personNotFound = _personNotFound.asStateFlow()

    internal val _person = MutableStateFlow(account)
    val person = _person
        .asStateFlow()

    internal val updateRepository: RepositoryUpdate? by lazy { AppDelegate.instance.updateRepository }
    /**
     * With no scan, a contact counts as new. Contacted defaults to false, hot to 0 and the note to
     * an empty string.
     */
    private val _clientIsNew = MutableStateFlow(scanSource?.scan?.statusNew ?: true)
    val clientIsNew = _clientIsNew
        .asStateFlow()

    private val _clientIsContacted = MutableStateFlow(scanSource?.scan?.contacted ?: false)
    val clientIsContacted = _clientIsContacted
        .asStateFlow()

    private val _hot = MutableStateFlow<Int>(scanSource?.scan?.hot ?: 0)
    val hot = _hot
        .asStateFlow()

    private val _notesLiveData = MutableStateFlow(scanSource?.scan?.note ?: "")
    val notesLiveData = _notesLiveData
        .asStateFlow()

    /**
     * A value of -1 means no category has been chosen.
     */
    private val _categoryIndex = MutableStateFlow(scanSource?.scan?.category ?: -1)
    val categoryIndex = _categoryIndex
        .asStateFlow()

    /**
     * An id of zero or below becomes null, so only scans that are already stored are looked up
     * through this channel.
     */
    internal val scanIdChannel = MutableStateFlow(scanSource?.id?.takeIf { it > 0 })
    internal val _scanModel = MutableStateFlow(scanSource)
    val scanModel = _scanModel
        .asStateFlow()

    internal val _enableMeetingAction = MutableStateFlow(false)
    val enableMeetingAction = _enableMeetingAction
        .asStateFlow()

    internal val _enableMessageAction = MutableStateFlow(false)
    val enableMessageAction = _enableMessageAction
        .asStateFlow()

    internal val _enableConnectionAction = MutableStateFlow(false)
    val enableConnectionAction = _enableConnectionAction
        .asStateFlow()

    internal val _socialLinksPersonInfo = MutableStateFlow<SocialLinks?>(null)
    val socialLinksPersonInfo = _socialLinksPersonInfo
        .asStateFlow()

    internal val _webPersonInfo = MutableStateFlow<String?>(null)
    val webPersonInfo = _webPersonInfo
        .asStateFlow()

    internal val _messagePersonInfo = MutableStateFlow<String?>(null)
    val messagePersonInfo = _messagePersonInfo
        .asStateFlow()

    internal val _ownCategoriesPersonInfo = MutableStateFlow<List<CategoryEntity>?>(null)
    val ownCategoriesPersonInfo = _ownCategoriesPersonInfo
        .asStateFlow()

    internal val _interestCategoriesPersonInfo = MutableStateFlow<List<CategoryEntity>?>(null)
    val interestCategoriesPersonInfo = _interestCategoriesPersonInfo
        .asStateFlow()

    internal val _companyPersonInfo = MutableStateFlow<String?>(null)
    val companyPersonInfo = _companyPersonInfo
        .asStateFlow()

    internal val _emailPersonInfo = MutableStateFlow<String?>(null)
    val emailPersonInfo = _emailPersonInfo
        .asStateFlow()

    internal val _positionPersonInfo = MutableStateFlow<String?>(null)
    val positionPersonInfo = _positionPersonInfo
        .asStateFlow()

    internal val _phonePersonInfo = MutableStateFlow<String?>(null)
    val phonePersonInfo = _phonePersonInfo
        .asStateFlow()

    internal val _matchMakingPersonInfo = MutableStateFlow<List<CustomFieldContainer>?>(null)
    val matchMakingPersonInfo = _matchMakingPersonInfo
        .asStateFlow()

    /**
     * Receives the person flow, so custom fields follow whichever account is currently loaded.
     */
    val customBlockManager = CustomBlockManager(
        viewModelScope,
        person,
        AppDelegate.instance.commonSettings.hideSystemCustomFields
    )

    /**
     * Groups the contact details gathered for one person so they can be published together into
     * the separate PersonInfo flows.
     */
    data class Container(
        var socialLinks: SocialLinks?,
        val web: String?,
        val message: String?,
        val ownCategories: List<CategoryEntity>?,
        val interestCategories: List<CategoryEntity>?,
        val company: String?,
        val email: String?,
        val phone: String?,
        val position: String?,
    )

    internal val controlledInfoList = ControlledRunner<Container>()

    private val _progress = MutableStateFlow(false)
    val progress = _progress
        .asStateFlow()

    /**
     * The set starts with the products of the incoming scan. updateCheckedProduct and
     * handleBackAction change it, and updateProducts reads a copy of it.
     */
    val checkedProducts = HashSet<Long>().apply {
        scanSource?.products?.let { addAll(it) }
    }

    private val controlledProduct = ControlledRunner<List<FilterItemWrapper<ProductCheckDbModel>>>()
    private val _products = MutableStateFlow<List<FilterItemWrapper<ProductCheckDbModel>>?>(null)
    val products = _products
        .asStateFlow()

    private val _productsChecked =
        MutableStateFlow<List<FilterItemWrapper<ProductCheckDbModel>>?>(null)
    val productsChecked = _productsChecked
        .asStateFlow()

    /**
     * This is LiveData rather than a StateFlow, so each favourite snackbar is delivered as its own
     * event.
     */
    private val _snackBarInfo = MutableLiveData<SingleEventInfo<SnackBarInfo>>()
    val snackBarInfo: LiveData<SingleEventInfo<SnackBarInfo>> = _snackBarInfo

    private val _accountRoles = MutableStateFlow<List<String>>(emptyList())
    val accountRoles = _accountRoles.asStateFlow()

    /**
     * This is fixed at construction and true whenever an exhibitor id was passed in, whether or
     * not a scan exists.
     */
    val isLead = leadExhibitorId != null

    private val _ownCategoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val ownCategoriesExpandedState = _ownCategoriesExpandedState
        .asStateFlow()
    private val _interestCategoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val interestCategoriesExpandedState = _interestCategoriesExpandedState
        .asStateFlow()

    /**
     * All collectors run in viewModelScope and stop when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            AppDelegate.instance.colorTimeSignature.onEach(colorTimeSignatureCollector(this@EditContactViewModel)).launchIn(this)

            // Exhibitor products are loaded only for lead screens, and the query runs on the IO
            // dispatcher.
            leadExhibitorId?.let {
                repository?.productsEntityByExhibitor(it)
                    ?.flowOn(Dispatchers.IO)
                    ?.onEach(leadProductsCollector(this@EditContactViewModel))
                    ?.launchIn(this)
            }

            // The person collector is attached before requestPerson, so any update that request
            // makes to _person reaches the collector.
            _person.onEach(personSourceCollector(this@EditContactViewModel)).launchIn(this)
            requestPerson(account.id, barcode = scanSource?.scan?.barcode)

            scanIdChannel.onEach(scanIdCollector(this@EditContactViewModel)).launchIn(this)

            // combine waits until all four flows have emitted at least once. When there is no
            // scanned list manager, a flow that emits a single null stands in for it so the
            // combined flow can still start.
            combine(
                AppDelegate.instance.userAccountState,
                AppDelegate.instance.configLiveData,
                _person,
                AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow
                    ?: flow<List<Long>?> { emit(null) }
            ) { state, config, item, ids ->
                accountStateCombiner(state, config, item, ids, account, this, this@EditContactViewModel)
            }.launchIn(this)

            AppDelegate.instance.configLiveData.onEach(configCollector(this@EditContactViewModel))
                .launchIn(this)
            customBlockManager.customFields
                .onEach(customFieldsCollector(this@EditContactViewModel)).launchIn(this)
        }
    }

    /**
     * Builds the role labels for the account shown. For example, take a moderator with
     * exhibitorRole set but no exhibitor category name, no visitor category title, and who is not
     * a buyer. The labels are Moderator, Exhibitor and Visitor, which are then published as
     * Exhibitor, Moderator, Visitor after a case-insensitive sort.
     */
    internal fun getAllAccountRoles(account: Account) {
        val roles = arrayListOf<String>()
        if (account.account.isModerator) roles.add("Moderator")
        if (account.account.isSpeaker) roles.add("Speaker")

        // A named exhibitor category replaces the generic Exhibitor label. Without one, Exhibitor
        // is added only when exhibitorRole is set.
        if (account.exhibitor?.category?.name.isNullOrEmpty()) {
            if (account.account.exhibitorRole != null) roles.add("Exhibitor")
        } else {
            roles.add(account.exhibitor?.category?.name!!)
        }

        // Every account gets exactly one visitor-side label: the category title if there is one,
        // otherwise Buyer or Visitor.
        if (account.visitorCategory?.title.isNullOrEmpty()) {
            if (account.account.isBuyer) roles.add("Buyer") else roles.add("Visitor")
        } else {
            roles.add(account.visitorCategory?.title!!)
        }
        _accountRoles.value = roles.sortedBy { it.uppercase() }
    }

    internal fun setInfoViewState(value: ScreenViewState) {
        infoViewState = value
        _changeInfoViewState.value = SingleEventInfo(infoViewState)
    }

    /**
     * Negative values are clamped to zero, so an extra decrement cannot leave the progress
     * indicator stuck on.
     */
    internal fun setProgressCounter(value: Int) {
        progressCounter = max(value, 0)
        _progress.value = progressCounter > 0
    }

    /**
     * Leaving edit mode for a saved scan throws away the unsaved edits and goes back to the
     * preview. Leaving edit mode for an unsaved scan deletes the scan's stored image and closes
     * the screen. Backing out of any other state closes the screen.
     */
    fun handleBackAction() {
        infoViewState = if (infoViewState == ScreenViewState.LeadEdit) {
            if (scanModel.value?.scan?.scanId != null) {
                scanModel.value?.scan?.let {
                    _clientIsContacted.value = it.contacted
                    _clientIsNew.value = it.statusNew
                    _hot.value = it.hot
                    _categoryIndex.value = it.category
                    _notesLiveData.value = it.note ?: ""

                    // The checked set is reset from the cache written by the last load or save,
                    // and the product lists are then rebuilt to match.
                    checkedProducts.clear()
                    checkedProductsCache?.let { cache -> checkedProducts.addAll(cache) }
                    updateProducts()
                }
                ScreenViewState.LeadPreview
            } else {
                scanModel.value?.scan?.uuid?.let { uuid ->
                    AppDelegate.instance.scanStoreManager.removeScanImage(uuid)
                }
                ScreenViewState.Finish
            }
        } else {
            ScreenViewState.Finish
        }
        setInfoViewState(infoViewState)
    }

    /**
     * Flips between Expanded and Collapsed. None stays None because the tags have no overflow to
     * expand.
     */
    fun toggleExpandedStateInterest() {
        val currentState = _interestCategoriesExpandedState.value
        val nextState = when (currentState) {
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.None -> TagsExpandState.None
        }
        _interestCategoriesExpandedState.value = nextState
    }

    fun toggleExpandedStateOwn() {
        val currentState = _ownCategoriesExpandedState.value
        val nextState = when (currentState) {
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.None -> TagsExpandState.None
        }
        _ownCategoriesExpandedState.value = nextState
    }

    /**
     * When the tags overflow, None is raised to Collapsed and a choice the user already made is
     * kept. When there is no overflow, the state always falls back to None.
     */
    fun updateExpandedStateInterest(hasOverflow: Boolean) {
        val currentState = _interestCategoriesExpandedState.value
        if (hasOverflow) {
            if (currentState == TagsExpandState.None) {
                _interestCategoriesExpandedState.value = TagsExpandState.Collapsed
            }
        } else {
            _interestCategoriesExpandedState.value = TagsExpandState.None
        }
    }

    fun updateExpandedStateOwn(hasOverflow: Boolean) {
        val currentState = _ownCategoriesExpandedState.value
        if (hasOverflow) {
            if (currentState == TagsExpandState.None) {
                _ownCategoriesExpandedState.value = TagsExpandState.Collapsed
            }
        } else {
            _ownCategoriesExpandedState.value = TagsExpandState.None
        }
    }

    /**
     * Tapping the star that is already selected lowers the rating by one, and tapping any other
     * star sets it. For example, with hot at 3, tapping star 3 gives 2 and tapping star 5 gives 5.
     */
    override fun updateStar(star: Int) {
        _hot.value = if (star == hot.value) {
            star - 1
        } else {
            star
        }
    }

    internal fun fillContactDetails(account: Account) {
        viewModelScope.launch { fillContactDetailsBody(account) }
    }

    /**
     * Read again on every access, so a null repository simply skips the query in the methods
     * below.
     */
    internal val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    internal fun personObtain(id: Long) {
        viewModelScope.launch {
            repository?.person(id)
                ?.onEach(personObtainCollector(this@EditContactViewModel))
                ?.launchIn(this)
        }
    }

    internal fun requestPerson(id: Long, barcode: String?) {
        viewModelScope.launch { requestPersonBody(id, barcode) }
    }

    internal fun requestScanModel(id: Long) {
        viewModelScope.launch {
            repository?.scanById(id)
                ?.onEach(requestScanModelCollector(this@EditContactViewModel))
                ?.launchIn(this)
        }
    }

    /**
     * Copies the stored scan's values into the editable flows. A null note becomes an empty
     * string.
     */
    internal fun updateLeadInfo(entity: ScanEntity) {
        viewModelScope.launch {
            _hot.value = entity.hot
            _categoryIndex.value = entity.category
            _clientIsNew.value = entity.statusNew
            _clientIsContacted.value = entity.contacted
            _notesLiveData.value = entity.note ?: ""
        }
    }

    internal fun updateProducts() {
        viewModelScope.launch {
            // The source and checked ids are copied with toList before the work starts, so later
            // edits to checkedProducts do not change the current run. When the runner returns
            // null, neither list is updated.
            controlledProduct.cancelPreviousThenRun(
                updateProductsBody(
                    productSource?.toList(),
                    checkedProducts.toList(),
                    colorLastTime,
                    AppDelegate.instance.config?.showImagePlaceholders ?: true
                )
            )?.let { list ->
                _products.value = list
                // The checked-only list is derived from the same result, so products and
                // productsChecked always come from one build.
                _productsChecked.value = withContext(Dispatchers.Default) {
                    list.filter {
                        it.item.isChecked
                    }
                }
            }
        }
    }

    fun goToEditMode() {
        setInfoViewState(ScreenViewState.LeadEdit)
    }

    /**
     * Raises the progress count before saving, and the save callback lowers it again when the
     * store finishes.
     */
    fun saveBadge() {
        viewModelScope.launch {
            setProgressCounter(progressCounter + 1)

            scanModel.value?.let {
                // A scan id of 0 marks a scan that has not been stored yet. Only in that case does
                // the screen move to Finish right after starting the save.
                val isAdding = it.scan.id == 0L
                disableChanges = true
                // The edited values are written into a copy of the scan, which is always marked as
                // a lead.
                val newModel = it.scan.copy(
                    hot = hot.value,
                    statusNew = clientIsNew.value,
                    note = notesLiveData.value,
                    contacted = clientIsContacted.value,
                    category = categoryIndex.value,
                    isLead = true
                )

                val products = checkedProducts.toList()
                // Updating the cache makes a later back action from edit mode restore the products
                // that were just saved.
                checkedProductsCache = products
                // The save callback only holds a weak reference to this view model
                val weakSelf by this@EditContactViewModel.weak()
                AppDelegate.instance.scanStoreManager.saveScan(
                    newModel,
                    products
                ) {
                    weakSelf?.let { self -> self.setProgressCounter(self.progressCounter - 1) }
                }

                if (isAdding) {
                    setInfoViewState(ScreenViewState.Finish)
                }
            }
        }
    }

    fun updateCategory(categoryIndex: Int) {
        _categoryIndex.value = categoryIndex
    }

    /**
     * Each call toggles one product id in the checked set and then rebuilds both product lists.
     */
    fun updateCheckedProduct(product: ProductCheckDbModel) {
        viewModelScope.launch {
            if (checkedProducts.contains(product.product.id)) {
                checkedProducts.remove(product.product.id)
            } else {
                checkedProducts.add(product.product.id)
            }
            updateProducts()
        }
    }

    /**
     * A null argument toggles the current favourite state, and a non-null argument sets it. The
     * snackbar is shown when the person is not yet a favourite and the call is not an explicit
     * false, and only if a title exists. changeFavorite is called only when the state actually
     * changes. For example, with a non-favourite person and no argument, the snackbar is shown and
     * the person is made a favourite.
     */
    fun updateConnection(favorite: Boolean? = null) {
        viewModelScope.launch {
            val account = person.value
            val isFavorite = favorite ?: !account.isFavorite
            if (!account.isFavorite && favorite != false) {
                person.value.title?.also {
                    _snackBarInfo.value = SingleEventInfo(SnackBarInfo.Favourite(it))
                }
            }

            if (account.isFavorite != isFavorite) {
                account.changeFavorite(isFavorite, AppDelegate.instance.updateRepository)
            }
        }
    }

    fun updateContactedStatus(isContacted: Boolean) {
        _clientIsContacted.value = isContacted
    }

    fun updateMatchmakingInfoExpand() {
        customBlockManager.updateInfoExpand()
    }

    /**
     * The value is set from inside a coroutine, unlike updateContactedStatus and updateNote, which
     * set theirs directly.
     */
    fun updateNewStatus(isNew: Boolean) {
        viewModelScope.launch {
            _clientIsNew.value = isNew
        }
    }

    fun updateNote(text: String) {
        _notesLiveData.value = text
    }
}
