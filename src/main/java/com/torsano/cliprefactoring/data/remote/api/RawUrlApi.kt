package com.torsano.cliprefactoring.data.remote.api

import com.torsano.remote.common.result.OperationResult
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Fetches a fully-qualified URL directly (bypasses baseUrl).
 */
interface RawUrlApi {
    @GET
    suspend fun fetchRawUrl(@Url url: String): OperationResult<ResponseBody>
}
