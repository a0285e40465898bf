/*
 * Asks the view model's bottom banner service to show a banner for a clip, passing the saved clip,
 * the collection from the clip key and the feed's bottom banner ad setting.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import kotlinx.coroutines.CoroutineScope

class ViewedClipLambda(
    private val viewModel: ClipListViewModel,
    private val clip: ClipModel,
    private val savedClip: ClipModel,
    private val feed: ClipFeedModel
) :  suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bottomBannerAdService.showBottomBanner(clip,savedClip,viewModel.clipKey.collection,feed.showBottomBannerAd)
    }
}
