/*
 * Wraps one clip-feed page request as a callable object. The constructor fixes the key, query
 * parameters, cursor and page size, and invoke sends them through the repository's API; its
 * signature matches fetchClipFeed's fetchPagedClips parameter.
 */
package com.torsano.cliprefactoring.data.datasource.clip

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.data.remote.response.clip.ClipFeedResponse
import com.torsano.remote.common.result.OperationResult

internal class FetchClipFeedPageLambda(
    private val repository: ClipFeedRepositoryImpl,
    private val key: ClipKey,
    private val queryParams: LinkedHashMap<String, String>,
    private val cursor: String,
    private val pageSize: Int,
) {
    suspend operator fun invoke(): OperationResult<ClipFeedResponse?> {
        // The key supplies both the collection and the categoryId. Nothing is cached here, so each
        // call makes a new request.
        return repository.api.fetchPagedClips(
            category = key.collection,
            params = queryParams,
            cursor = cursor,
            pageSize = pageSize,
            categoryId = key.categoryId,
        )
    }
}
