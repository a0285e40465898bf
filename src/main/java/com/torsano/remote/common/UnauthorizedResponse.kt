package com.torsano.remote.common

import retrofit2.Response

/**
 * Information about a http response that resulted in an http status code that was an error.
 *
 * @property response that contains all of the relevant information.
 */
data class UnauthorizedResponse(val response: Response<*>) : FailedResponse() {

    /**
     * Shows the server's error body when present, otherwise the status code and response.
     */
    override fun toString(): String {
        return extractErrorMessage(response)
    }
}
