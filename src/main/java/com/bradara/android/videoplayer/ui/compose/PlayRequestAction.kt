/*
 * Starts playback of one asset from a UI event, choosing between the view model and an outside
 * callback by whether the asset already has a stream URL.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

internal class PlayRequestAction(
    private val videoAsset: VideoAsset,
    private val viewModel: VideoPlayerViewModel,
    private val onPlayRequest: (VideoAsset) -> Unit
) {
    // Plays directly when the stream is known, otherwise buffers and asks for it
    operator fun invoke() {
        if (videoAsset.streamUrl != null) {
            viewModel.updatePlayState(VideoPlayState.PLAYING, false)
        } else {
            // Buffering is set before onPlayRequest runs, so that state is already in place
            // whatever the callback does.
            viewModel.updateVideoState(VideoState.Buffering(true), false)
            onPlayRequest(videoAsset)
        }
    }
}
