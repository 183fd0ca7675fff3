/*
 * Decides whether the running app version is older than the Android version the backend requires,
 * and calls callBack when it is. On construction it first compares against the version stored by
 * an earlier check, then requests the current requirement, stores it and compares again. Both
 * paths share lastCheckedVersion, which is cached in memory and backed by AppPreferences, and both
 * use checkActualVersion.
 */
package com.teldelor.demo.app

import android.util.Log
import com.teldelor.demo.tools.analytics.FirebaseExceptionListener
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.set
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import net.grandcentrix.tray.AppPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckRequiredVersion(
    private val appId: Int,
    private val currentVersion: String,
    private val sharedPreferences: AppPreferences,
    private val callBack: () -> Unit,
    firebaseExceptionListener: FirebaseExceptionListener?,
    exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { context, e: Throwable ->
        Log.e(TAG, "coroutineContext: $context", e)
        firebaseExceptionListener?.onFirebaseException(e)
    }
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main +  exceptionHandler)
{
    companion object {
        private const val LastVersionKey = "LastVersionKey"
        private val TAG = CheckRequiredVersion::class.java.simpleName
    }

    private val controlled = ControlledRunner<Unit>()

    private var lastCheckedVersion: String? = null
        get() {
            if (field == null)
                field = sharedPreferences.getString(LastVersionKey, null)
            return field
        }

    private fun setLastCheckedVersion(value: String?) {
        lastCheckedVersion = value
        // Writing the value back to preferences lets a later instance's first check in init use
        // it.
        sharedPreferences[LastVersionKey] = value
    }

    init {
        launch {
            val upToDate = checkActualVersion(currentVersion, lastCheckedVersion)
            if (!upToDate) {
                callBack()
            }
        }
        checkAppVersionRequest()
    }

    //returns true if more upToDate
    private suspend fun checkActualVersion(currentVersion: String, lastVersion: String?): Boolean =
        withContext(Dispatchers.Default) {
            val rex = "[^\\d.]".toRegex()
            // With no version to compare against, the app counts as up to date, so a first launch
            // never calls callBack from init.
            if (lastVersion.isNullOrEmpty()) return@withContext true
            // Characters other than digits and dots are dropped first, so "v1.2-beta" becomes [1,
            // 2].
            val current = currentVersion.replace(rex, "").split(".").map { it.toIntOrNull() }
            val last = lastVersion.replace(rex, "").split(".").map { it.toIntOrNull() }
            var updated = true
            var decided = false
            last.forEachIndexed { index, i ->
                if (!updated || decided) return@forEachIndexed
                val currentPart = current.getOrNull(index)
                // Comparing current "1.10" with last "1.9.5": 1 >= 1 continues, then 10 > 9
                // decides true and the third part is ignored. Comparing "1.2" with "1.2.1" gives
                // false, because the missing third part counts as older.
                updated = i == null || (currentPart?.let { it >= i } ?: false)
                // a higher leading part settles the comparison
                if (i != null && currentPart != null && currentPart > i) decided = true
            }
            updated
        }

    fun checkAppVersionRequest() {
        launch {
            controlled.joinPreviousOrRun {
                val resource = withContext(Dispatchers.IO) {
                    ResponseHandler().handleRequest {
                        ApiRequest.apiSimple.appVersion(appId)
                    }
                }
                when (val status = resource.status) {
                    is Resource.Status.Error -> {
                        Log.e(TAG, "checkAppVersionRequest-> ${status.error}")
                    }
                    Resource.Status.Loading -> {}
                    Resource.Status.Success -> {
                        // If the response has no Android requirement at any level, nothing is
                        // stored and callBack is not called.
                        val version = resource.data?.required?.android ?: return@joinPreviousOrRun

                        Log.d(TAG, "checkAppVersionRequest-> $version")
                        setLastCheckedVersion(version)
                        val upToDate = checkActualVersion(currentVersion, version)
                        if (!upToDate)
                            callBack()
                    }
                }
            }
        }
    }
}
