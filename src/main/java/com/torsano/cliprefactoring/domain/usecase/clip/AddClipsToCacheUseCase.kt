package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.repository.ClipRepository

/**
 * Writes to viewedClipIds, the set IsClipCachedUseCase reads. The casts need ClipRepositoryImpl
 * and ClipFeedCacheImpl, or they throw ClassCastException.
 */
class AddClipsToCacheUseCase(private val repository: ClipRepository) {
    fun cacheClipIds(clipIds: Set<String>) {
        ((repository as ClipRepositoryImpl).cacheDataSource as ClipFeedCacheImpl).cacheStorage.viewedClipIds.addAll(clipIds)
    }
}
