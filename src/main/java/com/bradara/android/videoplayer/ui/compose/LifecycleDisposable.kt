/*
 * Cleanup that runs when the disposable effect is disposed. It may stop playback, then resets the
 * video state to Idle and detaches the lifecycle observer from the owner.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

internal class LifecycleDisposable(
    private val shouldStop: Boolean,
    private val playerState: MutableState<VideoPlayerState>,
    private val viewModel: VideoPlayerViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Playback is stopped only when shouldStop is set and full screen was not clicked.
        if (shouldStop && !playerState.value.isFullScreenClicked) {
            viewModel.updatePlayState(VideoPlayState.STOPPED, true)
        }
        // Runs whether or not playback was stopped above.
        viewModel.updateVideoState(VideoState.Idle, false)
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
