/*
 * Moves the view model into an error state in two steps: the play state becomes PAUSED first, then
 * the video state becomes GenericError, each call with its own flag.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

internal class PauseAndShowErrorAlt(private val viewModel: VideoPlayerViewModel) {
    operator fun invoke() {
        viewModel.updatePlayState(VideoPlayState.PAUSED, true)
        viewModel.updateVideoState(VideoState.GenericError, false)
    }
}
