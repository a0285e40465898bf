/*
 * Lets the user drag the mini player. Each drag delta is consumed and added to the shared drag
 * offsets, while the visible and dragging flags mark the gesture's start and end. A drag over a
 * paused player also requests playing.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

internal class MiniPlayerDragHandler(
    private val visible: MutableState<Boolean>,
    private val dragging: MutableState<Boolean>,
    private val videoPlayerManager: VideoPlayerManager,
    private val videoViewModel: VideoPlayerViewModel,
    private val dragX: MutableFloatState,
    private val dragY: MutableFloatState
) : PointerInputEventHandler {

    /**
     * detectDragGestures suspends for the life of the pointer input and handles one gesture after
     * another. onDragEnd clears only dragging, so visible stays true after a drag. Consuming each
     * change keeps parent drag or scroll handlers from acting on it too. Example: deltas (10, -4)
     * and (5, 2) move the offsets by (15, -2).
     */
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragStart = {
                visible.value = true
                dragging.value = true
            },
            onDragEnd = {
                dragging.value = false
            },
            onDrag = { change: PointerInputChange, dragAmount: Offset ->
                change.consume()
                dragX.floatValue += dragAmount.x
                dragY.floatValue += dragAmount.y
                if (videoPlayerManager.getExoPlayer() != null && !videoPlayerManager.isPlaying()) {
                    // Dragging a paused player resumes it. Without a player nothing is treated as
                    // paused, so nothing changes then.
                    videoViewModel.updatePlayState(VideoPlayState.PLAYING, true)
                }
            },
        )
    }
}
