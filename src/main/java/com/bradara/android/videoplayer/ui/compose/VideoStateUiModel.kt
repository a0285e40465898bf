/*
 * Bundles a video asset with its player view model and state. Both are nullable, so consumers must
 * handle their absence.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

data class VideoStateUiModel(
    val videoAsset: VideoAsset,
    val videoPlayerViewModel: VideoPlayerViewModel?,
    val videoPlayerStateModel: VideoPlayerStateModel?,
)
