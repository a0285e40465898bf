package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class TogglePlaybackAction(
    private val viewModel: VideoPlayerViewModel,
) : () -> Unit {
    override fun invoke() {
        // Lets togglePlayback be passed wherever a no-argument callback is expected.
        viewModel.togglePlayback()
    }
}
