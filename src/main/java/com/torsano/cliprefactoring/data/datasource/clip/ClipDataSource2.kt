package com.torsano.cliprefactoring.data.datasource.clip

import com.torsano.cliprefactoring.data.remote.api.ClipApi
import com.torsano.cliprefactoring.data.remote.response.clip.ClipFeedResponse
import com.torsano.remote.common.result.OperationResult

/** The clip API as ClipRepositoryImpl reads it: feed pages go through fetchClipFeed. */
internal interface ClipDataSource2 {
    val api: ClipApi

    /** Runs fetchPagedClips for page pageIndex; forceFetch returns the page even if it has not changed. */
    suspend fun fetchClipFeed(
        forceFetch: Boolean,
        pageIndex: Int,
        fetchPagedClips: suspend () -> OperationResult<ClipFeedResponse?>,
    ): OperationResult<ClipFeedResponse?>
}
