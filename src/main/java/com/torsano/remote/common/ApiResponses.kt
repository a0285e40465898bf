package com.torsano.remote.common

import com.torsano.domain.entities.StorytellerError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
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

/** Lenient about keys the app does not read, and takes defaults for nulls it can't hold. */
private val responseJson = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    explicitNulls = false
}

/**
 * Decodes the JSON body of a successful call with the given serializer. Failures are thrown as
 * getOrDefault throws them; an empty body throws a SerializationException.
 */
internal fun <T> ApiResponse<JsonElement?>.parse(serializer: KSerializer<T>): T {
    val body = getOrDefault(null) ?: throw SerializationException("The response has no body")
    return responseJson.decodeFromJsonElement(serializer, body)
}
