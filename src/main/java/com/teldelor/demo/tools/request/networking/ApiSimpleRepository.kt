/*
 * Wraps the calls that need no signed-in user, running each through ResponseHandler into a
 * Resource. By default it uses the cached simple service, which adds the current event but no
 * user. requestEventsList turns the Resource into a callback, and UrlRepository fetches one
 * address as text.
 */
package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.social.model.SocialConfig
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.response.ResetPasswordResponse
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler

/** Calls made without a signed-in user, each answered as a [Resource]. */
class ApiSimpleRepository(private val api: ApiRequest.ApiSimple = ApiRequest.apiSimple) {

    private val responseHandler = ResponseHandler()

    suspend fun eventsList(appId: Int, language: String?): Resource<Event.EventWrap> =
        responseHandler.handleRequest { api.eventsList(appId, language) }

    /** Loads the events; [callback] gets them, or null and the reason. */
    suspend fun requestEventsList(
        appId: Int,
        language: String?,
        callback: (List<Event>?, ErrorCodes?) -> Unit
    ) {
        // Loading is ignored, so the callback fires at most once. A success with no list gives an
        // empty list, and an error that is not an ErrorCodes gives a null reason.
        val result = eventsList(appId, language)
        when (val status = result.status) {
            Resource.Status.Success -> callback(result.data?.exhibitions.orEmpty(), null)
            is Resource.Status.Error -> callback(null, status.error as? ErrorCodes)
            Resource.Status.Loading -> Unit
        }
    }

    suspend fun login(login: String, password: String, eventId: Long): Resource<User.UserJson> =
        responseHandler.handleRequest { api.login(login, password, eventId) }

    suspend fun resetPassword(email: String): Resource<ResetPasswordResponse> =
        responseHandler.handleRequest { api.resetPassword(email) }

    suspend fun checkUser(accountId: Long, eventId: Long): Resource<ApiResponse> =
        responseHandler.handleRequest { api.checkUser(accountId, eventId) }

    suspend fun socialConfig(): Resource<SocialConfig> =
        responseHandler.handleRequest { api.socialConfig() }

    /** Fetches one address as text. */
    class UrlRepository(private val url: String, private val api: ApiRequest.ApiSimple) {
        /**
         * Builds a fresh ResponseHandler per fetch, and the whole body is read into one string.
         */
        suspend fun getString(): Resource<String> =
            ResponseHandler().handleRequest { api.getString(url).string() }
    }

    companion object {
        /**
         * Uses the cached simple service, so the event parameters are appended to the address.
         */
        fun apiRepository(url: String): UrlRepository = UrlRepository(url, ApiRequest.apiSimple)
    }
}
