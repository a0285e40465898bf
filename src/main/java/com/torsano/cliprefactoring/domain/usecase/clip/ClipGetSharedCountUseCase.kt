package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl

/**
 * How often the user shared a clip since the app started (ShareClipResultReceiver counts each
 * reported share); null when never.
 */
internal class ClipGetSharedCountUseCase(private val repository: ClipRepositoryImpl) {
    fun count(clipId: String): Int? = repository.cacheDataSource.cacheStorage.sharedClipCounts[clipId]
}
