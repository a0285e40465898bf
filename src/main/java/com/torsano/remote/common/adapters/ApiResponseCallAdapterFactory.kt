/*
 * Chooses an adapter for service methods that return either ApiResponse<X> directly or
 * Call<ApiResponse<X>>, taking X from the generic return type as the body type Retrofit
 * deserializes. Any other return type yields null, so Retrofit asks the next registered factory.
 */
package com.torsano.remote.common.adapters

import com.torsano.remote.common.ApiResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A call adapter factory that provides support for handling [ApiResponse] response types in retrofit
 * service interfaces.
 */
internal class ApiResponseCallAdapterFactory(
    private val scope: CoroutineScope,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return when (getRawType(returnType)) {
            // A direct ApiResponse<X> return uses the raw adapter, which runs the call
            // synchronously when adapt is invoked.
            ApiResponse::class.java -> {
                ApiResponseRawCallAdapter<Any>(
                    responseType = getParameterUpperBound(0, returnType as ParameterizedType),
                    coroutineScope = scope,
                )
            }
            Call::class.java -> {
                val wrapperType = getParameterUpperBound(0, returnType as ParameterizedType)

                return when (getRawType(wrapperType)) {
                    ApiResponse::class.java -> {
                        // Unwraps two levels of generics, e.g. Call<ApiResponse<List<Item>>> gives
                        // List<Item> as the result type.
                        val resultType = getParameterUpperBound(0, wrapperType as ParameterizedType)

                        ApiResponseCallAdapter(resultType, scope)
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    companion object
}
