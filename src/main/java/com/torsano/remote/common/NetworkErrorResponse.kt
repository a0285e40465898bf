package com.torsano.remote.common

import retrofit2.Response

/**
 * Information about a http response that resulted in an http status code that was an error.
 */
data class NetworkErrorResponse(val response: Response<*>) : FailedResponse() {

    /**
     * Uses the error body text if any, else a tag with the status code.
     */
    override fun toString(): String {
        return extractErrorMessage(response)
    }
}
