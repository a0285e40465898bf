package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipKey

/**
 * Drops the clip feed cached under a key, when the clip list entry of that key leaves the screen.
 */
internal class ClipFeedRemoveByKeyUseCase(
    private val clipRepository: ClipRepositoryImpl
) {
    fun removeClipByKey(key: ClipKey) {
        clipRepository.cacheDataSource.cacheStorage.feeds.remove(key)
    }
}
