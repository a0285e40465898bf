package com.bradara.android.videoplayer.ui.compose

import kotlinx.coroutines.flow.StateFlow

/**
 * What the video header (VideoHeaderComponent) reads from its view model: the header's video, its
 * player view model and the player's UI state.
 */
interface IVideoHeaderViewModel {
    val state: StateFlow<VideoStateUiModel>
}
