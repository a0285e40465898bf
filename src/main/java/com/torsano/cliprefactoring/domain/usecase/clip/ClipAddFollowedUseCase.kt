package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.repository.ClipRepository

/**
 * Replaces the followed entities (category type to ids) in the clip cache, the map that follow and
 * unfollow update. The cast needs ClipRepositoryImpl, as the other clip cache use cases do.
 */
class ClipAddFollowedUseCase(private val repository: ClipRepository) {
    fun setFollowed(followedEntities: Map<String, List<String>>) {
        (repository as ClipRepositoryImpl).cacheDataSource.cacheStorage.followedCategoriesFlow.value = followedEntities
    }
}
