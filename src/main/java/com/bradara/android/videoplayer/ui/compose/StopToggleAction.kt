/*
 * Sets shouldStop to whether playback is currently stopped, cancelling the pending hide-controls
 * job first in that case; otherwise shouldStop becomes false.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class StopToggleAction(
    private val viewModel: VideoPlayerViewModel,
) : () -> Unit {
    override fun invoke() {
        val current = viewModel.mutablePlayerState.value
        val isStopped = current.playingState.isStopped()
        if (isStopped) viewModel.cancelHideControlsJob()
        viewModel.mutablePlayerState.value = current.copy(shouldStop = isStopped)
    }
}
