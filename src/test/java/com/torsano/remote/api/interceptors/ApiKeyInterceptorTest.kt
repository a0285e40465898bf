/*
 * Runs ApiKeyInterceptor inside a real OkHttpClient whose next interceptor records the request it
 * receives and answers in place of the network. The tests cover a request to the SDK host without
 * a stored key, one with a key, and a request to another host.
 */
package com.torsano.remote.api.interceptors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsano.data.platform.BaseLogger
import com.torsano.data.storage.PreferenceStorage
import com.torsano.ui.util.PlatformType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiKeyInterceptorTest {

    private val storage = PreferenceStorage(ApplicationProvider.getApplicationContext())
    /**
     * Stays null unless ApiKeyInterceptor passed the request on.
     */
    private var sent: Request? = null

    /** The interceptor in front of one that answers 200 in place of the network. */
    private fun call(url: String): Response {
        // Interceptors run in the order they are added, so ApiKeyInterceptor sees the request
        // first. The recorder never calls proceed.
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiKeyInterceptor(storage, object : BaseLogger() {}, PlatformType.Android))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody(null)).build()
            }
            .build()
        return client.newCall(Request.Builder().url(url).build()).execute()
    }

    @Test
    fun sdkHostWithoutKeyIsRefusedBeforeTheNetwork() {
        // No apiKey is set in this test, so the storage holds none.
        val response = call("https://api.clipsdk.example/api/app/settings")

        // The 401 comes from the interceptor itself, since the recorder never ran.
        assertEquals(401, response.code)
        assertNull(sent)
    }

    @Test
    fun sdkHostGetsClientParamsAndTheStoredKeyInSortedOrder() {
        storage.apiKey = "key-1"

        // The request already carries userId and a stale ClientVersion. The interceptor replaces
        // the version, adds the platform and the key, and keeps userId.
        call("https://api.clipsdk.example/api/app/settings?userId=u&ClientVersion=old")

        val url = sent!!.url
        // The names come out sorted with uppercase first: C sorts before u, and u sorts before x.
        assertEquals(listOf("ClientPlatform", "ClientVersion", "userId", "x-storyteller-api-key"), url.queryParameterNames.toList())
        assertEquals("11.1.0", url.queryParameter("ClientVersion"))
        assertEquals("key-1", url.queryParameter("x-storyteller-api-key"))
        assertEquals("Android", url.queryParameter("ClientPlatform"))
    }

    @Test
    fun otherHostsPassWithoutKeyOrParams() {
        storage.apiKey = "key-1"

        call("https://images.example.org/a.png?w=2")

        // Only the original w parameter arrives, even though a key is stored.
        assertEquals(listOf("w"), sent!!.url.queryParameterNames.toList())
    }
}
