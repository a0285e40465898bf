/*
 * Callback that delegates directly to the view model's togglePlayback, reading no state of its
 * own.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class TogglePlaybackAction(
    private val viewModel: VideoPlayerViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.togglePlayback()
    }
}
