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
     * Lazy, so fullScreen is read only once, on first access to state; later changes to it do not
     * alter this initial value.
     */
    override val state: MutableStateFlow<HeaderUiState> by lazy {
        MutableStateFlow<HeaderUiState>(
            if (videoPlayerViewModel.fullScreen) HeaderUiState.Fullscreen
            else HeaderUiState.PrePlay(videoAsset.title, videoAsset.subtitle)
        )
    }
}
