/*
 * Draws a horizontal seek bar for a clip and lets the user scrub through it by dragging. While
 * idle, the displayed position follows the external position. During a drag, local state drives
 * both the time text and the bar, and the caller is told through onDragStateChange and
 * onDragUpdate. On release, onSeek receives the final position, while a cancelled drag restores
 * the earlier value without seeking. Live clips and images get an empty Box instead.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.common.ClipStateObserver

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ClipSeekBar(
    clip: ClipModel,
    position: Long,
    duration: Long,
    isEnabled: Boolean,
    onSeek: (Long) -> Unit,
    onDragStateChange: (Boolean) -> Unit,
    onDragUpdate: (Boolean, Long, Float) -> Unit,
    onVerticalSeekBarBoundsChanged: (LayoutCoordinates) -> Unit,
    modifier: Modifier,
    theme: UiTheme.Theme
) {
    val density = LocalDensity.current
    val colors = theme.colors
    val textColors = colors.primaryText
    // This returns before any state is remembered, so live clips and images never get drag state
    // or gesture handling.
    if (clip.isLive || clip.pageType == ClipMediaType.IMAGE) {
        Box {}
        return
    }
    // 拖动状态管理
    var isDragging by remember { mutableStateOf(false) }
    // remember ignores later values of position, so the effect below copies position in whenever
    // no drag is active.
    var dragPosition by remember { mutableLongStateOf(position) }
    // Holds the value that onDragCancel restores.
    var dragStartPosition by remember { mutableLongStateOf(0L) }
    // This is the 0..1 fraction that horizontal drags accumulate into. onHorizontalDrag adds
    // relative deltas to it, so onDragStart must seed it from the touch point.
    var dragProgress by remember { mutableFloatStateOf(0f) }

    // 当外部position变化且不在拖动状态时，更新内部dragPosition
    LaunchedEffect(position, isDragging) {
        if (!isDragging) {
            dragPosition = position
        }
    }
    // This fires after every change of isDragging, including the reset made by the
    // ClipStateObserver callback.
    LaunchedEffect(isDragging) {
        onDragStateChange(isDragging)
    }

    // For example, position 30000 with duration 120000 gives 0.25. A duration of zero or less
    // yields 0 instead of dividing by zero.
    val progress = if (duration > 0) {
        if (isDragging) dragPosition.toFloat() / duration else position.toFloat() / duration
    } else {
        0f
    }
    // While idle, this keeps dragProgress equal to the shown progress so the bar does not jump
    // when a drag begins.
    LaunchedEffect(progress) {
        if (!isDragging) {
            dragProgress = progress
        }
    }

    // Passes a callback that clears isDragging for clip.id.
    ClipStateObserver(clip.id, null, { isDragging = false })

    // 16dp converted to pixels serves as an inset on each side of the track. For example, at
    // density 3 it is 48px, so a 1080px box has a 984px track. A touch at x=540 then gives
    // (540-48)/984 = 0.5, which is 60000 for duration 120000.
    val seekBarWidth = with(density) { 16.dp.toPx() }
    val hasDuration = duration > 0

    // pointerInteropFilter returns false, so it consumes nothing. pointerInput restarts its
    // gesture detection when hasDuration or duration change.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(80.dp)
            .onGloballyPositioned { coordinates ->
                // 获取进度条区域在屏幕中的位置信息
                onVerticalSeekBarBoundsChanged(coordinates)
            }
            .pointerInteropFilter { false }
            .pointerInput(hasDuration, duration) {
                // 拖动手势，仅在时长有效时处理
                if (!hasDuration) return@pointerInput
                // onDragEnd clears isDragging before calling onSeek and then onDragUpdate(false,
                // …). Cancel only restores the start value and reports nothing. Each horizontal
                // move consumes its change and clamps the progress to 0..1, with the track width
                // kept at least 1 to avoid dividing by zero.
                detectHorizontalDragGestures(
                    onDragStart = { offset ->
                        val trackWidth = (size.width - seekBarWidth * 2).coerceAtLeast(1f)
                        dragStartPosition = position
                        dragProgress = ((offset.x - seekBarWidth) / trackWidth).coerceIn(0f, 1f)
                        dragPosition = (dragProgress * duration).toLong()
                        isDragging = true
                    },
                    onDragEnd = {
                        isDragging = false
                        onSeek(dragPosition)
                        onDragUpdate(false, dragPosition, dragProgress)
                    },
                    onDragCancel = {
                        dragPosition = dragStartPosition
                        isDragging = false
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        val trackWidth = (size.width - seekBarWidth * 2).coerceAtLeast(1f)
                        dragProgress = (dragProgress + dragAmount / trackWidth).coerceIn(0f, 1f)
                        dragPosition = (dragProgress * duration).toLong()
                        onDragUpdate(true, dragPosition, dragProgress)
                    }
                )
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        // Time text sits in a bottom-aligned column, and isDragging is passed as its visibility
        // flag.
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // 时间显示
            showPlaybackTime(
                currentTime = if (isDragging) dragPosition else position,
                duration = duration,
                isVisible = isDragging,
                currentTimeColor = Color(textColors.primary),
                durationColor = Color(textColors.muted)
            )
            // This gap keeps the time text above the highlight, which is aligned to the bottom
            // center of the box.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // 进度条
        drawClipHighlight(
            progress = if (isDragging) dragProgress else progress,
            isPinned = isEnabled,
            isDragging = isDragging,
            activeColor = Color(textColors.faded),
            inactiveColor = Color(textColors.muted),
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
