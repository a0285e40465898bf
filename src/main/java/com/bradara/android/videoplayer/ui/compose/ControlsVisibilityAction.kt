/*
 * Wraps the view model's scheduleHideControls call as a no-argument callback for control
 * interactions.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class ControlsVisibilityAction(
    private val viewModel: VideoPlayerViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.scheduleHideControls()
}
