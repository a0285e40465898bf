package com.bradara.android.videoplayer.viewmodel

import com.bradara.android.videoplayer.VideoPlayerArgs
import dagger.assisted.AssistedFactory

/**
 * Creates a [VideoPlayerViewModel] for one player's arguments; Hilt supplies the rest
 * (rememberVideoPlayerViewModel passes it to hiltViewModel).
 */
@AssistedFactory
interface VideoPlayerViewModelFactory {
    fun create(args: VideoPlayerArgs): VideoPlayerViewModel
}
