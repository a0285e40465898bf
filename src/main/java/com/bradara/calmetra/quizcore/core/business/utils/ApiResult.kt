/*
 * Outcome of an API call, either typed success data or one of three failure kinds, which
 * ApiResultHandler consumes.
 */
package com.bradara.calmetra.quizcore.core.business.utils

sealed class ApiResult<out T> {
    data class GenericError(val code: Int?, val message: String?) : ApiResult<Nothing>()

    data class NetworkError(val message: String?) : ApiResult<Nothing>()

    object NullDataError : ApiResult<Nothing>()

    data class Success<out T>(val data: T) : ApiResult<T>()
}
