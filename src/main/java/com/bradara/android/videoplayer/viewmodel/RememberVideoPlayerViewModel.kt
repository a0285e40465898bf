package com.bradara.android.videoplayer.viewmodel

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.android.videoplayer.VideoPlayerArgs
import com.bradara.android.videoplayer.resolveUrl

@Composable
fun rememberVideoPlayerViewModel(
    videoPlayerArgs: VideoPlayerArgs,
    key: String? = null,
): VideoPlayerViewModel {
    // We need to resolve URL to create a unique key for the ViewModel
    // This guarantees that if the URL changes, we get a new VM instance
    val url = videoPlayerArgs.videoAsset.resolveUrl()

    // The key is the URL plus an optional suffix. The same URL with different keys gets separate
    // instances, and a null key adds nothing.
    return hiltViewModel<VideoPlayerViewModel, VideoPlayerViewModelFactory>(
        key = url + (key ?: ""),
        creationCallback = { vm -> vm.create(videoPlayerArgs) },
    )
}
