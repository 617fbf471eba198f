/*
 * Runs Retrofit calls from DataStore.apiService against a BackendStandIn server that records each
 * request's path, query and headers. setUp starts that server, points the app at it and clears the
 * cached token and user, so each test begins logged out. Tests log in through the API and then act
 * as the returned user, and they inspect backend.received.last(). They check the query parameters
 * and headers that are added, the signature, the WeChat calls, and how apiCall, apiCall2 and
 * HttpExceptionHandler turn errors into results.
 */
package com.solnevik.tomo

import com.solnevik.backend.BackendStandIn
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.apiCall
import com.solnevik.tomo.ext.apiCall2
import com.solnevik.tomo.utils.AESCBCUtil
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.io.IOException

/**
 * Calls through DataStore.apiService reach the local backend stand-in with what
 * RequestInterceptor adds, and failures come back the way ext/Http.kt and HttpExceptionHandler say.
 */
@RunWith(RobolectricTestRunner::class)
class CoreNetworkTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        // useAsAppServer points the app at this server. tearDown stops it and clears both base-URL
        // properties, so no later test inherits this one's server.
        backend = BackendStandIn().useAsAppServer()
        CacheUtils.token = ""
        CacheUtils.user = User()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(DataStore.PROP_API_BASE)
        System.clearProperty(DataStore.PROP_WECHAT_BASE)
    }

    /**
     * Logs in with only a unionId and returns the user, whose token the following calls can use.
     */
    private fun login(unionId: String): User = runBlocking {
        val rsp = DataStore.apiService.login(mapOf("unionId" to unionId, "platform" to 4, "avatar" to null, "nickname" to null, "phone" to null))
        assertTrue(rsp.isSuccess)
        rsp.data!!
    }

    /**
     * Both the cached user and its token must be set for later requests to carry the user id and
     * the bearer token.
     */
    private fun actAs(user: User) {
        CacheUtils.user = user
        CacheUtils.token = user.token
    }

    @Test
    fun loginPathCarriesQueryButNoAuthHeaders() {
        val user = login("u-login")
        assertTrue(user.token.isNotEmpty())
        assertTrue(user.firstRegister)
        val req = backend.received.last()
        assertEquals("/api/user/login", req.path)
        // The login request already carries every common query parameter, with client "android"
        // and the cached device id.
        for (key in listOf("tz", "lang", "userId", "client", "deviceId", "channel", "av", "t")) {
            assertTrue("query $key", req.query.containsKey(key))
        }
        assertEquals("android", req.query["client"])
        assertEquals(CacheUtils.deviceId, req.query["deviceId"])
        // Header names are compared ignoring case, and on login neither an Authorization nor a
        // Signature header is sent.
        assertNull(req.headers.keys.firstOrNull { it.equals("Authorization", true) })
        assertNull(req.headers.keys.firstOrNull { it.equals("Signature", true) })
    }

    @Test
    fun otherPathsCarryTokenAndSignature() {
        val user = login("u-info")
        actAs(user)
        val rsp = runBlocking { DataStore.apiService.fetchUserInfo() }
        assertTrue(rsp.isSuccess())
        assertEquals(user.userId, rsp.data!!.userId)
        val req = backend.received.last()
        assertEquals(user.userId.toString(), req.query["userId"])
        assertEquals("Bearer ${user.token}", req.headers.entries.first { it.key.equals("Authorization", true) }.value)
        // the path and the query as sent, encrypted
        val signed = "/api/user/info?" + req.query.entries.joinToString("&") { "${it.key}=${it.value}" }
        assertEquals(AESCBCUtil.encrypt(signed), req.headers.entries.first { it.key.equals("Signature", true) }.value)
    }

    @Test
    fun weChatCallsReachTheStandInWithoutAppParameters() = runBlocking {
        val token = DataStore.apiService.getAccessToken(code = "abc")
        assertEquals("union-abc", token.unionId)
        val info = DataStore.apiService.getWeChatUserInfo(accessToken = token.accessToken, openId = token.openId)
        assertEquals("union-abc", info.unionId)
        val req = backend.received.last()
        assertEquals("/wx/sns/userinfo", req.path)
        // WeChat requests go without the app's common query parameters, "tz" among them.
        assertFalse(req.query.containsKey("tz"))
    }

    @Test
    fun apiCallTurnsAThrownErrorIntoAFailedResponse() = runBlocking {
        // apiCall catches the thrown IOException and returns a failed response with status
        // ApiException.NETWORK.
        val rsp = apiCall<User> { throw IOException("offline") }
        assertFalse(rsp.isSuccess)
        assertEquals(ApiException.NETWORK, rsp.status)
        // apiCall2 reports the same failure as a failed Result holding an ApiException.
        val result = apiCall2<User> { throw IOException("offline") }
        assertTrue(result.isFailure)
        assertEquals(ApiException.NETWORK, (result.exceptionOrNull() as ApiException).status)
    }

    @Test
    fun unauthorizedGoesThroughHttpExceptionHandler() = runBlocking {
        // An unknown token makes the server answer 401, which Retrofit raises as HttpException.
        CacheUtils.token = "not-a-token"
        val error = runCatching { DataStore.apiService.fetchUserInfo() }.exceptionOrNull()
        assertTrue(error is HttpException)
        assertEquals(401, (error as HttpException).code())
        // throwableHandle returns true for the 401 HttpException and false for a plain
        // IOException.
        assertTrue(HttpExceptionHandler.throwableHandle(error))
        assertFalse(HttpExceptionHandler.throwableHandle(IOException()))
        val rsp = apiCall { DataStore.apiService.fetchUserInfo() }
        // apiCall turns the 401 into a response whose status is 401.
        assertEquals(401, rsp.status)
    }
}
