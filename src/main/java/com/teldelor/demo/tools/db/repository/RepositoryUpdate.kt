/*
 * Bridges the local Room database and the network layer for a user's meetings, session ratings,
 * basket, favorites and account data. Plain writes go straight to DAOs. The progress and favorite
 * updates catch and log their own errors, so callers never see an exception. Most public entry
 * points start a new coroutine, on IO, Default, the main thread or a bare SupervisorJob, and hand
 * the work to a task function together with this repository, which reaches the database through
 * the internal db. The meetingAdd extension calls the API first and only then caches the new
 * meeting locally.
 */
package com.teldelor.demo.tools.db.repository

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingStatus
import com.teldelor.demo.tools.db.entity.update.AccountSignatureUpdate
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * db is internal so task functions that receive this repository as a parameter can reach the DAOs
 * directly.
 */
class RepositoryUpdate(internal val db: AppDatabase) {

    companion object {
        private val TAG = RepositoryUpdate::class.java.simpleName
    }

    /**
     * Stores only the session id as the basket row; the caller picks the dispatcher because this
     * suspends without switching.
     */
    suspend fun addSessionToBasketDBRequest(
        session: SessionEntity
    ) {
        db.userSessionBasketDAO().insert(UserSessionBasketEntity(session.id))
    }

    /**
     * Sends one unsent rating at a time and recurses after each success until getUnsended returns
     * null. A failed send stops the chain and leaves that rating for a later resendSessionRatings
     * call. For example, with three pending ratings where the third send fails, the first two are
     * written back with sended = true and the third stays as it was.
     */
    private suspend fun resendSessionRating() {
        val rating = db.userSessionRatingDAO().getUnsended()
        if (rating != null) {
            val result = ApiServiceRepository.apiAuthorizedRepository.storeRating(rating)
            if (result.status == Resource.Status.Success) {
                db.userSessionRatingDAO().insert(rating.copy(sended = true))
                resendSessionRating()
            }
        }
    }

    /**
     * Host and guest relations are deleted before inserting so the new lists replace the old ones.
     * Product, image and media rows are only inserted, never cleared here. A null or empty list
     * skips its insert, so passing null hosts leaves the meeting with no host rows. This runs on
     * the calling thread.
     */
    fun update(
        dao: UserMeetingDAO,
        meeting: UserMeetingEntity,
        hosts: List<UserMeetingHostRelationEntity>?,
        guests: List<UserMeetingGuestRelationEntity>?,
        products: List<UserMeetingProductEntity>?,
        images: List<UserMeetingImageRelationEntity>?,
        medias: List<UserMeetingMediaRelationEntity>?
    ) {
        dao.deleteHostRelationByMeeting(meeting.id)
        dao.deleteGuestRelationByMeeting(meeting.id)
        dao.insert(meeting)
        if (hosts?.isNotEmpty() == true) dao.insertHostRelations(hosts)
        if (guests?.isNotEmpty() == true) dao.insertGuestRelations(guests)
        if (products?.isNotEmpty() == true) dao.insertProducts(products)
        if (images?.isNotEmpty() == true) dao.insertImages(images)
        if (medias?.isNotEmpty() == true) dao.insertMedias(medias)
    }

    suspend fun updateSession(
        session: SessionEntity
    ) {
        // Suspends on the DAO's own suspend update and does not switch dispatcher itself.
        db.sessionDAO().updateSuspend(session)
    }

    /**
     * Fire-and-forget: returns before the insert finishes, and nothing reports a failure back to
     * the caller.
     */
    fun store(account: Account) {
        CoroutineScope(Dispatchers.IO).launch {
            db.accountDao().insertAccount(account)
        }
    }

    /**
     * Hands the connection DAO to the progress DAO, which performs the combined update. Any
     * exception is logged under TAG and swallowed, and the call runs on the caller's thread.
     */
    fun updateAccountConnection(
        id: Long,
        favorite: Boolean?,
        progress: Boolean
    ) {
        try {
            db.userProgressDAO().updateAccountConnection(
                db.userConnectionDAO(),
                id,
                favorite,
                progress
            )
        } catch (exception: Exception) {
            exception.extendedLog(TAG)
        }
    }

    /**
     * Same pattern as updateAccountConnection, using the brand DAO.
     */
    fun updateBrandConnection(
        id: Long,
        favorite: Boolean?,
        progress: Boolean
    ) {
        try {
            db.userProgressDAO().updateBrandConnection(
                db.userBrandDAO(),
                id,
                favorite,
                progress
            )
        } catch (exception: Exception) {
            exception.extendedLog(TAG)
        }
    }

    /**
     * Same pattern, using the image DAO.
     */
    fun updateImageFavorite(
        id: Long,
        favorite: Boolean?,
        progress: Boolean
    ) {
        try {
            db.userProgressDAO().updateImageFavorite(
                db.userImageDAO(),
                id,
                favorite,
                progress
            )
        } catch (exception: Exception) {
            exception.extendedLog(TAG)
        }
    }

    /**
     * Same pattern, using the media DAO.
     */
    fun updateMediaFavorite(
        id: Long,
        favorite: Boolean?,
        progress: Boolean
    ) {
        try {
            db.userProgressDAO().updateMediaFavorite(
                db.userMediaDAO(),
                id,
                favorite,
                progress
            )
        } catch (exception: Exception) {
            exception.extendedLog(TAG)
        }
    }

    /**
     * Same pattern, using the product DAO.
     */
    fun updateProductConnection(
        id: Long,
        favorite: Boolean?,
        progress: Boolean
    ) {
        try {
            db.userProgressDAO().updateProductConnection(
                db.userProductDAO(),
                id,
                favorite,
                progress
            )
        } catch (exception: Exception) {
            exception.extendedLog(TAG)
        }
    }

    /**
     * Always writes read = true for the given id; it cannot mark a notification unread.
     */
    fun updateReadNotification(id: Int) {
        try {
            db.userNotificationDAO().updateRead(
                UserNotificationEntity.UserNotificationReadedUpdate(
                    id,
                    true
                )
            )
        } catch (exception: Exception) {
            // Failures go to Crashlytics as a breadcrumb plus the recorded exception instead of
            // the local log.
            FirebaseCrashlytics.getInstance().log("RepositoryUpdate.updateNotificationRead($id)")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Same pattern as the other favorite updates, using the session DAO.
     */
    fun updateSessionFavorite(
        id: Long,
        favorite: Boolean?,
        progress: Boolean
    ) {
        try {
            db.userProgressDAO().updateSessionFavorite(
                db.userSessionDAO(),
                id,
                favorite,
                progress
            )
        } catch (exception: Exception) {
            exception.extendedLog(TAG)
        }
    }

    /**
     * Fire-and-forget insert on IO, like the Account overload.
     */
    fun store(account: AccountEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            db.accountDao().insert(account)
        }
    }

    /**
     * The rating is saved locally before the network call, so a failed send still leaves a local
     * copy. storeRatingSuccess runs only after the server reports Success.
     */
    fun store(
        ratingEntity: UserSessionRatingEntity
    ) {
        // MainScope starts on the main thread, and each database or network step is moved to IO
        // with withContext.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                storeRatingLocal(this@RepositoryUpdate, ratingEntity)
            }
            val result = withContext(Dispatchers.IO) {
                storeRatingResult(
                    data = ratingEntity
                )
            }
            when (result.status) {
                Resource.Status.Success -> {
                    withContext(Dispatchers.IO) {
                        storeRatingSuccess(this@RepositoryUpdate, ratingEntity)
                    }
                }
                is Resource.Status.Error -> Unit
                Resource.Status.Loading -> Unit
            }
        }
    }

    fun addToBasket(
        session: SessionEntity,
        success: (session: SessionEntity) -> Unit,
        failure: (session: SessionEntity, error: String) -> Unit
    ) {
        // Launched on IO. The success and failure callbacks are invoked by addToBasketTask, which
        // decides the thread they run on.
        CoroutineScope(Dispatchers.IO).launch {
            addToBasketTask(
                data = session,
                db = this@RepositoryUpdate,
                success = success,
                failure = failure
            )
        }
    }

    fun cancelMeeting(
        meeting: Long,
        reason: String,
        callback: (String?) -> Unit
    ) {
        // This context has no dispatcher, so the coroutine runs on Dispatchers.Default.
        CoroutineScope(SupervisorJob()).launch {
            cancelMeetingTask(
                callback = callback,
                meeting = meeting,
                reason = reason,
                db = this@RepositoryUpdate
            )
        }
    }

    fun checkinMeeting(
        meeting: Long,
        code: String,
        callback: (status: Long?, message: String?) -> Unit
    ) {
        // Starts on the main thread via MainScope.
        MainScope().launch {
            checkinMeetingTask(
                callback = callback,
                meeting = meeting,
                code = code,
                db = this@RepositoryUpdate
            )
        }
    }

    fun confirmMeeting(
        id: Long,
        callback: (String?) -> Unit
    ) {
        // As in cancelMeeting, this runs on Dispatchers.Default under a fresh SupervisorJob.
        CoroutineScope(SupervisorJob()).launch {
            confirmMeetingTask(
                callback = callback,
                meeting = id,
                db = this@RepositoryUpdate
            )
        }
    }

    fun exportScans(
        callback: (error: String?) -> Unit
    ) {
        // Runs on Dispatchers.Default and passes only the error callback.
        CoroutineScope(Dispatchers.Default).launch {
            exportScansTask(callback)
        }
    }

    /**
     * Fire-and-forget on IO, with no callback.
     */
    fun matchingRelevantRequest(entity: Long, relevant: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            matchingRelevantRequestTask(entity, relevant)
        }
    }

    /**
     * startUTC is nullable here, while meetingUpdate requires a start time.
     */
    fun meetingAdd(
        sessionId: Long?,
        eventId: Long?,
        hosts: List<Long>,
        guests: List<Long>,
        title: String?,
        description: String?,
        note: String?,
        duration: Int,
        startUTC: ZonedDateTime?,
        canVideoCall: Boolean,
        products: List<Long>,
        images: List<Long>,
        medias: List<Long>,
        callback: (String?) -> Unit
    ) {
        // Every argument is forwarded unchanged to meetingAddTask on a main-thread coroutine.
        MainScope().launch {
            meetingAddTask(
                callback = callback,
                startUTC = startUTC,
                title = title,
                description = description,
                note = note,
                duration = duration,
                canVideoCall = canVideoCall,
                products = products,
                images = images,
                medias = medias,
                sessionId = sessionId,
                eventId = eventId,
                guests = guests,
                hosts = hosts,
                db = this@RepositoryUpdate
            )
        }
    }

    fun meetingUpdate(
        meeting: Long,
        sessionId: Long?,
        eventId: Long?,
        hosts: List<Long>,
        guests: List<Long>,
        title: String?,
        description: String?,
        note: String?,
        duration: Int,
        startUTC: ZonedDateTime,
        canVideoCall: Boolean,
        products: List<Long>,
        images: List<Long>,
        medias: List<Long>,
        callback: (String?) -> Unit
    ) {
        // Same forwarding as meetingAdd, plus the meeting id.
        MainScope().launch {
            meetingUpdateTask(
                callback = callback,
                meeting = meeting,
                startUTC = startUTC,
                title = title,
                description = description,
                note = note,
                duration = duration,
                canVideoCall = canVideoCall,
                products = products,
                images = images,
                medias = medias,
                sessionId = sessionId,
                eventId = eventId,
                guests = guests,
                hosts = hosts,
                db = this@RepositoryUpdate
            )
        }
    }

    /**
     * Entry point that drains pending ratings on IO.
     */
    fun resendSessionRatings() {
        CoroutineScope(Dispatchers.IO).launch {
            resendSessionRating()
        }
    }

    /**
     * The callback takes two nullable strings, which saveMeetingRateTask fills.
     */
    fun saveMeetingRate(rating: UserMeetingRatingEntity, callback: (String?, String?) -> Unit) {
        MainScope().launch {
            saveMeetingRateTask(
                callback = callback,
                rating = rating,
                db = this@RepositoryUpdate
            )
        }
    }

    /**
     * Switches to IO itself, so callers on the main dispatcher can await it directly.
     */
    suspend fun updateAccountSignature(id: Long, signature: String?) {
        withContext(Dispatchers.IO) {
            db.accountDao().updateSignature(AccountSignatureUpdate(id, signature))
        }
    }

	/**
	 * A non-null meeting selects update, and null selects create. Because it extends
	 * CoroutineScope, the launch below becomes a child of the caller's scope.
	 */
	internal suspend fun CoroutineScope.meetingAdd(
		callback: (error: String?) -> Unit,
		start: ZonedDateTime?,
		hosts: List<Long>,
		guests: List<Long>,
		subject: String,
		description: String,
		location: String?,
		isOnline: Boolean,
		duration: Int,
		products: List<Long>,
		images: List<Long>,
		medias: List<Long>,
		host: Long?,
		guest: Long?,
		meeting: Long? = null
	) {
		// A null start is sent as epoch second 0. Ids are joined with commas, so [3, 7] becomes
		// "3,7". A null location becomes "online" when isOnline is true and "" otherwise.
		val response = withContext(Dispatchers.IO) {
			val apiAuthorizedRepository = ApiMeetingRepository()
			if (meeting != null) apiAuthorizedRepository.update(
				meeting,
				start?.toInstant()?.epochSecond ?: 0L,
				hosts.joinToString(","),
				guests.joinToString(","),
				subject, description, location
					?: if (isOnline) "online" else "",
				duration, products, images, medias
			) else apiAuthorizedRepository.create(
				start?.toInstant()?.epochSecond ?: 0L,
				hosts.joinToString(","),
				guests.joinToString(","),
				subject, description, location
					?: if (isOnline) "online" else "",
				duration, products, images, medias
			)
		}
		val status = response.status
		// If Success carries null data, the callback is never invoked.
		when (status) {
			Resource.Status.Success -> {
				val data = response.data
				if (data != null) {
					// data.status false means the server refused the request, and its message goes
					// to the callback.
					if (data.status) {
						val id = data.id
						// The analytics event uses the server-returned id and the first guest, if
						// any.
						AppDelegate.instance.sendAnalytics(
							AnalyticSourceData(
								AnalyticAction.Create,
								AnalyticObjectType.Meeting,
								id.toString(),
								null,
								guests.firstOrNull()?.toString()
							)
						)
						// The local write runs in a child coroutine, so callback(null) below can
						// fire before the meeting is cached.
						launch {
							withContext(Dispatchers.IO) {
								// The end time is start plus duration in minutes: a 10:00 start
								// with a duration of 45 gives 10:45. A null start leaves both
								// start and end null, and a new row is always marked Pending.
								val interval = UserMeetingEntity(
									id,
									false,
									null,
									host,
									guest,
									subject, description, location, start,
									start?.plusMinutes(duration.toLong()),
									MeetingStatus.Pending, isOnline
								)
								val hostRelations = hosts.map { UserMeetingHostRelationEntity(id, it) }
								val guestRelations = guests.map { UserMeetingGuestRelationEntity(id, it) }
								val product = products.map { UserMeetingProductEntity(id, it) }
								val image = images.map { UserMeetingImageRelationEntity(id, it) }
								val media = medias.map { UserMeetingMediaRelationEntity(id, it) }
								try {
									// runInTransaction rolls back if any DAO write throws, so
									// either all of the meeting rows are stored or none are.
									db.runInTransaction {
										db.userMeetingDAO().update(
											interval, hostRelations, guestRelations, product, image, media
										)
									}
								} catch (ex: Exception) {
									// A failed local write is only logged. The caller has already
									// been told the request succeeded.
									Log.e(TAG, "db.userMeetingDAO().update", ex)
								}
							}
						}
						callback(null)
					} else {
						callback(data.message)
					}
				}
			}
			is Resource.Status.Error -> {
				// Network or API errors pass their message straight to the callback.
				callback(status.error.message)
			}
			Resource.Status.Loading -> {
			}
		}
	}
}
