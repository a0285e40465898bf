package com.torsano.remote.common.adapters

import com.torsano.remote.common.ApiResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * A call adapter that extracts the appropriate response type from a retrofit service method that is
 * mapping a response to the [ApiResponse] type.
 *
 * for example if a call adapter is being processed for
 *
 * ```
 * @GET("endpoint")
 * suspend fun loadResponse(): ApiResponse<*>
 * ```
 */
internal class ApiResponseRawCallAdapter<R : Any>(
    private val responseType: Type,
    private val coroutineScope: CoroutineScope,
) : CallAdapter<R, ApiResponse<out R>> {

    override fun responseType(): Type {
        return responseType
    }

    /**
     * The request runs inside adapt, blocking the calling thread until the mapped response is
     * ready.
     */
    override fun adapt(call: Call<R>): ApiResponse<out R> {
        val callDelegate = ApiResponseCallDelegate(call, coroutineScope)

        return callDelegate.launch()
    }
}
