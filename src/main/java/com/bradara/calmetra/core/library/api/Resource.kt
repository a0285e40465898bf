/*
 * Wraps the outcome of a call. Success carries only data, while Error carries a message plus an
 * optional server error, code and partial data. errorCode defaults to 0.
 */
package com.bradara.calmetra.core.library.api

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    val error: com.bradara.calmetra.core.library.api.responses.Error? = null,
    val errorCode: Int = 0
) {

    class Success<T>(data: T) : Resource<T>(data = data)

    class Error<T>(
        message: String,
        error: com.bradara.calmetra.core.library.api.responses.Error? = null,
        errorCode: Int = 0,
        data: T? = null
    ) : Resource<T>(data, message = message, error = error, errorCode = errorCode)
}
