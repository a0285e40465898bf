/*
 * Runs a one-shot three-second countdown, ticking each second with no work on each tick. When it
 * finishes and the shared player state is still Buffering, it reports PAUSED with true to the
 * listener and then signals a slow connection.
 */
package com.bradara.android.videoplayer.viewmodel

import android.os.CountDownTimer
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import kotlinx.coroutines.flow.MutableStateFlow

internal class BufferingStatusTimer(
    private val state: MutableStateFlow<VideoPlayerState>,
    private val onVideoPlayStateChanged: PlayStateChangeListener,
    private val emitSlowInternetConnection: () -> Unit,
) : CountDownTimer(3000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        // The state is checked only at the end, so buffering that stopped before three seconds
        // triggers nothing.
        if (state.value.videoState is VideoState.Buffering) {
            onVideoPlayStateChanged.invoke(VideoPlayState.PAUSED, true)
            emitSlowInternetConnection()
        }
    }
}
