/*
 * Coroutine effect that, when launched, asks the view model to subscribe to casting session
 * updates for the given card type, asset and auto-play flag; the scope passed in is not used.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import kotlinx.coroutines.CoroutineScope

internal class CastingSessionEffect(
    private val asset: VideoAsset,
    private val cardType: VideoCardType,
    private val viewModel: VideoPlayerViewModel,
    private val autoPlay: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscribeCastingSessionUpdates(cardType, asset, autoPlay)
    }
}
