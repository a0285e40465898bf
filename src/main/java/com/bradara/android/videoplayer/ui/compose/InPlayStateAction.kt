/*
 * Reports a play or pause change to the view model by wrapping the captured isPlaying flag in an
 * InPlayState video state.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class InPlayStateAction(
    private val viewModel: VideoPlayerViewModel,
    private val isPlaying: Boolean
) {
    operator fun invoke() {
        viewModel.updateVideoState(
            VideoState.InPlayState(isPlaying),
            false
        )
    }
}
