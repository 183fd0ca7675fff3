/*
 * Fetches changed rows from the sync endpoint in up to three parts, each asked from its own stored
 * timestamp, then upserts them through the DAOs listed in synchroTables. The rows are stored in
 * one transaction, and the new timestamps are saved afterwards in a second one. Progress and the
 * outcome go to a state flow, which callers such as SynchroWorker read once startBGSynchro
 * returns.
 */
package com.teldelor.demo.synchronization

import android.content.Context
import android.util.Log
import com.teldelor.demo.tools.SynchroState
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Downloads the stored event's data changed since the last synchronization: the common tables,
 * the visitors and, with a signed-in user, the user's own tables; stores them through the DAOs
 * with the server's timestamps in one transaction.
 */
class Synchronization(
    private val context: Context,
    private val db: AppDatabase,
    apiUrl: String,
    base64Credentials: String?
) {
    companion object {
        private val TAG = Synchronization::class.java.simpleName

        private const val PartCommon = "common"
        private const val PartVisitors = "visitors"
        private const val PartUser = "user"

        /**
         * nullSafe lets a JSON null become a null date without reaching EpochSecondsAdapter.
         */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, EpochSecondsAdapter().nullSafe())
            .create()
    }

    interface SynchroApi {
        /**
         * Retrofit leaves out any query parameter whose value is null.
         */
        @GET("sync/{part}")
        suspend fun changes(
            @Path("part") part: String,
            @Query("since") since: Long?,
            @Query("event_id") eventId: Long,
            @Query("place_id") placeId: Long?,
            @Query("id") userId: Long?,
            @Query("token") token: String?,
            @Query("lang") language: String
        ): SynchroResponse
    }

    /** The changed rows by table, and the server time to ask from next time. */
    data class SynchroResponse(
        @SerializedName("timestamp") val timestamp: Long = 0,
        @SerializedName("tables") val tables: Map<String, JsonArray>? = null
    )

    private val api: SynchroApi = ApiRequest.buildRetrofit(apiUrl, AuthInterceptor(base64Credentials), null, null)
        .create(SynchroApi::class.java)

    /**
     * A StateFlow keeps only the latest value, so a reader after the run sees the outcome and not
     * the progress steps.
     */
    private val progressState = MutableStateFlow<SynchroState>(SynchroState.Unknown)

    fun getProgressState(): Flow<SynchroState> = progressState.asStateFlow()

    /**
     * False when there is nothing to synchronize for (no event stored); otherwise the outcome is
     * the last state: Finish, TryToRepeat, NoInternet or UnAuthorizedAccess.
     */
    suspend fun startBGSynchro(): Boolean = withContext(Dispatchers.IO) {
        progressState.value = SynchroState.PrepareData
        val eventId = db.getEvent() ?: return@withContext false
        db.updateTimes()
        val userId = db.getUser()
        val token = db.token
        val language = Locale.getDefault().language
        try {
            val common = api.changes(PartCommon, db.getCommonLastTimestamp(), eventId, db.place, userId, token, language)
            val visitors = api.changes(PartVisitors, db.getVisitorLastTimestamp(), eventId, db.place, userId, token, language)
            // The user part needs both an id and a token. Without them, only two parts are stored
            // and no user time is saved.
            val user = if (userId != null && token != null) {
                api.changes(PartUser, db.userLastTimestamp, eventId, db.place, userId, token, language)
            } else null
            // Rows are stored before any timestamp is saved, so a failure while storing keeps the
            // old timestamps and the next run asks for the same changes.
            store(listOfNotNull(common, visitors, user))
            db.runInTransaction {
                db.putCommonTime(common.timestamp)
                db.putVisitorTime(visitors.timestamp)
                user?.let { db.putUserTime(it.timestamp) }
            }
            progressState.value = SynchroState.Finish
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops it instead of being reported as a
            // failed run.
            throw e
        } catch (e: HttpException) {
            Log.e(TAG, "synchronization refused: ${e.code()}")
            // 401 and 403 mean the credentials were refused. Any other status, such as 500, may
            // work on a later try.
            progressState.value = if (e.code() == 401 || e.code() == 403) SynchroState.UnAuthorizedAccess else SynchroState.TryToRepeat
        } catch (e: IOException) {
            Log.e(TAG, "synchronization failed: $e")
            progressState.value = SynchroState.NoInternet
        } catch (e: Exception) {
            // an answer that could not be read or stored: nothing of it was kept
            Log.e(TAG, "synchronization not stored: $e")
            progressState.value = SynchroState.TryToRepeat
        }
        /**
         * True whenever an event is stored, even after a failure; the outcome is only in
         * progressState.
         */
        true
    }

    private fun store(parts: List<SynchroResponse>) {
        // Tables not in synchroTables are skipped. A table sent in two parts is stored twice, in
        // part order.
        val tables = parts.flatMap { it.tables.orEmpty().entries }.filter { synchroTables.containsKey(it.key) }
        // Example: 3 tag rows followed by 5 stand rows give a total of 8, and progress reads 0/8,
        // 3/8, then 8/8.
        val total = tables.sumOf { it.value.size() }
        var stored = 0
        progressState.value = SynchroState.Progress(0, total)
        // All tables share a single transaction, so a row that fails to decode rolls back the
        // tables stored before it.
        db.runInTransaction {
            tables.forEach { (name, rows) ->
                synchroTables.getValue(name).store(db, rows)
                stored += rows.size()
                progressState.value = SynchroState.Progress(stored, total)
            }
        }
    }

    private fun <T : Any> SynchroTable<T>.store(db: AppDatabase, rows: JsonArray) {
        // The list type is built at run time from the table's entity class, because T is erased.
        val list: List<T> = gson.fromJson(rows, TypeToken.getParameterized(List::class.java, type).type)
        dao(db).upsert(list)
    }

    /** Dates travel as epoch seconds, as the database keeps them. */
    private class EpochSecondsAdapter : TypeAdapter<ZonedDateTime>() {
        override fun write(out: JsonWriter, value: ZonedDateTime) {
            out.value(value.toEpochSecond())
        }

        /**
         * A string is parsed as an ISO zoned date-time, and a number is read as epoch seconds at
         * UTC, so 3600 reads as one hour past the epoch.
         */
        override fun read(reader: JsonReader): ZonedDateTime =
            if (reader.peek() == JsonToken.STRING) ZonedDateTime.parse(reader.nextString())
            else ZonedDateTime.ofInstant(Instant.ofEpochSecond(reader.nextLong()), ZoneOffset.UTC)
    }
}
