/*
 * Carries a call's outcome: Success wraps the returned data, while Error carries a message and an
 * optional server Error. data is typed Any? rather than T, so readers must cast it.
 */
package com.bradara.hospitality.predictor.core.api

/**
 * A generic class that holds either a value or an error.
 */
sealed class Resource<T>(
    val data: Any?,
    val message: String? = null,
    val error: com.bradara.hospitality.predictor.core.api.response.Error? = null
) {
    class Success<T>(
        data: Any?,
        message: String? = null,
        error: com.bradara.hospitality.predictor.core.api.response.Error? = null
    ) : Resource<T>(data, message = message, error = error)

    /**
     * Error always has null data, and API passes an empty message when only the server's error
     * object is known.
     */
    class Error<T>(message: String, error: com.bradara.hospitality.predictor.core.api.response.Error? = null) :
        Resource<T>(data = null, message = message, error = error)
}
