/*
 * Click callback that asks the view model to toggle play/pause, passing whether an ad is playing
 * as read from the shared state at click time.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class PlayPauseAction(
    private val viewModel: VideoPlayerViewModel,
    private val playerState: MutableState<VideoPlayerState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.togglePlayPause(isAdPlaying = playerState.value.isAdPlaying)
    }
}
