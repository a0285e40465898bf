/*
 * Base for failed responses that turns an error response into a readable message. It remembers the
 * last response and its body text, because reading the error body consumes it and toString may be
 * called again on the same response.
 */
package com.torsano.remote.common

import retrofit2.Response

/**
 * Information about a failed network http call.
 */
sealed class FailedResponse : ApiResponse<Nothing>() {

    private var readResponse: Response<*>? = null
    private var readErrorMessage: String? = null

    internal fun extractErrorMessage(response: Response<*>): String {
        val errorBody = response.errorBody()
        val errorMessage = if (response === readResponse) readErrorMessage else errorBody?.string().also {
            readResponse = response
            readErrorMessage = it
        }
        val statusCode = response.raw().code

        // An absent or empty body falls back to the class name and status code, e.g.
        // "[NetworkErrorResponse-500](errorResponse=...)".
        return if (errorMessage.isNullOrEmpty()) {
            "[${this::class.java.simpleName}-$statusCode](errorResponse=${response})"
        } else {
            errorMessage
        }
    }
}
