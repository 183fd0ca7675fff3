/*
 * Fetches recommendations from the API repository on the IO dispatcher and, on success, hands them
 * to the recommendation DAO's updateAll. The manager is its own coroutine scope on the main
 * dispatcher with a SupervisorJob, so one failed child coroutine does not cancel the scope.
 * Failures are logged and sent to Crashlytics.
 */
package com.teldelor.demo.tools.request

import android.util.Log
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Requests Recommendation data on a worker thread and stores it locally
 */
class RecommendationManager(private val db: AppDatabase,
                            private val apiRepository: ApiServiceRepository) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    companion object {
        private val TAG = RecommendationManager::class.java.simpleName
    }

    /** Used to prevent duplicates data requests */
    private val controlledRunner = ControlledRunner<Unit>()

    /** Refresh all local data, joining a request that is already running */
    fun requestUpdateData() {
        launch {
            controlledRunner.joinPreviousOrRun {
                val timestamp = System.currentTimeMillis()
                // The timestamp prefix tags this run's log lines so overlapping runs can be told
                // apart.
                val id = "$timestamp: "
                Log.d(TAG, id + "requestUpdateData()")

                // Only the network call leaves the main thread; the result is checked back on
                // Main.
                val result = withContext(Dispatchers.IO) { apiRepository.recommendations() }
                when (val status = result.status) {
                    Resource.Status.Success -> {
                        Log.d(TAG, "${id}success")
                        // Null data on success skips the save, leaving stored rows as they were.
                        result.data?.let { recommendations ->
                            /** At the end can save all data to local */
                            withContext(Dispatchers.IO) { db.recomDao().updateAll(recommendations) }
                        }
                    }

                    is Resource.Status.Error -> {
                        Log.e("apiRepository", "${id}error", status.error.exception)
                        Log.e(TAG, "request error", status.error.exception)
                        FirebaseCrashlytics.getInstance().recordException(status.error.exception)
                    }

                    // Loading needs no action, but the when must still name it.
                    Resource.Status.Loading -> Unit
                }
            }
        }
    }
}
