/*
 * Cleanup for the mini player's lifetime effect. On dispose it marks the video paused and removes
 * the status callback that was added to the same manager when the effect started.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

internal class MiniPlayerDisposable(
    private val videoViewModel: VideoPlayerViewModel,
    private val videoPlayerManager: VideoPlayerManager,
    private val statusCallback: MiniPlayerStatusCallback
) : DisposableEffectResult {
    override fun dispose() {
        videoViewModel.updatePlayState(VideoPlayState.PAUSED, true)
        videoPlayerManager.removeStatusCallback(statusCallback)
    }
}
