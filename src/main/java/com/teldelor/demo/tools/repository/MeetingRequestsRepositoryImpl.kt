/*
 * Serves the disabled meeting times for a request as a database-backed Flow and refreshes them
 * from the network in the background. disabledTimes keys the request by its hash, launches fetch
 * on a shared scope, and returns the DAO's observed rows for that key at once. When the response
 * succeeds, fetch replaces the rows stored under that key. Construction starts a pruning pass.
 * Failures in launched coroutines go to Crashlytics.
 */
package com.teldelor.demo.tools.repository

import android.util.Log
import androidx.annotation.Keep
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.MeetingCheckTimeEntity
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Keep
class MeetingRequestsRepositoryImpl(val db: AppDatabase) : MeetingRequestsRepository {

    companion object {
        private val TAG = MeetingRequestsRepositoryImpl::class.java.simpleName
    }

    /**
     * A SupervisorJob keeps one failed launch from cancelling the others that share this job.
     */
    private val job = SupervisorJob()
    private val errorHandler = CoroutineExceptionHandler { context, e ->
        Log.d(TAG, "exception in context: $context")
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    private val maxRecordsCount = 100000
    /**
     * 14 × 24 × 60 × 60 = 1,209,600, which is fourteen days counted in seconds.
     */
    private val maxTimeRange = 14 * 24 * 60 * 60

    init {
        clearOldValues()
    }

    private suspend fun fetch(hash: Int, hosts: List<Long>, guests: List<Long>, duration: Int, location: String) {
        Log.d(TAG, "fetch($hash, $hosts, $guests, $duration, $location)")

        val resource = withContext(Dispatchers.IO) {
            ApiMeetingRepository().checkTimes(hosts, guests, duration, location)
        }
        when (val status = resource.status) {
            is Resource.Status.Error -> {
                Log.d(TAG, "fetch()->request error: ${status.error.message}")
            }
            Resource.Status.Success -> {
                // Only a successful response with a true status and non-null times writes rows,
                // storing just the map's keys. Any other outcome leaves earlier rows as they are,
                // so observers keep the previous values.
                if (resource.data?.status == true) {
                    resource.data?.let { meetingCheckTimes ->
                        meetingCheckTimes.times?.let { map ->
                            val list = map.keys.map { MeetingCheckTimeEntity(hash, it) }
                            Log.d(TAG, "fetch()->request result: hash: $hash, list: $list")

                            withContext(Dispatchers.IO) {
                                db.meetingCheckDao().update(hash, list)
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun disabledTimes(data: CheckTimeRequestData): Flow<List<Long>> {
        Log.d(TAG, "disabledTimes($data)")
        // Rows are keyed only by this hash, so requests with the same hashCode read and overwrite
        // the same stored rows.
        val hash = data.hashCode()
        Log.d(TAG, "disabledTimes()->hash: $hash")
        CoroutineScope(job + errorHandler).launch {
            fetch(hash, data.hosts, data.guests, data.duration, data.location)
        }
        // Cached rows are emitted first, and fetched rows follow once the database write lands.
        // Null results are skipped and repeated lists are suppressed.
        return db.meetingCheckDao().getFor(hash).filterNotNull().map { it.toList() }.distinctUntilChanged()
    }

    private fun clearOldValues() {
        CoroutineScope(job + errorHandler + Dispatchers.IO).launch {
            db.meetingCheckDao().deleteOldValues(maxRecordsCount, maxTimeRange)
        }
    }

}
