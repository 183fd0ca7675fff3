/*
 * Loads exhibitor accounts from the repository, keeps those with stands that match the given map
 * locations, and publishes a list through filteredItems that is filtered by the search text.
 * Construction starts loadExhibitors, which collects a repository flow in viewModelScope. Each
 * emission is turned into sorted wrappers on the default dispatcher, stored in sourceItems, and
 * then filtered again with the current searchedText. updateSearchText runs search against
 * sourceItems as well, so a new search text and new data both end in the same search step. Before
 * the first emission, sourceItems is null and any search publishes an empty list.
 */
package com.teldelor.demo.floorplan.searchExhibitor

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.libraries.utils.ControlledRunner
import com.mapsindoors.mapssdk.MPLocation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchExhibitorMIViewModel(private val exhibitorStands: List<MPLocation>): ViewModel() {

    /**
     * Builds the view model before checking the requested class, and throws
     * IllegalArgumentException for any class that SearchExhibitorMIViewModel cannot be assigned
     * to.
     */
    class ViewModelFactory(private var stands: List<MPLocation>): ViewModelProvider.Factory{
        override  fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = SearchExhibitorMIViewModel(stands)
            if (modelClass.isAssignableFrom(SearchExhibitorMIViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    companion object {
        private val TAG = SearchExhibitorMIViewModel::class.java.simpleName
    }

    var searchedText: String? = null
    var enableSearch = true
    private var colorLastTime: Long = 0

    /**
     * Read from AppDelegate on each access. When it is null, the safe-call chain in loadExhibitors
     * starts no collection and the list stays empty.
     */
    private val repository: DbRepository? get() = AppDelegate.instance.dbRepository
    private var sourceItems: List<FilterItemWrapper<Account>>? = null

    private val errorHandler = CoroutineExceptionHandler { coroutineContext, exception ->
        Log.e(javaClass.simpleName, "coroutine: $coroutineContext", exception)
    }

    private val _filteredItems = MutableLiveData<List<FilterItemWrapper<Account>>>()
    val filteredItems: LiveData<List<FilterItemWrapper<Account>>> = _filteredItems
    private val contextDefault = Dispatchers.Default + errorHandler
    // for flow transformations
    private val controlledTransformList = ControlledRunner<List<FilterItemWrapper<Account>>>()

    init {
        loadExhibitors()
    }

    /**
     * Calling with no argument clears the stored text, which shows the full list. The search is
     * launched even when the text is unchanged.
     */
    fun updateSearchText(searchedText: String? = null) {
        if (searchedText != this.searchedText)
            this.searchedText = searchedText
        Log.d(TAG, "updateSearchText# $searchedText")
        viewModelScope.launch {
            _filteredItems.value =
                search(this@SearchExhibitorMIViewModel.searchedText, sourceItems ?: listOf())
        }
    }

    private fun loadExhibitors() {
        viewModelScope.launch {
            val user: User? = AppDelegate.instance.user
            val config = AppDelegate.instance.config
            val enableUserMessage = config?.isEnableMessaging ?: false
            val scandedListMgr = AppDelegate.instance.scannedListManager
            // The scanned IDs are read once when loading starts. Later changes to the state flow
            // do not affect this collection.
            val scandedAccounts = scandedListMgr?.scannedAccountIdListStateFlow?.value ?: listOf()

            repository?.exhibitorsWithStand(config, scandedAccounts)
                ?.onEach { items ->
                    sourceItems = controlledTransformList.cancelPreviousThenRun {
                        withContext(contextDefault) {
                            val transformedList = arrayListOf<Account>()
                            for (account in items) {
                                // Keeps only stands whose title equals some location's externalId.
                                // For example, stands A and B with locations B and C give a copy
                                // holding only B. Accounts whose stands are null or have no match
                                // are dropped.
                                account.stands?.filter { accountDetail ->
                                    exhibitorStands.any { it.externalId == accountDetail.stand.title }
                                }?.let {
                                    // take only exhibitors with stands
                                    if (it.isNotEmpty()) {
                                        transformedList.add(account.copy(stands = it))
                                    }
                                }
                            }
                            transformedList.sortedBy { it.title }.map {
                                // Writing requires the messaging flag in config, but meeting does
                                // not. With messaging off, a scanned account gets enableWrite
                                // false and enableMeet true.
                                val enableWrite = enableUserMessage &&
                                        (scandedAccounts.contains(it.id) || it.isEnableSendMessage(config?.userPermissions))
                                val enableMeet = scandedAccounts.contains(it.id) ||
                                        it.isEnableMeeting(config?.userPermissions)
                                FilterItemWrapper(
                                    it, colorLastTime = colorLastTime,
                                    showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true,
                                    userAccount = user?.account?.account,
                                    isEnableSendMessage = enableWrite,
                                    isEnableMeeting = enableMeet,
                                )
                            }
                        }
                    }
                    // Applies the current text again so filteredItems matches the newly
                    // transformed list.
                    updateSearchText(searchedText)
                }
                ?.launchIn(this)
        }
    }

    private suspend fun search(
        text: String?,
        filtered: List<FilterItemWrapper<Account>>
    ): List<FilterItemWrapper<Account>> {
        return withContext(contextDefault) {
            // With null or empty text, the whole list is returned after itemParameter is reset to
            // 0 on each wrapper, which changes the shared wrappers in place. Otherwise an item is
            // kept when either its base fields or its custom fields match.
            if (text.isNullOrEmpty()) {
                filtered.forEach {
                    it.itemParameter = 0
                }
                filtered
            } else {
                filtered.filter {
                    it.item.searchBaseFields(text) || it.item.searchCustomFields(text)
                }
            }
        }
    }

}
