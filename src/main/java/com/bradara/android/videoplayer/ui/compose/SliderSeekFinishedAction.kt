/*
 * Commits a slider seek. It seeks to the pending slider value if one is set, otherwise to the
 * current progress, then clears the pending value.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState

internal class SliderSeekFinishedAction(
    private val state: MutableState<VideoPlayerState>,
    private val manager: VideoPlayerManager,
    private val pendingSeekState: MutableState<Float?>,
) : () -> Unit {
    override fun invoke() {
        // toLong truncates, so a pending 12345.9f seeks to 12345.
        val seekPosition = pendingSeekState.value?.toLong() ?: state.value.currentProgress
        manager.seekTo(seekPosition)
        pendingSeekState.value = null
    }
}
