/*
 * Adapts service methods that return Call<ApiResponse<X>>. Retrofit deserializes the body as X,
 * and adapt wraps the call in a delegate that maps status codes into ApiResponse types on the
 * given scope.
 */
package com.torsano.remote.common.adapters

import com.torsano.remote.common.ApiResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * A call adapter that turns responses into a modified type.
 */
internal class ApiResponseCallAdapter(
    private val resultType: Type,
    private val coroutineScope: CoroutineScope,
) : CallAdapter<Type, Call<ApiResponse<out Type>>> {

    override fun responseType(): Type {
        return resultType
    }

    override fun adapt(call: Call<Type>): Call<ApiResponse<out Type>> {
        return ApiResponseCallDelegate(call, coroutineScope)
    }
}
