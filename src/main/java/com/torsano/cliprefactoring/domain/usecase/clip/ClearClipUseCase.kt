package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl

/**
 * Use case for removing a clip from the viewed clip IDs held in the cache storage.
 */
internal class ClearClipUseCase(
    private val clipRepository: ClipRepositoryImpl
) {

    /**
     * Removes a clip from the viewed clip IDs of the cache storage.
     *
     * @param clipId The ID of the clip to remove
     */
    fun removeClip(clipId: String) {
        (clipRepository.cacheDataSource as ClipFeedCacheImpl).cacheStorage.viewedClipIds.remove(clipId)
    }
}
