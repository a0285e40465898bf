/*
 * Checks how ApiResponseCallDelegate.launch classifies a Retrofit response, and how getOrDefault
 * behaves on a success and on a 401. FixedCall hands back one prepared response from both execute
 * and enqueue, so no network is used.
 */
package com.torsano.remote.common

import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.adapters.ApiResponseCallDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiResponseCallDelegateTest {

    /**
     * enqueue calls the callback straight away in the calling thread, and clone keeps the same
     * response.
     */
    private class FixedCall(private val response: Response<String>) : Call<String> {
        override fun execute(): Response<String> = response
        override fun enqueue(callback: Callback<String>) = callback.onResponse(this, response)
        override fun isExecuted() = false
        override fun cancel() = Unit
        override fun isCanceled() = false
        override fun clone(): Call<String> = FixedCall(response)
        override fun request() = okhttp3.Request.Builder().url("http://localhost/").build()
        override fun timeout() = Timeout.NONE
    }

    private fun launch(response: Response<String>) =
        ApiResponseCallDelegate(FixedCall(response), CoroutineScope(Dispatchers.Unconfined)).launch()

    /**
     * Inside this class this member error is chosen over Kotlin's error, so error(401) builds a
     * response rather than throwing.
     */
    private fun error(code: Int) = Response.error<String>(code, "{}".toResponseBody(null))

    @Test
    fun statusCodesMapToResponseKinds() {
        assertTrue(launch(Response.success("body")) is SuccessResponse)
        assertTrue(launch(error(401)) is UnauthorizedResponse)
        // 404 is classed with 401 as unauthorized, not as a network error.
        assertTrue(launch(error(404)) is UnauthorizedResponse)
        assertTrue(launch(error(500)) is NetworkErrorResponse)
    }

    @Test
    fun getOrDefaultReturnsBodyOrDefaultAndThrowsOnFailure() {
        // The cast lets a String fallback be passed to getOrDefault.
        @Suppress("UNCHECKED_CAST")
        val ok = launch(Response.success("body")) as ApiResponse<String?>
        assertEquals("body", ok.getOrDefault("fallback"))

        @Suppress("UNCHECKED_CAST")
        val unauthorized = launch(error(401)) as ApiResponse<String?>
        // A 401 makes getOrDefault throw InvalidAPIKeyError rather than return the fallback. Any
        // other exception fails the test.
        try {
            unauthorized.getOrDefault("fallback")
            fail("a 401 must not give a value")
        } catch (e: StorytellerError.InvalidAPIKeyError) {
            // expected
        }
    }
}
