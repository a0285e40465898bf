/*
 * Adapts VideoPlayerViewModel.updatePlayState to a two-argument function type, so
 * BufferingStatusTimer can report play-state changes as a plain callback.
 */
package com.bradara.android.videoplayer.viewmodel

import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

internal class PlayStateChangeListener(
    private val viewModel: VideoPlayerViewModel
) : Function2<VideoPlayState, Boolean, Unit> {
    override fun invoke(videoPlayState: VideoPlayState, previousState: Boolean) {
        viewModel.updatePlayState(videoPlayState, previousState)
    }
}
