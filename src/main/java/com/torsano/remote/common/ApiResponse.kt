package com.torsano.remote.common

/**
 * The outcome of a Retrofit call made through ApiResponseCallAdapterFactory: a [SuccessResponse],
 * or one of the [FailedResponse] kinds.
 */
sealed class ApiResponse<out T>
