/*
 * Wraps the signed-in user's API calls. Each method runs one ApiService call inside
 * ResponseHandler.handleRequest and returns the Resource it yields; calls that discard their body
 * return Resource<Unit>. The service is fixed at construction. It is either the cached authorized
 * one, whose event and user follow the shared interceptors, or a per-event one that always sends
 * the given event id.
 */
package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.deeplinks.DeepLinkActivationInfo
import com.teldelor.demo.models.badge.UserBadgeDescription
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.entity.user.RecommendEntity
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.response.BMListResponse
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.teldelor.demo.tools.request.response.UpdateImageResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The signed-in user's calls, each answered as a [Resource]. */
class ApiServiceRepository(private val api: ApiRequest.ApiService) {

    /**
     * Uses the cached authorized service, so event and user follow the shared interceptors.
     */
    constructor() : this(ApiRequest.apiServiceAuthorized)

    /**
     * Builds a new client on each construction; event_id is fixed to eventId and no place_id is
     * sent, while the user still follows the shared interceptor.
     */
    constructor(eventId: Long) : this(ApiRequest.apiServiceForEvent(eventId))

    /**
     * One handler per repository, shared by all its calls.
     */
    private val responseHandler = ResponseHandler()

    suspend fun sendPushToken(token: String): Resource<ApiResponse> =
        responseHandler.handleRequest { api.setPushToken(token) }

    suspend fun deeplinkActivation(eventId: Long, token: String, type: String): Resource<DeepLinkActivationInfo> =
        responseHandler.handleRequest { api.deeplinkActivation(eventId, token, type) }

    suspend fun updateAccountData(id: Long, token: String, key: String, value: String): Resource<ApiResponse> =
        responseHandler.handleRequest { api.updateAccountData(id, token, key, value) }

    suspend fun uploadImage(
        upload_id: RequestBody,
        token: RequestBody,
        type: RequestBody,
        file: MultipartBody.Part
    ): Resource<UpdateImageResponse> =
        responseHandler.handleRequest { api.uploadImage(upload_id, token, type, file) }

    /**
     * Reduces the lead-capture answer to its enabled flag.
     */
    suspend fun getLeadCapturePermission(exhibitorId: Long): Resource<Boolean> =
        responseHandler.handleRequest { api.leadCapture(exhibitorId).enabled }

    /**
     * Same call and result as getLeadCapturePermission.
     */
    suspend fun leadCapture(exhibitorId: Long): Resource<Boolean> = getLeadCapturePermission(exhibitorId)

    suspend fun recommendations(): Resource<List<RecommendEntity>> =
        responseHandler.handleRequest { api.recommendations() }

    suspend fun bmListEntity(): Resource<BMListResponse> =
        responseHandler.handleRequest { api.bmList() }

    suspend fun getDigitalBadge(userId: Long, eventId: Long, token: String): Resource<List<UserBadgeDescription>> =
        responseHandler.handleRequest { api.digitalBadge(userId, eventId, token) }

    suspend fun matchingRelevant(account: Long, confirmed: Boolean): Resource<ApiResponse> =
        responseHandler.handleRequest { api.matchingRelevant(account, confirmed) }

    suspend fun addSessionToBasket(sessionId: Long): Resource<ApiResponse> =
        responseHandler.handleRequest { api.addSessionToBasket(sessionId) }

    /** The account with the badge code [barcode]; the body's error tells of an unknown code. */
    suspend fun personByBarcode(barcode: String): Resource<AccountEntity> =
        responseHandler.handleRequest { api.personByBarcode(barcode) }

    suspend fun personById(id: Long): Resource<AccountEntity> =
        responseHandler.handleRequest { api.personById(id) }

    /**
     * The ApiResponse body is discarded, leaving Unit as the data.
     */
    suspend fun exportScans(): Resource<Unit> =
        responseHandler.handleRequest { api.exportScans(); Unit }

    /**
     * Discards the body like exportScans; id goes as content_id.
     */
    suspend fun contentFavoriteSet(id: Long, type: String): Resource<Unit> =
        responseHandler.handleRequest { api.contentFavoriteSet(id, type); Unit }

    suspend fun contentFavoriteClear(id: Long, type: String): Resource<Unit> =
        responseHandler.handleRequest { api.contentFavoriteClear(id, type); Unit }

    /** Marks an account, product, session or brand ([type]) as the user's favourite. */
    suspend fun favoriteSet(id: Long, type: String): Resource<Unit> =
        responseHandler.handleRequest { api.favoriteSet(id, type); Unit }

    /**
     * Reverses favoriteSet for the same id and type.
     */
    suspend fun favoriteClear(id: Long, type: String): Resource<Unit> =
        responseHandler.handleRequest { api.favoriteClear(id, type); Unit }

    /**
     * Sends the entity's session, rating and notes; Retrofit leaves null notes out of the form.
     */
    suspend fun storeRating(rating: UserSessionRatingEntity): Resource<ApiResponse> =
        responseHandler.handleRequest { api.storeRating(rating.session, rating.rating, rating.notes) }

    /** Marks notification [id] read; with [all], every notification up to it. */
    suspend fun notificationAsRead(
        id: Int,
        accountId: Long,
        token: String,
        idEvent: Long,
        all: Boolean = true
    ): Resource<ApiResponse> =
        responseHandler.handleRequest { api.notificationAsRead(id, accountId, token, idEvent, all) }

    /**
     * Sends only a uuid to notifications/read.
     */
    suspend fun notificationReaded(uuid: String): Resource<ApiResponse> =
        responseHandler.handleRequest { api.notificationReaded(uuid) }

    /**
     * The explicit event id overrides the current event's in the query, and userId and userToken
     * set id and token.
     */
    suspend fun markNotificationRead(
        notificationId: Int,
        userId: Long,
        uuid: String?,
        userToken: String,
        idEvent: Long
    ): Resource<ApiResponse> =
        responseHandler.handleRequest { api.markNotificationRead(notificationId, userId, uuid, userToken, idEvent) }

    companion object {
        /**
         * A getter, so each read builds a new repository, though all of them share the cached
         * authorized service.
         */
        val apiAuthorizedRepository: ApiServiceRepository
            get() = ApiServiceRepository(ApiRequest.apiServiceAuthorized)
    }
}
