/*
 * Wraps the meeting endpoints of the authorized API. Each public method joins list arguments into
 * comma separated strings, calls the Retrofit interface inside ResponseHandler.handleRequest and
 * returns the Resource it yields. The no-argument constructor creates the interface from the
 * authorized client, so requests carry the current event and user through the shared query
 * interceptors.
 */
package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.meeting.request.viewmodel.MeetingRequestResponse
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.response.CheckinResponse
import com.teldelor.demo.tools.request.networking.response.MeetingCancelResponse
import com.teldelor.demo.tools.request.networking.response.MeetingCheckTimesResponse
import com.teldelor.demo.tools.request.networking.response.MeetingCreateResponse
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Meeting calls (busy times, create, cancel, check-in), each answered as a [Resource]. */
class ApiMeetingRepository(private val api: ApiMeetings) {

    /**
     * Creates a new service from the cached authorized Retrofit; a later ApiRequest.configure does
     * not reach an instance built before it.
     */
    constructor() : this(ApiRequest.retrofitAuthorized.create(ApiMeetings::class.java))

    interface ApiMeetings {
        // Lists the busy times for the given participants, duration and location.
        @GET("meetings/check_times")
        suspend fun checkTimes(
            @Query("hosts") hosts: String,
            @Query("guests") guests: String,
            @Query("duration") duration: Int,
            @Query("location") location: String
        ): MeetingCheckTimesResponse

        // Every list goes as one comma separated string, and an empty list becomes an empty field
        // value.
        @FormUrlEncoded
        @POST("meetings/create")
        suspend fun create(
            @Field("start") start: Long,
            @Field("hosts") hosts: String,
            @Field("guests") guests: String,
            @Field("subject") subject: String,
            @Field("description") description: String,
            @Field("location") location: String,
            @Field("duration") duration: Int,
            @Field("products") products: String,
            @Field("images") images: String,
            @Field("medias") medias: String
        ): MeetingCreateResponse

        // Same fields as create, plus the id of the meeting being changed.
        @FormUrlEncoded
        @POST("meetings/update")
        suspend fun update(
            @Field("meeting_id") meetingId: Long,
            @Field("start") start: Long,
            @Field("hosts") hosts: String,
            @Field("guests") guests: String,
            @Field("subject") subject: String,
            @Field("description") description: String,
            @Field("location") location: String,
            @Field("duration") duration: Int,
            @Field("products") products: String,
            @Field("images") images: String,
            @Field("medias") medias: String
        ): MeetingCreateResponse

        // The answer reuses MeetingCancelResponse.
        @FormUrlEncoded
        @POST("meetings/rate")
        suspend fun rate(
            @Field("meeting_id") meetingId: Long,
            @Field("rate") rate: Int,
            @Field("like") like: Int,
            @Field("notes") notes: String?
        ): MeetingCancelResponse

        @FormUrlEncoded
        @POST("meetings/cancel")
        suspend fun cancel(@Field("meeting_id") meetingId: Long, @Field("reason") reason: String): MeetingCancelResponse

        @FormUrlEncoded
        @POST("meetings/confirm")
        suspend fun confirm(@Field("meeting_id") meetingId: Long): MeetingRequestResponse

        // id and token are explicit query parameters, so the user interceptor does not add its own
        // values for them.
        @FormUrlEncoded
        @POST("meetings/checkin")
        suspend fun checkin(
            @Field("meeting_id") meetingId: Long,
            @Field("code") code: String,
            @Query("id") userId: Long,
            @Query("token") userToken: String
        ): CheckinResponse
    }

    /**
     * One handler per repository, shared by all its calls.
     */
    private val responseHandler = ResponseHandler()

    suspend fun checkTimes(hosts: List<Long>, guests: List<Long>, duration: Int, location: String): Resource<MeetingCheckTimesResponse> =
        responseHandler.handleRequest {
            // Hosts [4, 9] and guests [12] are sent as hosts=4,9 and guests=12; an empty list
            // sends an empty value.
            api.checkTimes(hosts.joinToString(","), guests.joinToString(","), duration, location)
        }

    /** [start] in epoch seconds, [hosts] and [guests] as comma separated account ids. */
    suspend fun create(
        start: Long,
        hosts: String,
        guests: String,
        subject: String,
        description: String,
        location: String,
        duration: Int,
        products: List<Long>,
        images: List<Long>,
        medias: List<Long>
    ): Resource<MeetingCreateResponse> =
        responseHandler.handleRequest {
            // hosts and guests arrive already joined, while products, images and medias are joined
            // here; [3, 5] gives "3,5" and an empty list gives an empty field.
            api.create(
                start, hosts, guests, subject, description, location, duration,
                products.joinToString(","), images.joinToString(","), medias.joinToString(",")
            )
        }

    /**
     * Takes create's arguments plus meetingId and joins the same three lists.
     */
    suspend fun update(
        meetingId: Long,
        start: Long,
        hosts: String,
        guests: String,
        subject: String,
        description: String,
        location: String,
        duration: Int,
        products: List<Long>,
        images: List<Long>,
        medias: List<Long>
    ): Resource<MeetingCreateResponse> =
        responseHandler.handleRequest {
            api.update(
                meetingId, start, hosts, guests, subject, description, location, duration,
                products.joinToString(","), images.joinToString(","), medias.joinToString(",")
            )
        }

    /**
     * rate and like pass through unchanged; Retrofit leaves null notes out of the form.
     */
    suspend fun rate(meetingId: Long, rate: Int, like: Int, notes: String?): Resource<MeetingCancelResponse> =
        responseHandler.handleRequest { api.rate(meetingId, rate, like, notes) }

    /**
     * The reason is sent as given, including an empty string.
     */
    suspend fun cancel(meetingId: Long, reason: String): Resource<MeetingCancelResponse> =
        responseHandler.handleRequest { api.cancel(meetingId, reason) }

    /**
     * The answer is a MeetingRequestResponse rather than a cancel or create response.
     */
    suspend fun confirm(id: Long): Resource<MeetingRequestResponse> =
        responseHandler.handleRequest { api.confirm(id) }

    /**
     * userId and userToken become the id and token query parameters of the check-in call.
     */
    suspend fun checkinMeeting(id: Long, code: String, userId: Long, userToken: String): Resource<CheckinResponse> =
        responseHandler.handleRequest { api.checkin(id, code, userId, userToken) }
}
