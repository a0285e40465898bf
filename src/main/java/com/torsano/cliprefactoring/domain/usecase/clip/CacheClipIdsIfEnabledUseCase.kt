package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.Storyteller
import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.repository.ClipRepository
import com.torsano.domain.entities.isDebugEnabled

class CacheClipIdsIfEnabledUseCase(
    private val repository: ClipRepository
) {
    /**
     * No-op in the SDK's debug mode, where seen state is not kept. Fills cachedClipIds, not viewedClipIds. The casts throw
     * ClassCastException on any other repository or cache type.
     */
    fun cacheClipIds(clipIds: Set<String>) {
        if (!Storyteller.isDebugEnabled()) {
            ((repository as ClipRepositoryImpl).cacheDataSource as ClipFeedCacheImpl).cacheStorage.cachedClipIds.addAll(clipIds)
        }
    }
}
