/*
 * Maps the isVisible flag onto like state: true caches the clip id and logs a like, false removes
 * it and logs an unlike, each event carrying the same view-model context.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase

/**
 * Adds the current clip to or removes it from the liked clips
 * and logs the matching analytics event.
 */
class ClipViewTracker(
    private val viewModel: ClipPlayerViewModel,
    private val isVisible: Boolean,
) {
    fun track() {
        // The id comes from the UI state, while both analytics events read viewModel.clip
        // directly.
        val clipId = viewModel.uiState.value.clip.id
        if (isVisible) {
            // A one-element set is passed because the cache call takes a set of ids.
            viewModel.clipAddLikedUseCase.cacheClipIds(setOf(clipId))
            (viewModel.clipAnalyticsManager as ClipAnalyticsUseCase).trackClipLiked(
                clip = viewModel.clip,
                initState = viewModel.clip.initState,
                collection = viewModel.clipKey.collection,
                search = viewModel.search,
                type = viewModel.clipKey.type,
                position = viewModel.clipPosition,
                isSelected = viewModel.clip.isSelected,
                isMuted = !viewModel.isAudioAllowed(),
                positionsByClipId = viewModel.positionsByClipId,
            )
        } else {
            // This branch mirrors the like branch, and in both events isMuted is the inverse of
            // isAudioAllowed.
            viewModel.clipRemoveLikedUseCase.remove(clipId)
            (viewModel.clipAnalyticsManager as ClipAnalyticsUseCase).trackClipUnliked(
                clip = viewModel.clip,
                initState = viewModel.clip.initState,
                collection = viewModel.clipKey.collection,
                search = viewModel.search,
                type = viewModel.clipKey.type,
                position = viewModel.clipPosition,
                isSelected = viewModel.clip.isSelected,
                isMuted = !viewModel.isAudioAllowed(),
                positionsByClipId = viewModel.positionsByClipId,
            )
        }
    }
}
