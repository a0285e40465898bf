/*
 * Loads one page of a clip feed from the repository. A successful result is turned into the domain
 * ClipFeedModel, and a failure is returned as it came.
 */
package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.cache.model.toClipFeedModel
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.remote.common.result.OperationResult

internal class GetClipFeedUseCase(private val repository: ClipRepositoryImpl) {

    suspend fun getClipFeed(
        clipKey: ClipKey,
        query: String? = null,
        page: Int = 0,
        shouldCache: Boolean = true,
    ): OperationResult<ClipFeedModel> {
        // shouldCache reaches the repository as refresh and query as clipId, so the defaults ask
        // for page 0 with refresh on.
        return when (val result = repository.loadClipFeed(
            page = page,
            key = clipKey,
            clipId = query,
            refresh = shouldCache
        )) {
            is OperationResult.Success -> OperationResult.Success(
                value = result.value.toClipFeedModel()
            )

            is OperationResult.Failure -> result
        }
    }
}
