package com.torsano.remote.common

import com.torsano.domain.entities.StorytellerError
import retrofit2.HttpException

/**
 * Retrieve the data from the successful http call, or a default value if the successful
 * response carries no data. Failures are thrown as errors.
 *
 * @param default returned when the successful response has no data
 */
internal fun <T : Any> ApiResponse<T?>.getOrDefault(default: T?): T? {
    // Only success returns a value. 401 and 404 both surface as InvalidAPIKeyError, and exceptions
    // are rethrown unchanged.
    return when (this) {
        is SuccessResponse -> (this.data as T?) ?: default
        is UnauthorizedResponse -> throw StorytellerError.InvalidAPIKeyError(HttpException(response))
        is NetworkErrorResponse -> throw StorytellerError.NetworkError(HttpException(response))
        is ExceptionResponse -> throw exception
    }
}
