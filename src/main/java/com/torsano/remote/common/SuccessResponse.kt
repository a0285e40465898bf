package com.torsano.remote.common

import retrofit2.Response

/**
 * Information about a successful network http call.
 *
 * @param response http response.
 */
data class SuccessResponse(val response: Response<*>) : ApiResponse<Nothing>() {

    /** Data contained within the successful response. */
    val data: Any? by lazy { response.body() }

    /**
     * Reading data here runs the lazy body lookup, which happens at most once.
     */
    override fun toString(): String {
        return "[g](data=${data})"
    }
}
