package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.cache.model.toClipModel
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.common.orFalse
import com.torsano.ui.common.orZero
import kotlinx.collections.immutable.toImmutableList

/**
 * Use case for loading a clip feed for a specific clip ID.
 * Encapsulates the business logic of getting clip feed from repository and transforming the data.
 */
internal class LoadClipFeedUseCase(
    private val clipRepository: ClipRepositoryImpl
) {

    /**
     * Load a clip feed for a specific clip ID.
     * Gets cached feed and clip data, then processes and returns domain model.
     *
     * @param key The clip key of the cached feed
     * @param clipId The specific clip ID to load in the feed
     * @return [OperationResult] containing the processed [ClipFeedModel] or error
     */
    suspend fun loadClipFeed(
        key: ClipKey,
        clipId: String
    ): OperationResult<ClipFeedModel> {

        // A failed or missing cache read is tolerated: getOrNull yields null, and the feed fields
        // below fall back to empty, zero, false or null.
        val cachedFeed = clipRepository.loadClipFeedCache(key).getOrNull()

        // The result fails only when getClip fails. The feed holds just this one clip, with viewed
        // ordering, following and continuous play off and realTimeUpdate set to 0.
        return clipRepository.getClip(clipId).map { clip ->
            ClipFeedModel(
                feedTitle = cachedFeed?.feedTitle.orEmpty(),
                feedTitleImageUrl = cachedFeed?.feedTitleImageUrl.orEmpty(),
                clips = listOf(clip.toClipModel()).toImmutableList(),
                enableViewedOrdering = false,
                enableFollowing = false,
                theme = cachedFeed?.theme,
                realTimeUpdate = 0L,
                total = cachedFeed?.total.orZero(),
                continuousPlayEnabled = false,
                showBottomBannerAd = cachedFeed?.showBottomBannerAd.orFalse(),
            )
        }
    }
}
