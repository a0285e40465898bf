package com.torsano.remote.common.adapters

import com.torsano.remote.common.ApiResponse
import com.torsano.remote.common.ExceptionResponse
import com.torsano.remote.common.NetworkErrorResponse
import com.torsano.remote.common.SuccessResponse
import com.torsano.remote.common.UnauthorizedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * A call delegate that adapts the response type of the delegate into an [ApiResponse].
 *
 * @param proxy that will be delegated to for the real response
 * @param coroutineScope used to launch coroutines on
 */
internal class ApiResponseCallDelegate<T : Any>(
    private val proxy: Call<T>,
    private val coroutineScope: CoroutineScope,
) : Call<ApiResponse<out T>> {

    override fun cancel() {
        proxy.cancel()
    }

    /**
     * Blocks until the call completes. The result is always an HTTP success wrapping the
     * ApiResponse.
     */
    override fun execute(): Response<ApiResponse<out T>> {
        // An IO exception from proxy.execute() propagates here instead of becoming an
        // ExceptionResponse.
        return runBlocking(coroutineScope.coroutineContext) {
            val response = proxy.execute()

            val apiResponse = rawResponseToApiResponse(response)

            Response.success(apiResponse)
        }
    }

    /**
     * Executes the call synchronously and returns the mapped [ApiResponse] directly.
     */
    fun launch(): ApiResponse<out T> {
        // As with execute(), failures thrown by proxy.execute() escape to the caller.
        return runBlocking(coroutineScope.coroutineContext) {
            val response = proxy.execute()

            rawResponseToApiResponse(response)
        }
    }

    override fun enqueue(callback: Callback<ApiResponse<out T>>) {
        coroutineScope.launch {
            // Every failure, including coroutine cancellation, reaches onResponse as an
            // ExceptionResponse. onFailure is never called.
            try {
                val response = proxy.awaitResponse()

                val apiResponse = rawResponseToApiResponse(response)

                callback.onResponse(this@ApiResponseCallDelegate, Response.success(apiResponse))
            } catch (e: Exception) {
                callback.onResponse(this@ApiResponseCallDelegate, Response.success(ExceptionResponse(e)))
            }
        }
    }

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun timeout(): Timeout = proxy.timeout()

    override fun request(): Request {
        return proxy.request()
    }

    override fun clone(): Call<ApiResponse<out T>> {
        // A Call runs only once, so a clone wraps a fresh underlying call in the same scope.
        return ApiResponseCallDelegate(proxy.clone(), coroutineScope)
    }

    // 2xx is a success, 401 and 404 are treated as unauthorized, anything else as a network error
    private fun rawResponseToApiResponse(response: Response<T>): ApiResponse<out T> {
        return try {
            val code = response.raw().code

            when {
                // until excludes 300, so only 200..299 count as success. 3xx becomes a network
                // error.
                code in 200 until 300 -> SuccessResponse(response)
                // 404 is grouped with 401, so a missing resource is reported as unauthorized.
                code == 401 || code == 404 -> UnauthorizedResponse(response)
                else -> NetworkErrorResponse(response)
            }
        } catch (e: Exception) {
            // A failure reading the raw response is returned as a value, not thrown.
            ExceptionResponse(e)
        }
    }
}
