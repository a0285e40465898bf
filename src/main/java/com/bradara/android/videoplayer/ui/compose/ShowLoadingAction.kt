/*
 * Wraps the view model's showLoading call as an object that can be invoked with no arguments.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class ShowLoadingAction(
    private val viewModel: VideoPlayerViewModel
) {
    operator fun invoke() {
        viewModel.showLoading()
    }
}
