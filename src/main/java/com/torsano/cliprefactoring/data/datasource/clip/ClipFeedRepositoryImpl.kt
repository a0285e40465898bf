package com.torsano.cliprefactoring.data.datasource.clip

import com.torsano.cliprefactoring.data.remote.api.ClipApi
import com.torsano.cliprefactoring.data.remote.response.clip.ClipFeedResponse
import com.torsano.remote.common.ApiException
import com.torsano.remote.common.result.OperationResult

/**
 * Clip Feed Remote Source
 * Rejects a page whose feed version has not changed since the last fetch, unless forced
 */
internal class ClipFeedRepositoryImpl(
    override val api: ClipApi,
) : ClipDataSource2 {

    // Last feed version seen per page index
    private val lastFeedVersions = HashMap<Int, String?>()

    /**
     * Fetch ClipFeed
     */
    override suspend fun fetchClipFeed(
        forceFetch: Boolean,
        pageIndex: Int,
        fetchPagedClips: suspend () -> OperationResult<ClipFeedResponse?>,
    ): OperationResult<ClipFeedResponse?> {
        val result = fetchPagedClips()
        // Failures pass straight through and leave the recorded versions untouched.
        if (result is OperationResult.Failure) {
            return result
        }
        // A null response is returned as a success without recording a version.
        val response = result.getOrNull() ?: return result

        val fetchedFeedVersion = response.checksum
        // A page never fetched reads as null here, so a null feedVersion counts as unchanged.
        val cachedFeedVersion = lastFeedVersions[pageIndex]
        // Example: page 0 last saw "a"; an unforced fetch returning "a" is denied, a forced one
        // succeeds.
        val isFetchDenied = !forceFetch && fetchedFeedVersion == cachedFeedVersion

        if (isFetchDenied) {
            return OperationResult.Failure(ApiException(message = "The clip feed has not been updated"))
        }
        // Only accepted pages update the recorded version.
        lastFeedVersions[pageIndex] = fetchedFeedVersion
        return OperationResult.Success(response)
    }
}
