/*
 * Lays out a page with caller content behind a bottom sheet that the user drags vertically and
 * that snaps to one of three heights: a fixed peek height, half the screen, or the measured height
 * of the content. DragHandler turns each drag delta into a clamped sheet height in dp. On release,
 * the onDragStopped block picks an anchor from the last drag direction and the anchor the drag
 * started from, then animates there. The height lives in currentOffset, in dp, while the finger
 * moves, and in an Animatable, in pixels, while settling; isDragging decides which one sizes the
 * sheet. SimulatorContentSection separately shows a table whose column header is drawn only while
 * table rows are at the top of the list.
 */
package com.bradara.feature.simulator.compose.panel

import android.content.res.Resources
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.dialog.AlertDialogContent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.simulator.compose.SimulatorLazyTable
import com.bradara.feature.simulator.compose.TableHeader
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Any non-null alertDialogData is shown as a dialog over the page, and the table callbacks are
 * passed on unchanged to the sheet's table.
 */
@Composable
fun SimulatorPageContent(
    simulatorPageData: SimulatorPageData,
    alertDialogData: AlertDialogComposeData?,
    onResetMatchClick: (String) -> Unit,
    onResetAllClick: () -> Unit,
    onSyncAllClick: () -> Unit,
    onMatchDayChanged: (SimulatorMatchdaySelectorUiModel.Type) -> Unit,
    onScoreStepperClick: (String, SimulatorPanelMatchUiModel.ScoreAction) -> Unit,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // Density of the system display, used to convert drag deltas and the Animatable's pixel values
    // to and from dp.
    val screenDensity = Resources.getSystem().displayMetrics.density
    // Pixels per dp: the animated sheet height is kept in pixels.
    val pixelsPerDp = screenDensity
    val coroutineScope = rememberCoroutineScope()
    // Keying on the data gives each new dialog value its own composition group, so state
    // remembered inside the dialog does not carry over from an earlier one.
    key(alertDialogData) {
        alertDialogData?.let { AlertDialogContent(data = it) }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        val screenHeightDp = LocalConfiguration.current.screenHeightDp

        // Starts at a hairline until the content has been measured; after that it is the tallest
        // anchor and the upper clamp for drags.
        var maximumWrapHeight by remember { mutableStateOf(Dp.Hairline) }
        var minOffset by remember { mutableStateOf(80.dp) }
        // On a screen 800dp high this middle anchor is 400dp, and the sheet opens at this height.
        val maxOffset = screenHeightDp.dp / 2
        // Anchor the sheet last settled at
        var initialOffset by remember { mutableStateOf(maxOffset) }

        var currentOffset by remember { mutableStateOf(maxOffset) }
        // Read through a lambda so DragHandler and the release handler see the value current at
        // the moment they run.
        val currentOffsetValue = { currentOffset.value }

        // Held in pixels, so it starts at maxOffset times density: 400dp at a density of 2.625
        // gives 1050px.
        val targetOffset = remember { Animatable(pixelsPerDp * maxOffset.value) }

        var isDragging by remember { mutableStateOf(false) }
        // True when the last drag delta moved the sheet upward; DragHandler sets it and the
        // release handler reads it.
        var isExpanded by remember { mutableStateOf(false) }

        // Remembered per density so that onSizeChanged keeps the same callback across
        // recompositions.
        val sizeCallback = remember(density) {
            { size: IntSize -> maximumWrapHeight = with(density) { size.height.toDp() } }
        }

        Box(modifier = Modifier.onSizeChanged(sizeCallback).wrapContentSize()) {
            content()
        }

        val listState = rememberLazyListState()
        val big = UefaTheme.sizes.roundCorners.l
        val boxTopCorner = big
        val boxBottomCorner = 0.dp
        // While dragging, the sheet follows currentOffset directly; otherwise it follows the
        // animation converted back to dp, e.g. 1050px / 2.625 = 400dp.
        val containerHeight = if (isDragging) currentOffsetValue().dp else targetOffset.value.dp / screenDensity

        val dragState = rememberDraggableState(
            DragHandler(
                coroutineScope = coroutineScope,
                screenDensity = screenDensity,
                dragging = { isDragging = it },
                currentOffset = { currentOffset = it },
                currentOffsetValue = { currentOffsetValue() },
                minOffset = { minOffset },
                maxOffset = { maximumWrapHeight },
                directionChange = { isExpanded = it }
            )
        )
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(boxTopCorner, boxTopCorner, boxBottomCorner, boxBottomCorner))
                .fillMaxWidth()
                .wrapContentHeight()
                .height(containerHeight)
                .align(Alignment.BottomCenter)
                .background(UefaTheme.colors.elevation.background, RectangleShape)
                .draggable(
                    state = dragState,
                    orientation = Orientation.Vertical,
                    onDragStopped = { _ ->
                        coroutineScope.launch {
                            isDragging = false
                            // Snap threshold, in dp, around each anchor.
                            val normalizeFactor = 30.0f
                            // Snap to the nearest anchor depending on the last drag direction
                            val finalOffset = if (isExpanded) {
                                // Dragged up from the peek: more than 30dp past the middle anchor
                                // goes to the content height, staying within 30dp of the peek
                                // returns there, and anything else stops at the middle. With
                                // anchors at 80dp and 400dp, a release at 440dp gives the content
                                // height and a release at 105dp gives the peek.
                                if (initialOffset == minOffset) {
                                    when {
                                        currentOffsetValue() > maxOffset.value + normalizeFactor -> maximumWrapHeight
                                        currentOffset.value <= minOffset.value + normalizeFactor -> minOffset
                                        else -> maxOffset
                                    }
                                } else {
                                    // Dragged up from the middle or from the content height, the
                                    // sheet either reaches the content height or falls back to the
                                    // middle.
                                    when {
                                        currentOffsetValue() > normalizeFactor + maxOffset.value -> maximumWrapHeight
                                        else -> maxOffset
                                    }
                                }
                            } else {
                                // Dragged down from the content height: more than 30dp below the
                                // middle goes to the peek, staying within 30dp of the content
                                // height returns there, and anything else stops at the middle.
                                // With the middle at 400dp, a release at 360dp gives the peek.
                                if (initialOffset == maximumWrapHeight) {
                                    when {
                                        currentOffsetValue() < maxOffset.value - normalizeFactor -> minOffset
                                        currentOffset.value >= maximumWrapHeight.value - normalizeFactor -> maximumWrapHeight
                                        else -> maxOffset
                                    }
                                } else {
                                    // Dragged down from the peek or the middle, the sheet drops to
                                    // the peek only when released more than 30dp below the middle.
                                    when {
                                        currentOffsetValue() < maxOffset.value - normalizeFactor -> minOffset
                                        else -> maxOffset
                                    }
                                }
                            }
                            // Recorded as the starting anchor for the next drag's decision.
                            initialOffset = finalOffset
                            // The animation first jumps to where the finger let go, so the sheet
                            // slides from there rather than from the previous anchor.
                            targetOffset.snapTo(currentOffsetValue() * pixelsPerDp)
                            // Set before the animation runs, so progress and the next drag start
                            // from the chosen anchor.
                            currentOffset = finalOffset
                            targetOffset.animateTo(targetValue = pixelsPerDp * finalOffset.value, animationSpec = tween(durationMillis = 300))
                        }
                    }
                )
        ) {
            // Fraction of the way from the peek to the middle anchor: 240dp with anchors at 80dp
            // and 400dp gives 0.5, and heights above the middle give more than 1 before clamping.
            val progress = (currentOffsetValue() - minOffset.value) / (maxOffset.value - minOffset.value)
            SimulatorBottomSheetTable(
                // The list fades in from the peek height and is fully shown from half the screen.
                contentAlpha = progress.coerceIn(0f, 1f),
                listState = listState,
                simulatorPageData = simulatorPageData,
                onResetMatchClick = onResetMatchClick,
                onResetAllClick = onResetAllClick,
                onSyncAllClick = onSyncAllClick,
                onMatchDayChanged = onMatchDayChanged,
                onScoreStepperClick = onScoreStepperClick
            )
        }
    }
}

/**
 * The table page: the column header stays above the list while the table rows are in view, then
 * the table with its footers.
 */
@Composable
fun SimulatorContentSection(
    modifier: Modifier,
    anyLiveMatch: Boolean,
    tableData: List<SimulatorTableRowUiModel>,
    legendData: List<Pair<ComposeStringBuilder, ComposeStringBuilder>>,
    title: String?,
    description: String?,
    latestInteractedMatchTeams: Pair<String, String>?,
    onLinkClick: (String, String) -> Unit,
    focusedRequiredMedia: VideoCardUiModel?,
    onVideoClick: (VideoCardUiModel) -> Unit,
) {
    Column(modifier = modifier) {
        // This list state belongs to the table below and decides whether the header is shown.
        val listState = rememberLazyListState()
        // The box animates its height over 300ms as the header appears or disappears.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(animationSpec = tween(300))
        ) {
            // True while the first visible item is still a table row.
            val isScrolled by remember(listState, tableData.size) {
                // derivedStateOf recomposes only when the comparison flips, not on every scroll
                // position; the remember keys rebuild it when the list state or the row count
                // changes.
                derivedStateOf { listState.firstVisibleItemIndex < tableData.size }
            }

            if (isScrolled) {
                TableHeader(Modifier.wrapContentHeight().fillMaxWidth(), anyLiveMatch)
            }
        }

        // Gets the same listState, so the header check follows this list's scrolling.
        SimulatorLazyTable(
            tableData, listState, legendData, title, description,
            focusedRequiredMedia, latestInteractedMatchTeams, onLinkClick, onVideoClick
        )
    }
}

// Moves the sheet by the drag delta, clamped between the minimum offset and the measured content height
private fun DragHandler(
    coroutineScope: CoroutineScope,
    screenDensity: Float,
    dragging: (Boolean) -> Unit,
    currentOffset: (Dp) -> Unit,
    currentOffsetValue: () -> Float,
    minOffset: () -> Dp,
    maxOffset: () -> Dp,
    directionChange: (Boolean) -> Unit,
): (Float) -> Unit = { dragDelta: Float ->
    coroutineScope.launch {
        dragging(true)

        // Deltas are in pixels and negative when moving up, so subtracting makes an upward drag
        // taller: at 400dp, a delta of -105px at density 2.625 gives 440dp.
        var calculatingOffset = currentOffsetValue() - dragDelta / screenDensity

        // Keeps the height between the peek and the measured content height.
        if (calculatingOffset < minOffset().value) {
            calculatingOffset = minOffset().value
        } else if (calculatingOffset > maxOffset().value) {
            calculatingOffset = maxOffset().value
        }

        currentOffset(calculatingOffset.dp)

        // Only the sign of the latest delta counts, so a drag that ends moving down is treated as
        // collapsing even if it moved up overall.
        directionChange(dragDelta < 0.0f)
    }
}
