/*
 * Play/pause callback that toggles playback through the view model.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class PlayPauseAction(
    private val state: MutableState<VideoPlayerState>,
    private val viewModel: VideoPlayerViewModel,
    private val manager: VideoPlayerManager,
) : () -> Unit {
    override fun invoke() {
        // Both branches call togglePlayback, so ad and content playback are toggled the same way.
        if (state.value.isAdPlaying) {
            viewModel.togglePlayback()
        } else {
            viewModel.togglePlayback()
        }
    }
}
