/*
 * Effect that forwards the video state, as read when the effect launches, to the callbacks'
 * state-change handler; nothing happens when callbacks is null.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.model.VideoPlayerState
import kotlinx.coroutines.CoroutineScope

internal class VideoStateCallbackEffect(
    private val playerState: MutableState<VideoPlayerState>,
    private val callbacks: VideoPlayerCallbacks?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callbacks?.onVideoStateChanged(playerState.value.videoState)
    }
}
