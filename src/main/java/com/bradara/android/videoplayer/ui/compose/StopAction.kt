/*
 * Stops playback by setting the view model's play state to STOPPED, passing true as the second
 * argument.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

internal class StopAction(private val viewModel: VideoPlayerViewModel) {
    operator fun invoke() {
        viewModel.updatePlayState(VideoPlayState.STOPPED, true)
    }
}
