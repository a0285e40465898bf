/*
 * Seeks the current player to its default position, and does nothing when there is no player.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class SeekToDefaultAction(
    private val viewModel: VideoPlayerViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.playerManager.exoVideoPlayer?.let { it.player.seekToDefaultPosition() }
    }
}
