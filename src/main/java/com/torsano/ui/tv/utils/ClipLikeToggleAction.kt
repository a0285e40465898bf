package com.torsano.ui.tv.utils

import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import kotlinx.coroutines.flow.update

/**
 * Click handler for the like control in ClipTvLikeSection. It flips the liked state held by the
 * view model.
 */
internal class ClipLikeToggleAction(private val viewModel: ClipLikeViewModel) : () -> Unit {
    override fun invoke() {
        val likedStateUpdater = viewModel.likedState
        val tracker = viewModel.tracker
        val clipId = viewModel.clipId
        // The new value is computed once, so the cache, the tracked event and the UI state all get
        // the same value.
        val newLiked = !likedStateUpdater.value.isLiked
        // While interactions are disabled only the local liked state flips; nothing is stored or tracked
        if (Storyteller.disabledFunctionalFeatures.get().none { StorytellerUserActivity.EventType.LIKED_CLIP in it.clipsEventList }) {
            if (newLiked) {
                viewModel.clipAddLikedUseCase.cacheClipIds(setOf(clipId))
                // With no current clip, the cache is still updated but no event is tracked. The
                // reported position is 1-based: index 0 is sent as position 1.
                tracker.trackCurrentClip { clipModel, position, isLast ->
                    trackClipLiked(clipModel, position, tracker.collection, null, tracker.clipKey.type, 0, false, isLast, tracker.extras)
                }
            } else {
                // Unliking removes the id from the cache and mirrors the like branch with
                // trackClipUnliked.
                viewModel.clipRemoveLikedUseCase.removeClip(clipId)
                tracker.trackCurrentClip { clipModel, position, isLast ->
                    trackClipUnliked(clipModel, position, tracker.collection, null, tracker.clipKey.type, 0, false, isLast, tracker.extras)
                }
            }
        }
        // Runs in every case, including when interactions are disabled, so the shown state always
        // follows the click.
        likedStateUpdater.update { ClipLikeState(isLiked = newLiked) }
    }
}
