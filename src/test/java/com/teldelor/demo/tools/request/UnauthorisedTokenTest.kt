/*
 * Checks that a push-token call carrying a token the EventServer does not accept comes back as
 * ErrorCodes.Unauthorized with code 401, and that the same call succeeds once the user is swapped
 * for one with the seed token of user 101. Event 1001 and place 1 are set once in setUp, and only
 * the user interceptor changes between the two calls. The second call therefore shows that
 * replacing the user takes effect on the very next request.
 */
package com.teldelor.demo.tools.request

import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.stubs.server.EventServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class UnauthorisedTokenTest {

    private val server = EventServer()

    @Before
    fun setUp() {
        server.start()
        ApiRequest.configure(server.apiUrl, null, null)
        ApiRequest.updateEventInterceptor(Event(id = 1001, placeId = 1))
    }

    @After
    fun tearDown() {
        ApiRequest.updateEventInterceptor(null)
        ApiRequest.updateUserInterceptor(null)
        server.shutdown()
    }

    @Test
    fun callWithAStaleTokenIsRefusedAsUnauthorised() = runBlocking {
        ApiRequest.updateUserInterceptor(User(User.UserJson(id = 101, token = "stale"), null, 1001))
        val refused = ApiServiceRepository().sendPushToken("push-1")
        val error = (refused.status as Resource.Status.Error).error
        assertTrue(error is ErrorCodes.Unauthorized)
        assertEquals(401, error.code)

        ApiRequest.updateUserInterceptor(User(User.UserJson(id = 101, token = "tok-anna-101"), null, 1001))
        assertEquals(Resource.Status.Success, ApiServiceRepository().sendPushToken("push-1").status)
    }
}
