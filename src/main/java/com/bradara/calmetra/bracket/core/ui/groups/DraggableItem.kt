/*
 * Renders one team as a draggable badge: a placeholder circle with the team image on top, and the
 * team abbreviation below. Dragging moves the image by an animated offset, and each move reports
 * the image's dragged bounds in root coordinates through onDrag. On release, the item hands a
 * result callback to onDrop. If that callback gets false, the image animates back to its start; if
 * it gets true, the image stays where it was dropped. The gesture callbacks share three remembered
 * states: the resting bounds, the offset and the dragging flag.
 */
package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.zIndex
import com.bradara.calmetra.bracket.core.model.SlotTeamWithData
import com.bradara.calmetra.bracket.core.ui.RemoteImage
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Composable
fun DraggableItem(
    team: SlotTeamWithData,
    isPredicted: Boolean,
    onDrag: (Rect) -> Unit,
    onDrop: ((success: Boolean) -> Unit) -> Unit,
    onPredict: () -> Unit,
) {
    // The image's bounds in the root. onGloballyPositioned comes before offset in the modifier
    // chain, so these are the resting bounds, and onDragMoved has to add the offset itself.
    val position = remember { mutableStateOf(Rect.Zero) }
    // Drag displacement from the resting spot. Gesture callbacks snap it and animate it, and the
    // offset modifier reads it.
    val offset = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }
    val isDragging = remember { mutableStateOf(false) }

    // Raising the zIndex while dragging draws the item above its siblings.
    Column(
        modifier = Modifier.zIndex(if (isDragging.value) 1f else 0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(44.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Always drawn. When isPredicted is true it is the only visual, because the image and
            // its gestures are skipped.
            TeamPlaceholder(40.dp, Theme.colors.neutral.ui01)
            if (!isPredicted) {
                val teamImageUrl = team.team?.images?.medium
                RemoteImage(
                    teamImageUrl,
                    Modifier
                        .size(if (isDragging.value) 44.dp else 40.dp)
                        .zIndex(1f)
                        .onGloballyPositioned {
                            position.value = it.boundsInRoot()
                        }
                        .offset {
                            offset.value.round()
                        }
                        .pointerInput(Unit) {
                            // detectDragGestures callbacks are not suspend functions, so this
                            // scope lets them launch offset animations. It lasts as long as the
                            // pointerInput block.
                            coroutineScope {
                                detectDragGestures(
                                    onDragStart = {
                                        isDragging.value = true
                                    },
                                    onDragEnd = {
                                        onDrop { success ->
                                            onDragFinished(this@coroutineScope, offset, isDragging, success)
                                        }
                                    },
                                    onDragCancel = {
                                        this@coroutineScope.launch {
                                            // A cancelled drag always returns the image to its
                                            // start, whatever onDrop would have decided.
                                            offset.animateTo(Offset(0f, 0f))
                                        }
                                        isDragging.value = false
                                    },
                                    onDrag = { change, dragAmount ->
                                        onDragMoved(this@coroutineScope,
                                            onDrag,
                                            offset,
                                            position,
                                            change,
                                            dragAmount)
                                    },
                                )
                            }
                        }
                        .clickableThemed(false, 30.dp, onClick = onPredict),
                )
            }
        }
        // Alpha 0 hides the label but keeps its layout space, so the column does not resize during
        // a drag.
        Text(
            text = team.team?.abbreviation.orEmpty(),
            modifier = Modifier
                .padding(top = 2.dp)
                .alpha(if (isDragging.value || isPredicted) 0f else 1f),
            textAlign = TextAlign.Center,
            style = Theme.typography.SM,
        )
    }

}

/**
 * Its isPredicted argument is the drop result passed back through onDrop's callback. On false, the
 * offset animates back to zero; on true, the offset is kept. The dragging flag is cleared in both
 * cases.
 */
private fun onDragFinished(
    coroutineScope: CoroutineScope,
    offset: Animatable<Offset, AnimationVector2D>,
    isDragging: MutableState<Boolean>,
    isPredicted: Boolean,
) {
    // Animate back to the start when the drop was not accepted
    if (!isPredicted) {
        coroutineScope.launch {
            offset.animateTo(Offset(0f, 0f))

        }
    }
    isDragging.value = false
}

private fun onDragMoved(
    coroutineScope: CoroutineScope,
    onDrag: (Rect) -> Unit,
    offset: Animatable<Offset, AnimationVector2D>,
    position: MutableState<Rect>,
    change: PointerInputChange,
    dragAmount: Offset,
) {
    // Consuming the change stops parent gesture handlers, such as scrolling, from also acting on
    // it.
    change.consume()

    // The accumulated displacement. For example, an offset of (10, 5) plus a delta of (3, -2)
    // gives (13, 3).
    val translate = offset.value + dragAmount
    // The resting bounds shifted by the full displacement give where the image is now drawn.
    val translate1 = position.value.translate(translate)
    onDrag(translate1)
    // snapTo is a suspend function, so it runs in a launched coroutine. The rect passed to onDrag
    // is computed from the new value before the animatable is updated.
    coroutineScope.launch {
        offset.snapTo(translate)

    }
}
