package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.cache.model.toClipFeedModel
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.search.SearchInput

/**
 * Use case for fetching a clip feed from the repository and transforming the data.
 * Encapsulates the business logic of getting clip feed data from repository and transforming it.
 */
internal class FetchClipFeedUseCase(private val clipRepository: ClipRepositoryImpl) {

    /**
     * Fetch a clip feed from the repository and transform the data for domain layer.
     *
     * @param request The SearchInput containing request parameters
     * @return [OperationResult] containing the processed [ClipFeedModel] or error
     */
    suspend fun fetchClipFeed(request: SearchInput): OperationResult<ClipFeedModel> {
        // The repository result stays wrapped in OperationResult, and map converts its value with
        // toClipFeedModel, so callers handle success and failure themselves.
        return clipRepository.searchClips(request).map { it.toClipFeedModel() }
    }
}
