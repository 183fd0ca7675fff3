/*
 * Keeps five recommendation lists (exhibitors, products, speakers, sessions and visitors) as
 * LiveData, filled from repository flows that requestData starts from init. Each update method
 * launches in viewModelScope and rebuilds one wrapped list from its stored source list, replacing
 * the stored source only when a new list is passed. A bit mask in requestData records which lists
 * have arrived at least once. Changes to the scanned-account ids or a newer color time signature
 * then rebuild only those lists, while updateColors rebuilds all five. The coroutines share
 * excludedList, config, colorLastTime and the source lists.
 */
package com.teldelor.demo.recommendations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.ControlledRunner

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RecommendationsViewModel : ViewModel() {

    companion object {
        internal val TAG = RecommendationsViewModel::class.java.simpleName
        /**
         * Each flag is a distinct power of two, so each list owns one bit of listReady. For
         * example, exhibitors and sessions delivered gives 2 or 8 = 10, and 10 and 8 == 8 selects
         * sessions.
         */
        private const val ProductByte = 1
        private const val ExhibitorByte = 2
        private const val SpeakerByte = 4
        private const val SessionByte = 8
        private const val VisitorByte = 16
    }

    internal var config: Config? = null
    private var userAccountJob: Job? = null
    internal var userAccount: AccountEntity? = null
    /**
     * Holds the highest color time signature seen so far. It stays 0 until a larger signature
     * arrives, and updateColors checks it before doing anything.
     */
    internal var colorLastTime = 0L

    internal val _exhibitors = MutableLiveData<List<FilterItemWrapper<Account>>>()
    private val _speakers = MutableLiveData<List<FilterItemWrapper<Account>>>()
    internal val _sessions = MutableLiveData<List<FilterItemWrapper<SessionDbModel>>>()
    internal val _products = MutableLiveData<List<FilterItemWrapper<ProductDbModel>>>()
    internal val _visitors = MutableLiveData<List<FilterItemWrapper<Account>>>()

    internal val exhibitorControlled = ControlledRunner<List<FilterItemWrapper<Account>>>()
    internal val productControlled = ControlledRunner<List<FilterItemWrapper<ProductDbModel>>>()
    private val speakerControlled = ControlledRunner<List<FilterItemWrapper<Account>>>()
    internal val sessionControlled = ControlledRunner<List<FilterItemWrapper<SessionDbModel>>>()
    internal val visitorControlled = ControlledRunner<List<FilterItemWrapper<Account>>>()

    private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()

    private val repository: DbRepository?
    internal var exhibitorsSource: List<Account>? = null
    private var speakersSource: List<Account>? = null
    internal var sessionsSource: List<SessionDbModel>? = null
    internal var productsSource: List<ProductDbModel>? = null
    internal var visitorsSource: List<Account>? = null
    /**
     * Holds the ids of scanned accounts. Each scan-state emission replaces the whole list.
     */
    internal var excludedList: List<Long> = emptyList()

    /**
     * Config is read before requestData, because requestData passes it to the repository recommend
     * calls.
     */
    init {
        val app = AppDelegate.instance
        repository = app.dbRepository
        config = app.config
        requestData()
        userAccount = app.user?.person
    }

    internal val enableUserMessaging: Boolean
        get() {
            // Messaging counts as disabled while config is null.
            return config?.isEnableMessaging ?: false
        }

    internal val userPermissions: List<PermissionItem>?
        get() {
            return config?.userPermissions
        }

    internal fun updateExhibitors(list: List<Account>? = null) {
        viewModelScope.launch { updateExhibitorsAsync(list) }
    }

    internal fun updateProducts(list: List<ProductDbModel>? = null) {
        viewModelScope.launch { updateProductsAsync(list) }
    }

    internal fun updateSessions(list: List<SessionDbModel>? = null) {
        viewModelScope.launch { updateSessionsAsync(list) }
    }

    internal fun updateSpeakers(list: List<Account>? = null) {
        viewModelScope.launch {
            // These values are read once per call, before the rebuild runs, so the rebuild uses
            // the user, permissions and signature as they stood at call time.
            val user = AppDelegate.instance.user
            val timeSignature = colorLastTime
            // A null list keeps the previous speakersSource, so calling with no argument just
            // rebuilds the existing data.
            if (list != null) {
                speakersSource = list
            }
            val permissions = userPermissions
            val enableMessaging = enableUserMessaging
            // This reads the app-wide config rather than this.config, and image placeholders stay
            // on when no config exists.
            val showPlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
            // The result of speakerControlled.cancelPreviousThenRun is set on _speakers from
            // viewModelScope, whose dispatcher is the main thread.
            _speakers.value = speakerControlled.cancelPreviousThenRun {
                val viewList = speakersRunnable(
                    enableMessaging,
                    permissions,
                    timeSignature,
                    showPlaceholders,
                    user
                )
                // speakersRunnable returns a function, which is applied to speakersSource as read
                // at this point, so the value may be null.
                viewList(speakersSource)
            }
        }
    }

    internal fun updateVisitors(list: List<Account>? = null) {
        viewModelScope.launch { updateVisitorsAsync(list) }
    }

    val errorMessage: LiveData<SingleEventInfo<String>>
        get() = _errorMessage

    val exhibitors: LiveData<List<FilterItemWrapper<Account>>>
        get() = _exhibitors
    val products: LiveData<List<FilterItemWrapper<ProductDbModel>>>
        get() = _products
    val sessions: LiveData<List<FilterItemWrapper<SessionDbModel>>>
        get() = _sessions
    val speakers: LiveData<List<FilterItemWrapper<Account>>>
        get() = _speakers
    val visitors: LiveData<List<FilterItemWrapper<Account>>>
        get() = _visitors

    /**
     * Every collector runs as a child of this one launch. Calling the method again starts a second
     * set of collectors next to the first.
     */
    fun requestData() {
        viewModelScope.launch {
            // bit set of the lists that have been delivered at least once
            var listReady = 0
            //observe scanned accounts to exclude them from recommended lists
            AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow
                ?.onEach { set ->
                    excludedList = set
                    // Config is refreshed on each scan change, so the rebuilt lists use the
                    // current app config.
                    config = AppDelegate.instance.config
                    // A list is rebuilt only if its bit is set, so a list that has not arrived yet
                    // is skipped.
                    if (listReady.and(ProductByte) == ProductByte) updateProducts()
                    if (listReady.and(ExhibitorByte) == ExhibitorByte) updateExhibitors()
                    if (listReady.and(VisitorByte) == VisitorByte) updateVisitors()
                    if (listReady.and(SessionByte) == SessionByte) updateSessions()
                    if (listReady.and(SpeakerByte) == SpeakerByte) updateSpeakers()
                }
                ?.launchIn(this)
            AppDelegate.instance.colorTimeSignature
                .onEach { timeSignature ->
                    if (colorLastTime < timeSignature) {
                        colorLastTime = timeSignature
                        if (listReady.and(ProductByte) == ProductByte) updateProducts()
                        if (listReady.and(ExhibitorByte) == ExhibitorByte) updateExhibitors()
                        if (listReady.and(VisitorByte) == VisitorByte) updateVisitors()
                        if (listReady.and(SessionByte) == SessionByte) updateSessions()
                        if (listReady.and(SpeakerByte) == SpeakerByte) updateSpeakers()
                    }
                }
                .launchIn(this)
            // Config and excludedList are passed as they stand when the flow is built. Later
            // exclusions reach the lists only through the update calls above.
            repository?.recommendExhibitors(config, excludedList)
                ?.onEach {
                    listReady = listReady.or(ExhibitorByte)
                    updateExhibitors(it)
                }
                ?.launchIn(this)
            repository?.recommendProducts(config, excludedList)
                ?.onEach {
                    listReady = listReady.or(ProductByte)
                    updateProducts(it)
                }
                ?.launchIn(this)
            repository?.recommendSpeakers(config, excludedList)
                ?.onEach {
                    listReady = listReady.or(SpeakerByte)
                    updateSpeakers(it)
                }
                ?.launchIn(this)
            // Sessions are requested without config or exclusions, unlike the other four lists.
            repository?.recommendSessions()
                ?.onEach {
                    listReady = listReady.or(SessionByte)
                    updateSessions(it)
                }
                ?.launchIn(this)
            repository?.recommendVisitors(config, excludedList)
                ?.onEach {
                    listReady = listReady.or(VisitorByte)
                    updateVisitors(it)
                }
                ?.launchIn(this)
            // This second collector on the same signature flow calls updateColors. That rebuilds
            // all five lists, whatever their listReady bits, once colorLastTime is positive.
            AppDelegate.instance.colorTimeSignature
                .onEach { updateColors() }
                .launchIn(this)
            // userAccount follows the account state and becomes null when the state holds no
            // account.
            AppDelegate.instance.userAccountState
                .onEach { account -> userAccount = account?.account }
                .launchIn(this)
        }
    }

    fun updateColors() {
        viewModelScope.launch {
            // Nothing happens until a positive color signature has been recorded.
            if (colorLastTime > 0) {
                updateProducts()
                updateSpeakers()
                updateExhibitors()
                updateVisitors()
                updateSessions()
            }
        }
    }
}
