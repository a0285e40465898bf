/*
 * Classifies where the mini player ended up once it is hidden. The drag offsets are added to the
 * centre of a maxWidth by maxHeight area, and the resulting point is placed in a quadrant of the
 * constraint box or marked invalid. The provider's offset then becomes the resting offset, and
 * settled is set.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal class MiniPlayerPositionSettleEffect(
    private val scope: BoxWithConstraintsScope,
    private val maxWidth: Float,
    private val maxHeight: Float,
    private val offsetProvider: () -> Offset?,
    private val visible: MutableState<Boolean>,
    private val dragX: MutableFloatState,
    private val dragY: MutableFloatState,
    private val position: MutableState<MiniPlayerPosition>,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val settled: MutableState<Boolean>
) {

    suspend fun invoke(coroutineScope: CoroutineScope) {
        if (!visible.value) {
            val adjustedX = dragX.floatValue
            val adjustedY = dragY.floatValue

            val boxWidth = scope.maxWidth.value
            val boxHeight = scope.maxHeight.value

            // maxWidth and maxHeight are the constructor floats, while the box sizes come from the
            // constraints scope in dp. Example: 400 by 800 with drag (50, 100) gives (250, 500);
            // in a 400 by 800 box that is past both halves, so BOTTOM_RIGHT.
            val finalPlayerX = maxWidth / 2 + adjustedX
            val finalPlayerY = maxHeight / 2 + adjustedY

            val offset = Offset(finalPlayerX, finalPlayerY)
            val halfBoxWidth = boxWidth / 2
            val halfBoxHeight = boxHeight / 2

            // Points on or outside any edge are INVALID. A point exactly on a half line matches no
            // quadrant test and falls through to BOTTOM_RIGHT.
            position.value =
                if (offset.x >= boxWidth || offset.y >= boxHeight || offset.x <= 0f || offset.y <= 0f) {
                    MiniPlayerPosition.INVALID
                } else if (offset.x > halfBoxWidth && offset.y > halfBoxHeight) {
                    MiniPlayerPosition.BOTTOM_RIGHT
                } else if (offset.x > halfBoxWidth && offset.y < halfBoxHeight) {
                    MiniPlayerPosition.TOP_RIGHT
                } else if (offset.x < halfBoxWidth && offset.y > halfBoxHeight) {
                    MiniPlayerPosition.BOTTOM_LEFT
                } else if (offset.x < halfBoxWidth && offset.y < halfBoxHeight) {
                    MiniPlayerPosition.TOP_LEFT
                } else {
                    MiniPlayerPosition.BOTTOM_RIGHT
                }

            // A null offset leaves the resting offsets as they were, but settled is still set.
            offsetProvider.invoke()?.let { offset ->
                offsetX.floatValue = offset.x
                offsetY.floatValue = offset.y
            }
            settled.value = true
        }
    }
}
