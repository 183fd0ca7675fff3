/*
 * Checks against a MockWebServer how repositories built on ApiRequest shape requests and turn
 * answers into Resource values. The first test expects the event and user set on the interceptors
 * to appear as query parameters, the configured credentials after Basic in Authorization, the user
 * agent as a header and the push token as a form body. The second expects a 400 to become
 * ErrorCodes.BadRequest carrying the server's error text, and a bodiless 503 to become
 * ErrorCodes.Http. The interceptors are global, so tearDown clears them for later tests.
 */
package com.teldelor.demo.tools.request

import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ApiRequestTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        ApiRequest.configure(server.url("/api/").toString(), "test-agent", "dXNlcjpwYXNz")
    }

    @After
    fun tearDown() {
        ApiRequest.updateEventInterceptor(null)
        ApiRequest.updateUserInterceptor(null)
        server.shutdown()
    }

    @Test
    fun authorizedCallCarriesEventUserAndCredentials() = runBlocking {
        ApiRequest.updateEventInterceptor(Event(id = 7, placeId = 3))
        ApiRequest.updateUserInterceptor(User(User.UserJson(id = 42, token = "t0k"), null, 7))
        server.enqueue(MockResponse().setBody("""{"status":true}"""))

        val result = ApiServiceRepository().sendPushToken("push-1")

        assertEquals(Resource.Status.Success, result.status)
        assertEquals(true, result.data?.status)
        val request = server.takeRequest()
        assertEquals("/api/push_token?event_id=7&place_id=3&id=42&token=t0k", request.path)
        assertEquals("Basic dXNlcjpwYXNz", request.getHeader("Authorization"))
        assertEquals("test-agent", request.getHeader("User-Agent"))
        assertEquals("push_token=push-1", request.body.readUtf8())
    }

    @Test
    fun httpErrorBecomesErrorWithCodeAndServerMessage() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"status":false,"error":"Wrong password"}"""))
        // Responses are served in the order they are queued, so the 400 answers login and the 503
        // answers checkUser.
        server.enqueue(MockResponse().setResponseCode(503))

        val refused = ApiSimpleRepository().login("ann@example.org", "bad", 7)
        val down = ApiSimpleRepository().checkUser(42, 7)

        // A failed call reports its failure in the status rather than by throwing; the cast makes
        // the test fail if the status is not an Error.
        val error = (refused.status as Resource.Status.Error).error
        assertTrue(error is ErrorCodes.BadRequest)
        assertEquals(400, error.code)
        assertEquals("Wrong password", error.message)
        val downError = (down.status as Resource.Status.Error).error
        assertTrue(downError is ErrorCodes.Http)
        assertEquals(503, downError.code)
    }
}
