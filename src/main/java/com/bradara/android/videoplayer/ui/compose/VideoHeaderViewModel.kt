package com.bradara.android.videoplayer.ui.compose

import androidx.lifecycle.ViewModel
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import kotlinx.coroutines.flow.MutableStateFlow

internal class VideoHeaderViewModel(
    val videoAsset: VideoAsset,
    val videoPlayerViewModel: VideoPlayerViewModel
) : ViewModel(),
    IVideoHeaderViewModel {
    /**
     * Built on first access: the header's video and player view model, with a fresh default player
     * UI state.
     */
    override val state: MutableStateFlow<VideoStateUiModel> by lazy {
        MutableStateFlow(
            VideoStateUiModel(
                videoAsset,
                videoPlayerViewModel,
                VideoPlayerStateModel(),
            )
        )
    }
}
