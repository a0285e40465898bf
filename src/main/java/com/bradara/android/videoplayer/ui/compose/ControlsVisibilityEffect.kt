/*
 * Effect that reads the player state once when launched. It reports a pause to the callbacks when
 * controls should be shown, and otherwise reports that the video ended. When callbacks is null it
 * does nothing.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.model.VideoPlayerState
import kotlinx.coroutines.CoroutineScope

internal class ControlsVisibilityEffect(
    private val playerState: MutableState<VideoPlayerState>,
    private val callbacks: VideoPlayerCallbacks?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (playerState.value.shouldShowControls) {
            callbacks?.onVideoPaused()
        } else {
            callbacks?.onVideoEnded()
        }
    }
}
