/*
 * Offers KotlinResultCallAdapter only for methods returning Call<OperationResult<X>>, with X as
 * the type Retrofit deserializes. Any other shape returns null, so another factory can claim it.
 */
package com.torsano.remote.common.adapters

import com.torsano.remote.common.result.OperationResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter factory for [OperationResult]
 */
internal class StorytellerResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, ann: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return if (returnType is ParameterizedType && getRawType(returnType) == Call::class.java) {
            val callType = getParameterUpperBound(0, returnType)

            // The raw type is compared exactly, e.g. Call<OperationResult<User>> matches but
            // Call<User> does not.
            if (callType is ParameterizedType && callType.rawType == OperationResult::class.java) {
                val resultType = getParameterUpperBound(0, callType)

                KotlinResultCallAdapter<Any>(resultType)
            } else null
        } else null
    }
}
