/*
 * Asks the view model's ad use case for an ad tied to one clip. If an ad comes back, it is stored
 * in adClipMap under that clip's id and the selection is refreshed. The pending-load entry is
 * cleared either way.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.ads.entities.AdToStoryMapper
import kotlinx.coroutines.CoroutineScope

internal class AdClipInsertionLambda(
    private val clip: ClipModel,
    private val viewModel: ClipListViewModel,
    private val sourceClip: ClipModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Numbers this load one past the ads already stored: with two entries in adClipMap,
        // pendingCount becomes 3.
        clip.pendingCount = viewModel.adClipMap.size + 1

        viewModel.loadClipAdUseCase.loadClipAd(
            clip = clip,
            collection = viewModel.clipKey.collection,
            parentClip = sourceClip
        )?.let { adClip ->
            val adClipModel = AdToStoryMapper.toClipModel(adClip, clip.categories)

            adClipModel.pendingLabel = viewModel.lastOpenedClipId

            viewModel.adClipMap[clip.id] = adClipModel

            viewModel.updateClipSelection(clip.id)
        }

        // Sits outside the let, so the entry is removed even when loadClipAd returns null.
        viewModel.pendingAdLoads.remove(clip.id)
    }
}
