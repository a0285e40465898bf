package com.torsano.remote.common.adapters

import com.torsano.remote.common.result.OperationResult
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * A call adapter that adds support for usage as a service interface method converting the
 * underlying body of the response to a [OperationResult].
 */
internal class KotlinResultCallAdapter<T : Any>(
    private val responseType: Type,
) : CallAdapter<T, Call<OperationResult<T>>> {

    /**
     * The body type Retrofit converts to, e.g. Video for Call<OperationResult<Video>>.
     */
    override fun responseType(): Type {
        return responseType
    }

    /**
     * Results are delivered as OperationResult through a successful response, never through
     * onFailure.
     */
    override fun adapt(call: Call<T>): Call<OperationResult<T>> {
        return StorytellerResultCall(call)
    }
}
