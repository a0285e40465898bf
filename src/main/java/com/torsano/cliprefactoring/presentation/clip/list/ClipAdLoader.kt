/*
 * Loads an ad for one clip as a suspend function over a coroutine scope, working on shared view
 * model state. It stamps a position and count on the clip, requests the ad, stores and announces
 * any mapped result, then clears the pending id.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import kotlinx.coroutines.CoroutineScope

class ClipAdLoader(
    private val clip: ClipModel,
    private val index: Int,
    private val viewModel: ClipListViewModel,
    private val sourceClip: ClipModel?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clipId = clip.id
        // Ad position follows the clip unless the clip itself is an ad
        clip.initState = if (clip.isAd) index else index + 1
        // Counts the ads already stored plus this one, so two stored ads give 3.
        clip.pendingCount = viewModel.adClips.size + 1
        val result = viewModel.loadClipAdUseCase.loadClipAd(
            clip,
            viewModel.clipKey.collection,
            sourceClip
        )
        if (result != null) {
            viewModel.adClips[clipId] = com.torsano.domain.ads.entities.AdToStoryMapper.toClipModel(
                result,
                clip.categories
            ).apply { pendingLabel = viewModel.pendingLabel }
            viewModel.notifyAdLoaded(clipId)
        }
        viewModel.pendingAdIds.remove(clipId)
    }
}
