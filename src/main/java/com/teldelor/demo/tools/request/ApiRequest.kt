/*
 * Builds and caches the Retrofit clients and service interfaces for the platform's HTTP API.
 * configure stores the address, User-Agent and credentials and drops every cached object; the
 * getters then build lazily under the object's lock and reuse the result. Two shared
 * QueryInterceptor instances carry the current event and user as query parameters.
 * updateEventInterceptor and updateUserInterceptor swap their maps in place, so clients already
 * built pick up the change on their next request without a rebuild.
 */
package com.teldelor.demo.tools.request

import com.teldelor.demo.models.badge.UserBadgeDescription
import com.teldelor.demo.deeplinks.DeepLinkActivationInfo
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.social.model.SocialConfig
import com.teldelor.demo.social.model.SocialPostsResponse
import com.teldelor.demo.tools.db.entity.user.RecommendEntity
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.request.networking.response.AppVersionResponse
import com.teldelor.demo.tools.request.networking.response.BMListResponse
import com.teldelor.demo.tools.request.networking.response.LeadCaptureResponse
import com.teldelor.demo.tools.request.networking.response.ResetPasswordResponse
import com.teldelor.demo.tools.request.response.UpdateImageResponse
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.AuthInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit set-up of the event platform's API. [retrofitSimple] adds the current event to each
 * request, [retrofitAuthorized] the current event and the signed-in user as well.
 */
object ApiRequest {

    /**
     * Used for both the connect and the read timeout in buildRetrofit; write and whole-call
     * timeouts stay at OkHttp's defaults.
     */
    private const val timeoutSeconds = 30L

    /** Settings from the app's config: API address, User-Agent, server credentials. */
    private var apiUrl: String = "http://127.0.0.1/"
    private var userAgent: String? = null
    private var base64Credentials: String? = null

    /**
     * Lazily built caches guarded by the object's lock; null means build on the next access, which
     * configure forces by clearing them.
     */
    private var simple: Retrofit? = null
    private var authorized: Retrofit? = null
    private var service: ApiService? = null
    private var simpleService: ApiSimple? = null

    /**
     * Single instances shared by every client built here, so one change to their params reaches
     * all of them. The event one goes into the simple and authorized clients, and the user one
     * into the authorized client and the per-event services.
     */
    private val eventInterceptor = QueryInterceptor()
    private val userInterceptor = QueryInterceptor()

    /**
     * Callers that already hold a Retrofit or service, such as a repository built earlier, keep
     * the old settings; only later reads of the getters rebuild.
     */
    @Synchronized
    fun configure(apiUrl: String, userAgent: String?, base64Credentials: String?) {
        this.apiUrl = apiUrl
        this.userAgent = userAgent
        this.base64Credentials = base64Credentials
        simple = null
        authorized = null
        service = null
        simpleService = null
    }

    /**
     * Returns the cached client or builds one with credentials, User-Agent and the event
     * parameters, but no user parameters.
     */
    val retrofitSimple: Retrofit
        @Synchronized get() = simple ?: buildRetrofit(
            apiUrl, AuthInterceptor(base64Credentials), null, userAgent, eventInterceptor
        ).also { simple = it }

    /**
     * Same as retrofitSimple plus the user interceptor, which runs after the event one, so
     * requests also carry id and token.
     */
    val retrofitAuthorized: Retrofit
        @Synchronized get() = authorized ?: buildRetrofit(
            apiUrl, AuthInterceptor(base64Credentials), null, userAgent, eventInterceptor, userInterceptor
        ).also { authorized = it }

    /**
     * The lock is reentrant, so reading retrofitAuthorized inside this synchronized getter takes
     * the same monitor again; the service is cached apart from its Retrofit.
     */
    val apiServiceAuthorized: ApiService
        @Synchronized get() = service ?: retrofitAuthorized.create(ApiService::class.java).also { service = it }

    val apiSimple: ApiSimple
        @Synchronized get() = simpleService ?: retrofitSimple.create(ApiSimple::class.java).also { simpleService = it }

    /** The user's calls made for event [eventId], whichever event is current. */
    fun apiServiceForEvent(eventId: Long): ApiService = buildRetrofit(
        apiUrl, AuthInterceptor(base64Credentials), null, userAgent,
        QueryInterceptor().apply { params = mapOf("event_id" to eventId.toString()) }, userInterceptor
    ).create(ApiService::class.java)

    /**
     * Null stores an empty map, after which requests go out without event parameters; event 7 at
     * place 3 adds event_id=7 and place_id=3 wherever a request lacks them.
     */
    fun updateEventInterceptor(event: Event?) {
        eventInterceptor.params = event?.let {
            mapOf("event_id" to it.id.toString(), "place_id" to it.placeId.toString())
        } ?: emptyMap()
    }

    /**
     * Null clears id and token, so the authorized client then sends no user parameters; the
     * volatile field lets the next request on any thread see the new map.
     */
    fun updateUserInterceptor(user: User?) {
        userInterceptor.params = user?.let {
            mapOf("id" to it.accountId.toString(), "token" to it.token)
        } ?: emptyMap()
    }

    /**
     * Interceptors run in the order added: authInterceptor first, then the given ones in order,
     * all as application interceptors. The User-Agent step is a network interceptor, so it runs
     * last, once per network attempt including redirects.
     */
    fun buildRetrofit(
        baseUrl: String,
        authInterceptor: Interceptor?,
        client: OkHttpClient?,
        userAgent: String?,
        vararg interceptors: Interceptor
    ): Retrofit {
        // A given client keeps its own settings and pools through newBuilder, but both timeouts
        // are overwritten; every caller here passes null.
        val builder = (client?.newBuilder() ?: OkHttpClient.Builder())
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        authInterceptor?.let { builder.addInterceptor(it) }
        interceptors.forEach { builder.addInterceptor(it) }
        if (userAgent != null) {
            // Without a User-Agent, OkHttp sends its own default header.
            builder.addNetworkInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
            }
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is appended: a
        // base ending in /api becomes /api/. Response bodies are parsed with Event.gson.
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(builder.build())
            .addConverterFactory(
GsonConverterFactory.create(Event.gson)
            )
            .build()
    }

    /** Adds its query parameters to each request, leaving those the request already names. */
    private class QueryInterceptor : Interceptor {
        /**
         * Every writer here replaces the whole map rather than changing it, so the volatile write
         * is enough for OkHttp threads to see a complete map.
         */
        @Volatile
        var params: Map<String, String> = emptyMap()

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Read once, so a concurrent update cannot mix old and new values within one request.
            val current = params
            // An empty map passes the request through unchanged.
            if (current.isEmpty()) return chain.proceed(request)
            val url = request.url.newBuilder()
            // Only the URL's query is checked. A name the method already sets with @Query keeps
            // its value, but a form field of the same name does not count, so the query parameter
            // is still added. markNotificationRead sets event_id, id and token itself, so only
            // place_id is added.
            current.forEach { (name, value) ->
                if (request.url.queryParameter(name) == null) url.addQueryParameter(name, value)
            }
            return chain.proceed(request.newBuilder().url(url.build()).build())
        }
    }

    /** Calls made for the signed-in user (event and user go as query parameters). */
    interface ApiService {
        /**
         * The user's id and token reach these calls as query parameters from the user interceptor,
         * not as form fields.
         */
        @FormUrlEncoded
        @POST("push_token")
        suspend fun setPushToken(@Field("push_token") token: String): ApiResponse

        @FormUrlEncoded
        @POST("deeplink/activation")
        suspend fun deeplinkActivation(
            @Field("event_id") eventId: Long,
            @Field("token") token: String,
            @Field("type") type: String
        ): DeepLinkActivationInfo

        /**
         * id and token are passed explicitly, so the user interceptor leaves them and these values
         * are sent.
         */
        @FormUrlEncoded
        @POST("account/update")
        suspend fun updateAccountData(
            @Query("id") id: Long,
            @Query("token") token: String,
            @Field("key") key: String,
            @Field("value") value: String
        ): ApiResponse

        @Multipart
        @POST("account/image")
        suspend fun uploadImage(
            @Part("upload_id") uploadId: RequestBody,
            @Part("token") token: RequestBody,
            @Part("type") type: RequestBody,
            @Part file: MultipartBody.Part
        ): UpdateImageResponse

        @GET("recommendations")
        suspend fun recommendations(): List<RecommendEntity>

        @GET("matching/list")
        suspend fun bmList(): BMListResponse

        @GET("lead_capture")
        suspend fun leadCapture(@Query("exhibitor_id") exhibitorId: Long): LeadCaptureResponse

        /**
         * event_id here overrides the current event, and token overrides the user's; the user
         * interceptor still adds id.
         */
        @GET("digital_badge")
        suspend fun digitalBadge(
            @Query("account_id") userId: Long,
            @Query("event_id") eventId: Long,
            @Query("token") token: String
        ): List<UserBadgeDescription>

        @FormUrlEncoded
        @POST("matching/relevant")
        suspend fun matchingRelevant(@Field("account") account: Long, @Field("confirmed") confirmed: Boolean): ApiResponse

        @FormUrlEncoded
        @POST("basket/session")
        suspend fun addSessionToBasket(@Field("session_id") sessionId: Long): ApiResponse

        @POST("scans/export")
        suspend fun exportScans(): ApiResponse

        @GET("account/barcode")
        suspend fun personByBarcode(@Query("barcode") barcode: String): AccountEntity

        @GET("account/id")
        suspend fun personById(@Query("account_id") id: Long): AccountEntity

        @FormUrlEncoded
        @POST("favorite")
        suspend fun favoriteSet(@Field("id") id: Long, @Field("type") type: String): ApiResponse

        @FormUrlEncoded
        @POST("unfavorite")
        suspend fun favoriteClear(@Field("id") id: Long, @Field("type") type: String): ApiResponse

        @FormUrlEncoded
        @POST("sessions/rating")
        suspend fun storeRating(@Field("session_id") session: Long, @Field("rating") rating: Int, @Field("notes") notes: String?): ApiResponse

        @FormUrlEncoded
        @POST("content/favorite")
        suspend fun contentFavoriteSet(@Field("content_id") id: Long, @Field("type") type: String): ApiResponse

        @FormUrlEncoded
        @POST("content/unfavorite")
        suspend fun contentFavoriteClear(@Field("content_id") id: Long, @Field("type") type: String): ApiResponse

        /**
         * Three methods post to notifications/read with different field sets: an id with timestamp
         * and all flag, a uuid alone, or an id with uuid and an explicit event.
         */
        @FormUrlEncoded
        @POST("notifications/read")
        suspend fun notificationAsRead(
            @Field("notification_id") id: Int,
            @Query("id") accountId: Long,
            @Query("token") token: String,
            @Field("timestamp") timestamp: Long,
            @Field("all") all: Boolean
        ): ApiResponse

        @FormUrlEncoded
        @POST("notifications/read")
        suspend fun notificationReaded(@Field("uuid") uuid: String): ApiResponse

        @FormUrlEncoded
        @POST("notifications/read")
        suspend fun markNotificationRead(
            @Field("notification_id") notificationId: Int,
            @Query("id") userId: Long,
            @Field("uuid") uuid: String?,
            @Query("token") userToken: String,
            @Query("event_id") eventId: Long
        ): ApiResponse
    }

    /** Calls that need no signed-in user. */
    interface ApiSimple {
        @GET("app_version")
        suspend fun appVersion(@Query("app_id") appId: Int): AppVersionResponse

        @GET("events")
        suspend fun eventsList(@Query("app_id") appId: Int, @Query("lang") language: String?): Event.EventWrap

        /**
         * The explicit event_id overrides the current event's; the event interceptor may still add
         * place_id.
         */
        @FormUrlEncoded
        @POST("login")
        suspend fun login(
            @Field("login") login: String,
            @Field("password") password: String,
            @Query("event_id") eventId: Long
        ): User.UserJson

        @FormUrlEncoded
        @POST("reset_password")
        suspend fun resetPassword(@Field("email") email: String): ResetPasswordResponse

        @GET("check_user")
        suspend fun checkUser(@Query("account_id") accountId: Long, @Query("event_id") eventId: Long): ApiResponse

        @GET("social")
        suspend fun socialConfig(): SocialConfig

        @GET("social/posts")
        suspend fun socialPosts(@Query("network") network: String, @Query("q") query: String): SocialPostsResponse

        @GET
        suspend fun getString(@Url url: String): ResponseBody
    }
}
