/*
 * Runs the download flow for an event. Once init has prepared the app delegate, it exports the
 * stored database to the cache dir if that database belongs to another event. It then switches the
 * delegate to the new event, imports from the cache with DbExportManager and starts a background
 * Synchronization. Progress and state go out through StateFlows, and errors go out as one-shot
 * LiveData events. All delegate access happens after the init coroutine assigns appDelegate.
 */
package com.teldelor.demo.launch.download

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.synchronization.Synchronization
import com.teldelor.demo.tools.SynchroState
import com.teldelor.libraries.utils.db.DbExportManager
import com.teldelor.libraries.utils.extension.weak
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DownloadViewModel(
    val event: Event,
    private val user: User?
): ViewModel() {
    companion object {
        val TAG = DownloadViewModel::class.java.simpleName
    }

    /**
     * Assigned inside the init coroutine. Every method that reads it runs from that coroutine's
     * chain, so none can run before the assignment.
     */
    private lateinit var appDelegate: AppDelegate

    /**
     * Holds the import job first, then is replaced by the synchronization job, so onCleared
     * cancels whichever is current.
     */
    private var synchroJob: Job? = null
    private var synchroStateJob: Job? = null

    internal val _errorAction =  MutableLiveData<SingleEventInfo<SynchroState>>()
    val errorAction: LiveData<SingleEventInfo<SynchroState>> = _errorAction
    internal val _currentState = MutableStateFlow<SynchroState>(SynchroState.Unknown)
    val currentState = _currentState.asStateFlow()
    internal val _maxProgress = MutableStateFlow<Int?>(null)
    val maxProgress = _maxProgress.asStateFlow()

    /**
     * The key list is handed to import, and the "common" and "visitor" values come back in the
     * import completion callback. A missing timestamp becomes a null value, not the text "null".
     */
    private fun getTimestampAdditionalMap(): Map<String, Map<String, String?>> {
        val commonTime = appDelegate.dbRoom.getCommonLastTimestamp()
        val visitorTime = appDelegate.dbRoom.getVisitorLastTimestamp()

        return mapOf("timestamp.csv" to mapOf("common" to commonTime?.toString(), "visitor" to visitorTime?.toString()))
    }

    init {
        viewModelScope.launch {
            appDelegate = EPApplication.epApp.prepareAppDelegate()
            prepareDatabase()
        }
    }

    private fun importFromCache() {
        var maxProgressValue: Long = 0
        synchroJob = DbExportManager.import(
            EPApplication.epApp.cacheDir,
            appDelegate.dbRoom.openHelper.writableDatabase,
            getCacheDBPathName(),
            getTimestampAdditionalMap().keys.toList(),
            { size ->
                _maxProgress.value = 100
                _currentState.value = SynchroState.Progress(0)
                maxProgressValue = size
            },
            { readyData ->
                val percentValue = ((readyData * 100) / maxProgressValue).toInt()
                _currentState.value = SynchroState.Progress(percentValue)
            }
        ) { commit, timestampMap ->
            if (commit) {
                // Stored times change only when the import committed and both values parse as
                // Long. Otherwise the existing timestamps stay.
                timestampMap["timestamp.csv"]?.let {
                    val commonTime = it["common"]?.toLongOrNull()
                    val visitorTime = it["visitor"]?.toLongOrNull()
                    if (commonTime != null && visitorTime != null) {
                        appDelegate.dbRoom.putCommonTime(commonTime)
                        appDelegate.dbRoom.putVisitorTime(visitorTime)
                    }
                }
            }

            // Synchronization starts whether or not the import committed.
            startSynchronization()
        }
    }

    private fun prepareDatabase() {
        _currentState.value = SynchroState.PrepareDB

        // Export only when the stored database belongs to another event
        if (appDelegate.dbRoom.getEvent() != null && appDelegate.dbRoom.getEvent() != event.id) {
            // Held weakly so the export callback does not keep the view model alive. If it has
            // been collected, the rest of the flow is skipped.
            val weakSelf by weak(this)
            DbExportManager.export(
                EPApplication.epApp.cacheDir,
                appDelegate.dbRoom.openHelper.writableDatabase,
                listOf(
                    "scan_store",
                    "scan_product",
                    "user_%",
                    "app_system_data",
                    "room_master_table",
                    "android_metadata"
                ),
                getCacheDBPathName(),
                getTimestampAdditionalMap()
            ) {
                weakSelf?.afterExportDatabase()
            }
        } else {
            afterExportDatabase()
        }
    }

    /**
     * viewModelScope is cancelled by the framework as well. These calls also stop jobs that
     * DbExportManager returned.
     */
    override fun onCleared() {
        super.onCleared()

        synchroJob?.cancel()
        synchroStateJob?.cancel()
    }

    /**
     * Reached either from the export callback or directly when no export is needed. It switches
     * the event before importing.
     */
    internal fun afterExportDatabase() {
        viewModelScope.launch {
            appDelegate.setNewEvent(event, user)
            importFromCache()
        }
    }

    /**
     * An event id of 42 gives "event-42", and a null id gives "event-null".
     */
    private fun getCacheDBPathName(): String {
        val eventId = appDelegate.dbRoom.getEvent()
        val name = "event-" + eventId

        return name
    }

    /**
     * Public so it can be called again to retry. Previous jobs are cancelled first, so only one
     * collector and one synchronization run at a time.
     */
    fun startSynchronization() {
        viewModelScope.launch {
            _currentState.value = SynchroState.PrepareData
            synchroStateJob?.cancel()
            synchroJob?.cancel()

            val eventDao = appDelegate.dbRoom.getEvent()
            val userDao = appDelegate.dbRoom.getUser()
            Log.d(TAG, "init Synchronization from download: event: $eventDao, user; $userDao")

            val synchronization =
                EPApplication.epApp.let {
                    val synchro = com.teldelor.demo.synchronization.Synchronization(
                        it, appDelegate.dbRoom, appDelegate.commonSettings.apiUrl,
                        appDelegate.commonSettings.serverCredentials?.base64Credentials
                    )
                    synchro
                }
            // Collects in the outer coroutine. Error states are also sent as one-shot events, and
            // every state, including the mapped ones, is mirrored into currentState.
            synchroStateJob = synchronization.getProgressState().onEach { state ->
                when (state) {
                    is SynchroState.Progress -> {
                        // Replaces the 100 set during import with the synchronization's own
                        // maximum.
                        _maxProgress.value = state.maxValue
                    }
                    SynchroState.TryToRepeat -> {
                        _errorAction.value = SingleEventInfo(SynchroState.TryToRepeat)
                    }
                    SynchroState.NoInternet -> {
                        _errorAction.value = SingleEventInfo(SynchroState.NoInternet)
                    }
                    SynchroState.UnAuthorizedAccess -> {
                        // Logs the user out before the UI is told.
                        AppDelegate.getInstance().userLogOut()
                        _errorAction.value = SingleEventInfo(SynchroState.UnAuthorizedAccess)
                    }
                    SynchroState.Finish -> {
                        Log.d(TAG, "synchronization finished")
                    }
                    else -> {}
                }
                _currentState.value = state
            }.launchIn(this)

            synchroJob = launch {
                Log.d(TAG, "from $TAG")
                // A false result is reported as NoInternet without waiting for a state from the
                // progress flow.
                if (!synchronization.startBGSynchro()) {
                    _currentState.value = SynchroState.NoInternet
                }
            }
        }
    }

    class ViewModelFactory(
        private val event: Event?,
        private val user: User?
    ): ViewModelProvider.Factory {
        /**
         * Logs the ids to Crashlytics before any check, so a failure still leaves a trace. check
         * throws IllegalStateException when the event is null. Any class not assignable from
         * DownloadViewModel gets IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            FirebaseCrashlytics.getInstance().log("DownloadViewModel#ViewModelFactory#create# ${event?.id}, ${user?.accountId}")
            check(event != null) {"missed event"}
            return DownloadViewModel(
                event, user
            ).let{
                when {
                    @Suppress("UNCHECKED_CAST")
                    modelClass.isAssignableFrom(DownloadViewModel::class.java) -> it as T
                    else -> throw IllegalArgumentException("ViewModel Not Found")
                }
            }
        }
    }
}
