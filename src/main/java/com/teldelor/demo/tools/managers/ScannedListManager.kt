/*
 * Keeps a state flow of scanned account ids for one event and user pair, fed from the repository.
 * Callers set the pair through restartScannedJob. A collector started at construction passes each
 * new pair to update. update cancels the previous repository collection, clears the list and, when
 * both ids are present, starts a new collection. The companion's invoke hands out one shared
 * instance per repository.
 */
package com.teldelor.demo.tools.managers

import android.util.Log
import com.teldelor.demo.tools.db.repository.DbRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

class ScannedListManager(
    private val repository: DbRepository
): CoroutineScope by CoroutineScope(SupervisorJob()) {

    companion object {
        private val TAG = ScannedListManager::class.java.simpleName
        private val LOCK = Object()

        @Volatile
        private var instance: ScannedListManager? = null
        operator fun invoke(repository: DbRepository): ScannedListManager {
            synchronized(LOCK) {
                // A different repository replaces the shared instance and cancels the old
                // instance's scope, which stops its collections; the same repository gets the
                // existing instance back.
                if (instance == null || instance?.repository != repository) {
                    instance?.cancel()
                    instance = ScannedListManager(repository)
                }

                return instance!!
            }
        }
    }

    private var scannedListJob: Job? = null

    private val _scannedList = MutableStateFlow<List<Long>>(listOf())
    val scannedAccountIdListStateFlow = _scannedList.asStateFlow()

    /**
     * A StateFlow drops a value equal to its current one, so setting the same pair again does not
     * restart collection; the initial null pair only clears the list.
     */
    private val paramCache = MutableStateFlow<Pair<Long?, Long?>>(null to null)
    init {
        launch {
            paramCache.mapLatest { update(it.first, it.second) }.launchIn(this)
        }
    }

    internal fun update(event: Long?, user: Long?) {
        scannedListJob?.cancel()
        scannedListJob = null
        _scannedList.value = emptyList()

        if (event == null || user == null) return

        scannedListJob = repository.scannedAccountIdList(event, user)
            .flowOn(Dispatchers.IO)
            .mapLatest {
                Log.d(TAG, "list: $it")
                _scannedList.value = it
            }
            .launchIn(this)
    }

    fun restartScannedJob(event: Long?, user: Long?) {
        Log.d(TAG, "event: $event, user: $user")
        paramCache.value = event to user
    }
}
