/*
 * Small task functions that hand meeting, basket, scan export, matching and rating work to
 * RepositoryUpdate or the API repositories. Results reach the caller through callbacks, not return
 * values. Session ratings use three helpers: storeRatingLocal writes the rating with sended false,
 * storeRatingResult posts it to the API, and storeRatingSuccess writes it again with sended true.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.repository.addToBasket as addToBasketRequest
import com.teldelor.demo.tools.db.repository.cancelMeeting as cancelMeetingRequest
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

/**
 * Calls the addToBasket extension through its import alias; that call decides whether success or
 * failure runs.
 */
internal suspend fun addToBasketTask(
    data: SessionEntity,
    db: RepositoryUpdate,
    success: (session: SessionEntity) -> Unit,
    failure: (session: SessionEntity, error: String) -> Unit
) = db.addToBasketRequest(data, success, failure)

internal suspend fun cancelMeetingTask(callback: (String?) -> Unit, meeting: Long, reason: String, db: RepositoryUpdate) =
    db.cancelMeetingRequest(meeting, reason, callback)

internal suspend fun confirmMeetingTask(callback: (String?) -> Unit, meeting: Long, db: RepositoryUpdate) =
    db.confirmMeetingWithCallback(meeting, callback)

internal suspend fun checkinMeetingTask(callback: (Long?, String?) -> Unit, meeting: Long, code: String, db: RepositoryUpdate) =
    db.checkinMeetingWithCallback(meeting, code, callback)

internal suspend fun RepositoryUpdate.exportScansTask(callback: (String?) -> Unit) = exportScansWithCallback(callback)

/**
 * The Resource returned by matchingRelevant is discarded, so this returns Unit whatever the
 * outcome.
 */
internal suspend fun matchingRelevantRequestTask(account: Long, confirmed: Boolean) {
    ApiServiceRepository.apiAuthorizedRepository.matchingRelevant(account, confirmed)
}

internal suspend fun meetingAddTask(
    callback: (String?) -> Unit,
    startUTC: ZonedDateTime?,
    title: String?,
    description: String?,
    note: String?,
    duration: Int,
    canVideoCall: Boolean,
    products: List<Long>,
    images: List<Long>,
    medias: List<Long>,
    sessionId: Long?,
    eventId: Long?,
    guests: List<Long>,
    hosts: List<Long>,
    db: RepositoryUpdate
) = coroutineScope {
    with(db) {
        // A null title or description becomes an empty string; the first host and first guest are
        // also passed on their own, null when that list is empty.
        meetingAdd(
            callback, startUTC, hosts, guests, title ?: "", description ?: "", note, canVideoCall, duration,
            products, images, medias, hosts.firstOrNull(), guests.firstOrNull()
        )
    }
}

internal suspend fun meetingUpdateTask(
    callback: (String?) -> Unit,
    meeting: Long,
    startUTC: ZonedDateTime,
    title: String?,
    description: String?,
    note: String?,
    duration: Int,
    canVideoCall: Boolean,
    products: List<Long>,
    images: List<Long>,
    medias: List<Long>,
    sessionId: Long?,
    eventId: Long?,
    guests: List<Long>,
    hosts: List<Long>,
    db: RepositoryUpdate
) = coroutineScope {
    with(db) {
        // Same mapping as meetingAddTask, with the meeting id added as the last argument; startUTC
        // is non-null here.
        meetingAdd(
            callback, startUTC, hosts, guests, title ?: "", description ?: "", note, canVideoCall, duration,
            products, images, medias, hosts.firstOrNull(), guests.firstOrNull(), meeting
        )
    }
}

/** Sends the rating; on success stores it and passes the server's message, otherwise passes null and the error. */
internal suspend fun saveMeetingRateTask(callback: (String?, String?) -> Unit, rating: UserMeetingRatingEntity, db: RepositoryUpdate) {
    // Only the network call runs on the IO dispatcher; the callbacks below run in the caller's
    // context once it returns.
    val resource = withContext(Dispatchers.IO) {
        ApiMeetingRepository().rate(rating.meeting, rating.rate, rating.like, rating.notes)
    }
    when (val status = resource.status) {
        Resource.Status.Success -> {
            val data = resource.data
            // A rating is stored locally only when the body's status is true; a null message is
            // passed as an empty string, so on success the first argument is never null.
            if (data?.status == true) {
                withContext(Dispatchers.IO) { db.db.userMeetingRatingDAO().insert(rating) }
                callback(data.msg ?: "", null)
            } else {
                callback(null, data?.msg)
            }
        }
        is Resource.Status.Error -> callback(null, status.error.message)
        // Loading triggers no callback.
        Resource.Status.Loading -> Unit
    }
}

internal fun storeRatingLocal(repository: RepositoryUpdate, rating: UserSessionRatingEntity) {
    // The rating is kept locally with sended false before the server has it.
    repository.db.userSessionRatingDAO().insert(rating.copy(sended = false))
}

internal suspend fun storeRatingResult(data: UserSessionRatingEntity): Resource<ApiResponse> =
    ApiServiceRepository.apiAuthorizedRepository.storeRating(data)

internal fun storeRatingSuccess(repository: RepositoryUpdate, rating: UserSessionRatingEntity) {
    // The same rating is written again, now with sended true.
    repository.db.userSessionRatingDAO().insert(rating.copy(sended = true))
}
