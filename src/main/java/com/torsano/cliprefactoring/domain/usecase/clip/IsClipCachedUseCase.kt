/*
 * Checks whether a clip id is in viewedClipIds, the set that AddClipsToCacheUseCase fills, not
 * cachedClipIds.
 */
package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl

internal class IsClipCachedUseCase(private val repository: ClipRepositoryImpl) {
    fun isClipCached(clipId: String): Boolean {
        return (repository.cacheDataSource as ClipFeedCacheImpl).cacheStorage.viewedClipIds.contains(clipId)
    }
}
