/*
 * Supplies the exhibitor list for a stand search screen, with each account wrapped in a
 * FilterItemWrapper that carries messaging and meeting flags. On creation it builds a source list
 * from one of two inputs. If accounts were passed in, it uses those. Otherwise it collects a
 * repository flow of exhibitors, keeps those whose stand titles match the given stand ids, and
 * sorts them by title. Each rebuilt source list is filtered by the current search text on the
 * Default dispatcher and published through filteredItems, and updateSearchText repeats that filter
 * on demand. The nested factory passes copies of its lists to the view model it creates and then
 * clears its own references.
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
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.StandDetail
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.libraries.utils.ControlledRunner

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchExhibitorStandViewModel(
    private val exhibitorStandsIds: List<String>?,
    private val exhibitorsList: List<Account>?,
    val resultKey: String
): ViewModel() {
    private var colorLastTime = 0L
    /**
     * Logs the coroutine context and the throwable, using the class's simple name as the tag.
     */
    private val errorHandler = CoroutineExceptionHandler { context, throwable ->
        Log.e(this::class.java.simpleName, "coroutine: $context", throwable)
    }
    private val _filteredItems = MutableLiveData<List<FilterItemWrapper<Account>>>()
    val filteredItems = _filteredItems as LiveData<List<FilterItemWrapper<Account>>>
    var searchedText: String? = null
    /**
     * Holds the unfiltered wrapped accounts that every search runs against. It stays null until
     * the first load finishes, and searches treat null as an empty list.
     */
    private var sourceItems: List<FilterItemWrapper<Account>>? = null
    var enableSearch: Boolean = true

    private val contextDefault = Dispatchers.Default + errorHandler
    private val controlledTransformList = ControlledRunner<List<FilterItemWrapper<Account>>>()

    init {
        loadExhibitors()
    }

    /**
     * Returns true as soon as any stand title equals one of exhibitorStandsIds. For example, ids
     * ["A12"] and stand titles ["B3", "A12"] give true. It returns false when the stands are null
     * or empty, or when the ids are null.
     */
    private fun isExhibitorStandAttendantOnMap(exhibitorStands: List<StandDetail>? = null): Boolean {
        if (!exhibitorStands.isNullOrEmpty()) {
            exhibitorStandsIds?.forEach { standId ->
                exhibitorStands.forEach { stand ->
                    if (standId == stand.stand.title) return true
                }
            }
        }
        return false
    }

    /**
     * An account matches if either its base fields or its custom fields match the text.
     */
    fun searchText(model: FilterItemWrapper<Account>, text: String): Boolean {
        return (model.item.searchBaseFields(text)
                || model.item.searchCustomFields(text))
    }

    /**
     * The search runs again even when the text is unchanged, so calling this with null publishes
     * the whole source list. Called before the load finishes, it publishes an empty list.
     */
    fun updateSearchText(text: String? = null) {
        if (text != searchedText) {
            searchedText = text
        }
        viewModelScope.launch {
            _filteredItems.value = search(searchedText, sourceItems.orEmpty())
        }
    }

    private fun getRepository(): DbRepository? {
        return AppDelegate.instance.dbRepository
    }

    private fun loadExhibitors() {
        viewModelScope.launch {
            val user: User? = AppDelegate.instance.user
            val appConfig: Config? = AppDelegate.instance.config
            // The scanned ids are read once from the state flow's current value, so scans made
            // after loading do not change the flags.
            val scannedAccountIds: List<Long> = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value.orEmpty()
            val customs: List<PermissionItem>? = appConfig?.userPermissions

            // If messaging is off in the config, every account gets sending disabled. If it is on,
            // a scanned account can send even without the custom permission, and scanning alone
            // also enables meetings.
            val isEnableMessaging = appConfig?.isEnableMessaging == true
            exhibitorsList?.let { items ->
                sourceItems = withContext(contextDefault) {
                    items.map { account ->
                        val isScanned = scannedAccountIds.contains(account.id)
                        FilterItemWrapper(account, isEnableSendMessage = isEnableMessaging && (isScanned || account.isEnableSendMessage(customs)), isEnableMeeting = isScanned ||account.isEnableMeeting(customs), colorLastTime = colorLastTime, showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true, userAccount = user?.account?.account)
                    }
                }
                // The preset list is published without applying searchedText, which is still null
                // when init triggers this.
                _filteredItems.value = sourceItems
            } ?: run {
                // Without a preset list, exhibitors come from the database, limited to those with a stand on the map
                getRepository()?.exhibitorsWithStand(appConfig, scannedAccountIds)
                    ?.onEach { exhibitors: List<Account> ->
                        sourceItems = controlledTransformList.cancelPreviousThenRun {
                            // Filtering by stand, sorting by title and wrapping all run off the
                            // main thread, once for each repository emission.
                            withContext(contextDefault) {
                                exhibitors
                                    .filter { isExhibitorStandAttendantOnMap(it.stands) }
                                    .sortedBy { it.title }
                                    .map { account ->
                                    val isScanned = scannedAccountIds.contains(account.id)
                                    FilterItemWrapper(account, isEnableSendMessage = isEnableMessaging && (isScanned || account.isEnableSendMessage(customs)), isEnableMeeting = isScanned ||account.isEnableMeeting(customs), colorLastTime = colorLastTime, showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true, userAccount = user?.account?.account)
                                }
                            }
                        }
                        // Reapplies whatever text the user has typed so far to the freshly rebuilt
                        // list.
                        _filteredItems.value = search(searchedText, sourceItems.orEmpty())
                    }
                    ?.launchIn(this)
            }
        }
    }

    /**
     * With null or empty text, each wrapper's itemParameter is reset to 0 in place and the same
     * list is returned. Otherwise a new list holding only the matches is returned.
     */
    private suspend fun search(text: String?, filtered: List<FilterItemWrapper<Account>> ): List<FilterItemWrapper<Account>>  =
        withContext(contextDefault) {
            if (text.isNullOrEmpty()) {
                filtered.forEach { it.itemParameter = 0 }
                filtered
            } else {
                filtered.filter { model -> searchText(model, text) }
            }
        }

    class ViewModelFactory(stands: List<String>?, exhibitors: List<Account>?, private val resultKey: String) : ViewModelProvider.Factory {
        private var stands: List<String>? = stands
        private var exhibitors: List<Account>? = exhibitors

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The fields are nulled after the first creation, so a second create gets no preset
            // lists and falls back to loading from the repository.
            return SearchExhibitorStandViewModel(stands?.toList(), exhibitors?.toList(), resultKey).also { stands = null ; exhibitors = null }.let {
                // The requested class is checked only after the view model has been built.
                if (modelClass.isAssignableFrom(SearchExhibitorStandViewModel::class.java)) it as T
                else throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }
}
