/*
 * Backs the scanned-badge list: it streams the current user's badges for the event, ranks search
 * hits and turns scanned codes and deep links into accounts, products or screen events. Deep-link
 * handlers load data on the IO dispatcher, then post a one-shot `SingleEventInfo` to LiveData for
 * the fragment, with `progress` raised while they work. Barcode resolution first tries the raw
 * string against the repository, then decoded parts, and stores an account parsed from the parts
 * when none matches. `searchText` writes `itemParameter` on each wrapper, and both sorting
 * comparators then read it.
 */
package com.teldelor.demo.barcode

import android.net.Uri
import android.util.Log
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
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterType
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.libraries.utils.extension.weak
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * The base class gets the fragment's canonical class name, or the literal "ScannedListFragment"
 * when the class has none.
 */
class ScannedListViewModel(
    private val event: Long,
    private val placeId: Long,
    private val user: Long,
    private val token: String
) : FilterableViewModel<ScanAccountDbModel>(
    ScannedListFragment::class.java.canonicalName ?: "ScannedListFragment"
) {
    companion object {
        private val TAG = ScannedListViewModel::class.java.simpleName
    }

    /**
     * Only a category filter type is declared, and there is no tag filter.
     */
    override val filterTypeBusinessArea = FilterType.Category
    override val filterTypeTag: FilterType? = null

    private val _onAddNewScanAction: MutableLiveData<SingleEventInfo<Boolean>> = MutableLiveData()
    val onAddNewScanAction: LiveData<SingleEventInfo<Boolean>> = _onAddNewScanAction

    @JvmField
    internal val _message: MutableLiveData<SingleEventInfo<Int>> = MutableLiveData()
    val message: LiveData<SingleEventInfo<Int>>
        get() = _message

    private val updateRepository by lazy {
        AppDelegate.getInstance().updateRepository
    }

    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Account

    /**
     * Filtering returns the list unchanged, and `prepareFiltersList` offers no filters.
     */
    override fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<ScanAccountDbModel>>) =
        list

    init {
        viewModelScope.launch {
            // This is set inside a launch on `viewModelScope`, so the write runs on that scope's
            // dispatcher.
            _showAdditionalButton.value = true
        }
    }

    /**
     * `onListReady` sets this to true, and setting it again has no further effect.
     */
    private val singleRun = MutableStateFlow(false)
    private val _showScanDeeplink = MutableLiveData<SingleEventInfo<ShowScanDeeplink>>()
    val showScanDeeplink: LiveData<SingleEventInfo<ShowScanDeeplink>>
        get() = _showScanDeeplink

    /**
     * A null parent or a Session parent gives null, as does a missing `parentId` or a lookup that
     * returns nothing. An Exhibitor or Product parent is loaded by `parentId` and wrapped together
     * with the original link.
     */
    private suspend fun handleContentDeeplink(deepLink: DeepLinkTarget): ShowScanDeeplink? {
        return when (deepLink.parent ?: return null) {
            DeepLinkTarget.ParentType.Exhibitor -> {
                val parentId = deepLink.parentId ?: return null
                val account = withContext(Dispatchers.IO) {
                    repository?.exhibitorAccountById(parentId)
                }
                account?.let {
                    ShowExhibitorContent(deepLink, it)
                }
            }

            DeepLinkTarget.ParentType.Product -> {
                val parentId = deepLink.parentId ?: return null
                val product = withContext(Dispatchers.IO) {
                    repository?.productById(parentId)
                }
                product?.let {
                    ShowProductContent(deepLink, it)
                }
            }

            DeepLinkTarget.ParentType.Session -> null
        }
    }

    /**
     * Each of these three helpers loads one record by id on IO and wraps it, returning null when
     * the repository or record is absent.
     */
    private suspend fun handleExhibitorDeeplink(id: Long): ShowScanDeeplink? {
        return withContext(Dispatchers.IO) {
            repository?.exhibitorAccountById(id)
        }?.let { ShowExhibitorProfile(it) }
    }

    private suspend fun handlePersonDeeplink(id: Long): ShowScanDeeplink? {
        return withContext(Dispatchers.IO) {
            repository?.account(id)
        }?.let { ShowPersonProfile(it) }
    }

    private suspend fun handleProductDeeplink(id: Long): ShowScanDeeplink? {
        return withContext(Dispatchers.IO) {
            repository?.productById(id)
        }?.let { ShowProductProfile(it) }
    }

    /**
     * The `when` covers every target type without an else branch, so adding a target type forces a
     * new case here. Analytics and the screen event are sent only when a result was found.
     */
    fun handleTargetDeeplink(deepLink: DeepLinkTarget) {
        viewModelScope.launch {
            progress = true
            val deeplink = when (deepLink.target) {
                DeepLinkTarget.TargetType.Exhibitor -> handleExhibitorDeeplink(deepLink.id)
                DeepLinkTarget.TargetType.Product -> handleProductDeeplink(deepLink.id)
                DeepLinkTarget.TargetType.ContentMedia -> handleContentDeeplink(deepLink)
                DeepLinkTarget.TargetType.Visitor -> handlePersonDeeplink(deepLink.id)
            }
            deeplink?.let {
                AppDelegate.getInstance().analyticManager.sendAnalytics(it.analyticDataScan)
                _showScanDeeplink.value = SingleEventInfo(it)
            }
            progress = false
        }
    }

    /**
     * Returns the matched or new account and the barcode string that was tried, with both possibly
     * null. Lookups happen in this order: whole string, single decoded part, then a normalized
     * barcode from several parts.
     */
    internal suspend fun personFromJson(decodedString: String): Pair<Account?, String?> {
        var personInfo = withContext(contextIO) {
            repository?.accountByBarcode(decodedString)
        }
        if (personInfo != null) return Pair(personInfo, decodedString)

        var scannedValue: String? = null

        // The text is split on comma-space and each part is URI-decoded, so "a%20b, 12" becomes
        // ["a b", "12"]. A part that fails to decode is reported and dropped.
        val barCodes = decodedString.split(", ").mapNotNull {
            try {
                Uri.decode(it)
            } catch (exc: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exc)
                null
            }
        }

        // The list can only be empty when every part failed to decode.
        if (barCodes.isNullOrEmpty()) return Pair(null, scannedValue)

        if (barCodes.size == 1) {
            scannedValue = barCodes.first()
            personInfo = withContext(contextIO) {
                repository?.accountByBarcode(scannedValue!!)
            }
            return Pair(personInfo, scannedValue)
        }

        // When parsing fails, `personInfo` and `scannedValue` are both still null here.
        val newAccount = Account.fromBarcode(barCodes) ?: return Pair(personInfo, scannedValue)
        // Passing the barcode through `Long` strips leading zeros, so "00123" is looked up as
        // "123". Text that is not a number throws `NumberFormatException` from here.
        val barCode = newAccount.account.barCode?.toLong()?.toString()
        scannedValue = barCode
        if (barCode != null) {
            personInfo = withContext(contextIO) {
                repository?.accountByBarcode(barCode)
            }
            if (personInfo != null) return Pair(personInfo, scannedValue)
        }
        // The parsed account is stored only when no repository account matched its barcode.
        updateRepository?.store(newAccount)

        return Pair(newAccount, scannedValue)
    }

    /**
     * Only the stored image for the scan is removed. A scan with no uuid is left untouched.
     */
    fun cancelBadge(badge: ScanAccountDbModel) {
        val scanId = badge.scan.uuid
        if (scanId != null) {
            AppDelegate.getInstance().scanStoreManager.removeScanImage(scanId)
        }
    }

    /**
     * Function for search in list data items
     *
     * @return true if item remaining in list
     */
    override fun searchText(
        model: FilterItemWrapper<ScanAccountDbModel>,
        text: String
    ): Boolean {
        // text search
        return model.item.account?.let {
            // A match on base fields ranks 0 and a match only on custom fields ranks 1. The
            // sorters read this rank, so base-field hits come first in ascending order.
            if (it.searchBaseFields(text)) {
                model.itemParameter = 0
                true
            } else {
                it.searchCustomFields(text).also { customFieldInclude ->
                    model.itemParameter = if (customFieldInclude) {
                        1
                    } else {
                        0
                    }
                }
            }
        } ?: false
    }

    /**
     * Comparison rules in ascending order
     *
     * @return Comparator
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<ScanAccountDbModel>> {
        // Example for ascending order: two rank-0 items scanned at times 100 and 200 come out with
        // 200 first. Ties on time fall back to the account title.
        return compareBy<FilterItemWrapper<ScanAccountDbModel>> {
            it.itemParameter
        }.thenByDescending {
            it.item.scan.time
        }.thenBy {
            it.item.account?.title
        }
    }

    /**
     * Comparison rules in descending order
     *
     * @return Comparator
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<ScanAccountDbModel>> {
        // This is the mirror of the ascending order, with each key reversed.
        return compareByDescending<FilterItemWrapper<ScanAccountDbModel>> {
            it.itemParameter
        }.thenBy {
            it.item.scan.time
        }.thenByDescending {
            it.item.account?.title
        }
    }

    fun startExportRequest() {
        // The callback holds the scope only weakly, so it does nothing if the scope is gone. The
        // message is posted only when the callback receives null.
        val weakRef by weak(viewModelScope)
        updateRepository?.exportScans {
            weakRef?.launch {
                if (it == null) {
                    _message.value = SingleEventInfo(R.string.export_scans_message)
                }
            }
        }
    }

    override suspend fun prepareFiltersList(items: List<ScanAccountDbModel>): List<FilterModel> {
        return emptyList()
    }

    /**
     * The position argument is ignored.
     */
    override fun onListReady(lastPosititon: Int) {
        viewModelScope.launch {
            singleRun.value = true
        }
    }

    /**
     * Nulls are dropped from the repository flow. With no repository, the flow completes without
     * emitting anything.
     */
    protected override suspend fun getItemsListFlow(
        config: Config?,
        excludedList: List<Long>
    ): Flow<List<ScanAccountDbModel>> = repository?.scannedBadges(event, user)?.filterNotNull() ?: flow {}

    /**
     * Both `AppDelegate.event` and `AppDelegate.user` must be set before the fragment asks for
     * this ViewModel. Otherwise `error` throws `IllegalStateException`.
     */
    class ViewModelFactory(fragment: ScannedListFragment) :
        ListViewModelFactory<ScanAccountDbModel, ScannedListViewModel>(fragment) {

        override fun listViewModel(fragment: FilterableListFragment<ScanAccountDbModel>): ScannedListViewModel {
            val event = AppDelegate.getInstance().event
                ?: error("Missed event, user info")
            val user = AppDelegate.getInstance().user
                ?: error("Missed event, user info")
            return ScannedListViewModel(
                event = event.id,
                placeId = event.placeId,
                user = user.accountId,
                token = user.token
            ).apply {
                enableTopButtons = false
            }
        }
    }

    fun saveConfirmedBadge(badge: ScanAccountDbModel) {
        // The scan is saved with an empty list and a callback that does nothing.
        AppDelegate.getInstance().scanStoreManager.saveScan(badge.scan, listOf()) {}
    }

    /**
     * Unlike `personFromJson`, this returns the barcode first and the account second.
     * `personFromJson` runs first and may store a new account as a side effect. Next comes
     * external-code parsing, where `personBarcode` becomes `extBarcode` when one is present. A
     * `NumberFormatException` is recorded and ends in (`personBarcode`, null).
     */
    private suspend fun handleQRCode(barcode: String): Pair<String?, Account?> {
        return withContext(contextDefault) {
            var personBarcode: String? = barcode
            try {
                personFromJson(barcode).first?.also {
                    // check QR is real user barcode string
                    return@withContext Pair(personBarcode, it)
                }

                Account.fromExternalCode(barcode)?.also {
                    val extBarcode = it.account.extBarcode
                    if (extBarcode != null) {
                        personBarcode = extBarcode
                        val repositoryAccount = withContext(contextIO) {
                            repository?.accountByBarcode(extBarcode)
                        }
                        if (repositoryAccount != null) {
                            // check QR is external
                            return@withContext Pair(personBarcode, repositoryAccount)
                        }
                    }
                    // When the external code has no stored match, a new account is built from the
                    // parsed data with null as its second argument and is not stored.
                    return@withContext Pair(personBarcode, Account(it.account, null))
                }
            } catch (exc: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(exc)
            }

            Pair(personBarcode, null)
        }.also {
            Log.d(TAG, "personBarcode: ${it.first}")
        }
    }

}
