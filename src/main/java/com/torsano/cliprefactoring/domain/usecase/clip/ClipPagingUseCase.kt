package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.cache.model.toClipFeedModel
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.remote.common.result.OperationResult

/**
 * Holds the repository and the paging config use case.
 */
internal class ClipPagingUseCase(
    private val repository: ClipRepositoryImpl,
    private val clipGetPagingConfigUseCase: ClipGetPagingConfigUseCase
) {

    /** The feed cached under [clipKey] (what a list shows when the API fails), or null when none is cached. */
    fun getClipFeed(clipKey: ClipKey): ClipFeedModel? =
        (repository.loadClipFeedCache(clipKey) as? OperationResult.Success)?.value?.toClipFeedModel()
}
