/*
 * Animates the mini player's drag and offset states while it is visible. Two coroutines run side
 * by side, each tweening one value over 500 ms with fast-out-slow-in easing and writing every
 * frame's value back into shared float state.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MiniPlayerDragStartEffect(
    private val visible: MutableState<Boolean>,
    private val dragX: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val dragY: MutableFloatState,
    private val playerState: State<Boolean>,
    private val videoViewModel: VideoPlayerViewModel
) {

    /**
     * Does nothing when the player is hidden. Both launches run concurrently in the caller's
     * scope, so cancelling that scope stops both animations.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        if (visible.value) {
            coroutineScope.launch {
                val x = Animatable(dragX.floatValue)
                // The target offsetX is read once, when the animation starts; later changes to it
                // do not redirect this run.
                x.animateTo(
                    offsetX.floatValue,
                    tween(
                        durationMillis = 500,
                        easing = FastOutSlowInEasing
                    )
                ) {
                    dragX.floatValue = value
                }
            }
            coroutineScope.launch {
                // This animation starts from offsetY and heads to the dragY value read at start.
                // That makes it the reverse direction of the x animation above.
                val y = Animatable(offsetY.floatValue)
                y.animateTo(
                    dragY.floatValue,
                    tween(
                        durationMillis = 500,
                        easing = FastOutSlowInEasing
                    )
                ) {
                    // The block runs on every animation frame, so the pause request or the write
                    // of -1 to dragY repeats each frame. The target captured at start is not
                    // affected by that write.
                    offsetY.floatValue = value
                    if (playerState.value.not()) {
                        videoViewModel.updatePlayState(VideoPlayState.PAUSED, true)
                    } else {
                        dragY.floatValue = -1f
                    }
                }
            }
        }
    }
}
