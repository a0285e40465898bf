/*
 * Tells whether a collection has any clips. It tries a fresh load of page 0 first and falls back
 * to the feed already in the cache when that load fails.
 */
package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.remote.common.result.OperationResult

internal class HasCachedClipsUseCase(private val repository: ClipRepositoryImpl) {
    suspend fun hasCachedClips(collectionId: String): Boolean {
        val clipKey = ClipKey(collection = collectionId)
        // The arguments are page 0, no clip id and refresh true. On failure the cache is read
        // under the same key, so a missing feed or null clips give false.
        return when (val clipFeedResult = repository.loadClipFeed(
            0,
            clipKey,
            null,
            true
        )) {
            is OperationResult.Success -> clipFeedResult.value.clips.isNotEmpty()
            is OperationResult.Failure -> {
                // Fall back to the feed already held in the cache
                (repository.cacheDataSource as ClipFeedCacheImpl).cacheStorage.feeds[clipKey]?.clips?.isNotEmpty() ?: false
            }
        }
    }
}
