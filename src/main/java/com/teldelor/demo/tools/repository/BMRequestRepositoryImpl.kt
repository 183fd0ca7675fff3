/*
 * Loads the BM account list from the authorized API, replaces the locally stored rows with it, and
 * reports back. Both public methods start a fresh coroutine scope and call fetch(), which runs the
 * request through controlledRunner. After that, bmAccountList reads the stored rows only when
 * fetch() returned true and passes them to the callback.
 */
package com.teldelor.demo.tools.repository

import android.util.Log
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BMRequestRepositoryImpl(
    private val db: AppDatabase
) : BMRequestRepository {

    companion object {
        private val TAG: String = BMRequestRepositoryImpl::class.java.simpleName
    }

    /**
     * Catches exceptions that escape the launched coroutines, then logs them and records them in
     * Crashlytics. In that case bmAccountList never calls its callback.
     */
    private val errorHandler = CoroutineExceptionHandler { context, throwable ->
        Log.e(TAG, "exception in context: $context", throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    private val controlledRunner = ControlledRunner<Boolean>()

    private suspend fun fetch(): Boolean {
        // Returns false only for an Error status. Success and any other status count as success,
        // even when nothing was written.
        return controlledRunner.joinPreviousOrRun {
            val result = withContext(Dispatchers.IO) {
                ApiServiceRepository.apiAuthorizedRepository.bmListEntity()
            }
            when (val status = result.status) {
                is Resource.Status.Error -> {
                    false
                }
                Resource.Status.Success -> {
                    // A null body or list skips the write and leaves the stored rows as they were.
                    result.data?.list?.let { list ->
                        "fetch()->request result: list: $list"
                        // Replace the stored entries only when the server returned some
                        if (list.isNotEmpty()) {
                            withContext(Dispatchers.IO) {
                                // The delete and the insert run in one transaction, so the clear
                                // and the refill take effect together.
                                db.runInTransaction {
                                    db.userBMDao().deleteAll()
                                    db.userBMDao().insert(list = list)
                                }
                            }
                        }
                    }
                    true
                }
                else -> true
            }
        }
    }

    override fun bmAccountList(callback: (Boolean, List<BMAccount>?) -> Unit) {
        // The scope has no dispatcher, so the body and the callback run on Dispatchers.Default,
        // not on the main thread.
        CoroutineScope(SupervisorJob() + errorHandler).launch {
            val success = fetch()
            var res: List<BMAccount>? = null
            if (success) {
                res = withContext(Dispatchers.IO) { db.userBMDao().bmAccounts() }
            }
            callback(
                success,
                res
            )
        }
    }

    override fun fetchData() {
        CoroutineScope(SupervisorJob() + errorHandler).launch {
            fetch()
        }
    }
}
