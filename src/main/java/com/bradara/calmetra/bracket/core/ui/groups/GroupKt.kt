/*
 * Draws one bracket group as ranked rows. When a predict callback is given, the user can set
 * standings in two ways: drag a team from the header strip onto a free row, or long-press a filled
 * row and drag it to another row. Incoming predictions are mirrored into a local snapshot list
 * that switchItems rewrites during a row drag, so each swap sees the standings left by the
 * previous one. Row hit tests, the floating row's offset and its return animation all use one
 * fixed 60dp pitch measured from the content box's top. The gesture helper waits for a long press,
 * asks whether the pressed point may start a drag, then streams deltas and finishes with onDragEnd
 * or onDragCancel.
 */
package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.api.request.SlotPrediction
import com.bradara.calmetra.bracket.core.model.PointsSlot
import com.bradara.calmetra.bracket.core.model.SlotTeam
import com.bradara.calmetra.bracket.core.model.SlotTeamWithData
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.GroupInfoData

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.cancellation.CancellationException

/**
 * Rows are drawn from currentPredictions, one per standing from 1 to the team count, while row
 * dragging reads and writes localPredictions. Header taps call predict with a null standing.
 */
@Composable
fun Group(
    group: SlotWithData,
    predictions: List<SlotPrediction>,
    modifier: Modifier = Modifier,
    slotOfInterest: PointsSlot? = null,
    showResults: Boolean = false,
    isLocked: Boolean = false,
    onPositioned: ((LayoutCoordinates) -> Unit)? = null,
    predict: ((SlotTeam, Int?) -> Unit)? = null,
) {
    val haptic = LocalHapticFeedback.current
    val bottomSheetDispatcher = LocalBottomSheetDispatcher.current

    // onTeamDropped is remembered only on predict, so it reads predictions through this state to
    // see the latest list.
    val currentPredictions by rememberUpdatedState(predictions)
    // Seeded at creation so a drag has data before the effect runs. The effect then replaces the
    // contents on every new list, dropping local swaps.
    val localPredictions = remember { mutableStateListOf<SlotPrediction>().apply { addAll(predictions) } }
    LaunchedEffect(predictions) {
        localPredictions.clear()
        localPredictions.addAll(predictions)
    }

    val isEditable = predict != null
    // Standing 0 marks an unplaced team. An empty list gives true.
    val allRanked = currentPredictions.none { it.standing == 0 }

    // One row pitch in pixels; every row is index * rowHeightPx, e.g. at density 2.5 the pitch is
    // 150 and row 2 spans 300 to 450.
    val rowHeightPx = with(LocalDensity.current) { 60.dp.roundToPx() }
    var draggableTeam: SlotTeamWithData? by remember { mutableStateOf(null) }
    var groupBounds: Rect by remember { mutableStateOf(Rect.Zero) }
    val draggableRowOffsetY = remember { Animatable(0f) }
    // Int.MIN_VALUE means no row is hovered; otherwise this is a 0-based row, one less than its
    // standing.
    var hoveredIndex: Int by remember { mutableIntStateOf(Int.MIN_VALUE) }

    // Places a dropped team on the hovered row if that row is still free; the callback reports whether it was placed.
    val onTeamDropped: (SlotTeam, (Boolean) -> Unit) -> Unit = remember(predict) {
        { slotTeam, callback ->
            if (hoveredIndex != Int.MIN_VALUE && currentPredictions.none { it.standing == hoveredIndex + 1 }) {
                predict?.invoke(slotTeam, hoveredIndex + 1)
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    // Animates the floating row back to the dragged team's row and then hides it.
    val resetDraggable = remember<suspend () -> Unit>(rowHeightPx, draggableRowOffsetY) {
        {
            // Reads localPredictions so the return target is the standing after the latest
            // switchItems swap.
            val prediction = localPredictions.find { prediction ->
                draggableTeam?.slotTeam?.let { prediction.id == it.id } == true
            }
            // A missing prediction or standing 0 gives -1, and the floating row is hidden without
            // animating.
            val index = (prediction?.standing ?: 0) - 1
            if (index >= 0) {
                val targetOffset = rowHeightPx.toFloat() * index
                // The block runs every frame, but draggableTeam is cleared only when the value
                // reaches the target, so the list row reappears as the floating row lands.
                draggableRowOffsetY.animateTo(targetOffset) {
                    if (value == targetOffset) {
                        draggableTeam = null
                    }
                }
            } else {
                draggableTeam = null
            }
        }
    }

    val onTeamClick: (SlotTeamWithData) -> Unit = remember(predict) {
        { predict?.invoke(it.slotTeam, null) }
    }

    // With null teams there are no rows, so every hit-test loop finds nothing.
    val count = group.teams?.size ?: 0
    val titleText = stringResource(R.string.gh_bracket_group_name, group.slot.name)
    val reorderNoteText = stringResource(R.string.gh_bracket_group_note_reorder)

    // During a drag the wrapper drops to zIndex 1 and the content box rises to 2, the reverse of
    // the idle order.
    GroupWrapper(
        modifier = modifier
            .zIndex(if (draggableTeam != null) 1f else 2f)
            .then(if (onPositioned != null) Modifier.onGloballyPositioned { onPositioned(it) } else Modifier),
        title = titleText,
        isDone = isEditable && allRanked,
        textDone = reorderNoteText,
        contentHeader = {
            if (isEditable) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Chips follow slotTeam.order, are matched to predictions by team id, and a
                    // positive standing marks a chip as placed.
                    group.teams?.sortedBy { it.slotTeam.order }?.forEach { teamWithData ->
                        val prediction = currentPredictions.find { it.teamId == teamWithData.team?.id }
                        DraggableItem(
                            teamWithData,
                            (prediction?.standing ?: 0) > 0,
                            { position ->
                                // Finds the row of the group under the center of the dragged item.
                                val index = (0 until count).firstOrNull {
                                    // Slices start at groupBounds.top: with top 400 and pitch 150,
                                    // row 1 spans 550 to 700, so a chip centered at y 600 hovers
                                    // standing 2.
                                    val top = groupBounds.top + it * rowHeightPx
                                    groupBounds.copy(top = top, bottom = top + rowHeightPx).contains(position.center)
                                }
                                hoveredIndex = index ?: Int.MIN_VALUE
                            },
                            { callback ->
                                onTeamDropped(teamWithData.slotTeam, callback)
                                // Cleared after the drop check, so the highlight goes whether or
                                // not the team was placed.
                                hoveredIndex = Int.MIN_VALUE
                            },
                            { onTeamClick(teamWithData) }
                        )
                    }
                }
            }
        },
        footer = {
            val points = if (group.slot.isFinished && slotOfInterest != null) slotOfInterest.points else null
            val infoText = points?.let {
                "$it " + LocalResources.current.getQuantityString(R.plurals.gh_bracket_points_block_pts, it) +
                    " • " + stringResource(R.string.gh_bracket_group_info_additional)
            } ?: stringResource(R.string.gh_bracket_group_info, group.slot.name)
            GroupInfo(
                infoText,
                onClick = {
                    bottomSheetDispatcher.show(
                        BottomSheets.GroupInfo,
                        GroupInfoData(
                            group.slot.id,
                            group.slot.name,
                            points,
                            showResults,
                            isLocked,
                            predict == null,
                            group.slot.isFinished
                        )
                    )
                }
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .zIndex(if (draggableTeam != null) 2f else 1f)
                    .onGloballyPositioned { groupBounds = it.boundsInParent() }
                    .pointerInput(Unit) {
                        // Supplies the scope for the launches in the callbacks, so snap and reset
                        // animations run beside the gesture loop.
                        coroutineScope {
                            detectFilteredDragGesturesAfterLongPress(
                                consumeDragGesture = { offset ->
                                    (0 until count).firstOrNull {
                                        // The pointer y must fall strictly inside a row, and only
                                        // rows holding a prediction start a drag, returning the
                                        // row index and that team's id.
                                        val top = it * rowHeightPx.toFloat()
                                        offset.y > top && offset.y < top + rowHeightPx
                                    }?.let { index ->
                                        currentPredictions.find { it.standing == index + 1 }?.let { prediction ->
                                            index to prediction.teamId
                                        }
                                    }
                                },
                                onDragStart = { (index, teamId) ->
                                    draggableTeam = group.teams?.find {
                                        // With no matching team, draggableTeam stays null, so
                                        // there is no haptic or snap, and onDrag ignores the
                                        // gesture.
                                        it.team?.id == teamId
                                    }
                                    if (draggableTeam != null) {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        // Snaps undispatched so, when no animation is running,
                                        // the floating row already sits on the pressed row before
                                        // the first onDrag reads draggableRowOffsetY.value.
                                        launch(start = CoroutineStart.UNDISPATCHED) { draggableRowOffsetY.snapTo(rowHeightPx.toFloat() * index) }
                                    }
                                },
                                onDragEnd = {
                                    launch { resetDraggable() }
                                },
                                onDragCancel = {
                                    launch { resetDraggable() }
                                },
                                onDrag = { _, dragAmount ->
                                    draggableTeam?.let { dragged ->
                                        val offsetY = dragAmount.y + draggableRowOffsetY.value
                                        // offsetY is the floating row's new top, and its center
                                        // picks the target: pitch 150 and offset 280 give center
                                        // 355, row 2, standing 3. A center exactly on a boundary
                                        // matches no row.
                                        val rowCenter = rowHeightPx / 2 + offsetY
                                        val targetIndex = (0 until count).firstOrNull {
                                            val top = it * rowHeightPx.toFloat()
                                            rowCenter > top && rowCenter < top + rowHeightPx
                                        } ?: Int.MIN_VALUE
                                        // snapTo suspends and onDrag is not a suspend function, so
                                        // the snap is launched.
                                        launch { draggableRowOffsetY.snapTo(offsetY) }
                                        if (targetIndex != Int.MIN_VALUE) {
                                            // Runs on every frame over a row; switchItems returns
                                            // early when that row is already the team's standing.
                                            switchItems(
                                                group,
                                                localPredictions,
                                                dragged.slotTeam,
                                                targetIndex,
                                                predict
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    }
            ) {
                // Scrolling is off so each row stays at index * rowHeightPx from the box top, as
                // the hit tests assume.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 1000.dp),
                    userScrollEnabled = false
                ) {
                    // Keys follow the prediction holding each standing, so animateItem moves rows
                    // when standings change; empty standings use an index key.
                    items(
                        count = count,
                        key = { index ->
                            currentPredictions.find { it.standing == index + 1 }?.let { "p${it.id}" } ?: "i$index"
                        }
                    ) { index ->
                        val prediction = currentPredictions.find { it.standing == index + 1 }
                        // An empty standing yields no team; the dragged team's row is also passed
                        // null, so that team shows only on the floating row.
                        val teamWithData = group.teams?.find { it.team?.id == prediction?.teamId }
                        GroupRow(
                            if (draggableTeam == teamWithData) null else teamWithData,
                            Modifier.animateItem(),
                            index + 1,
                            isEditable,
                            index == hoveredIndex,
                            showResults,
                            group.slot.isFinished,
                            prediction?.standing == teamWithData?.slotTeam?.standing
                        )
                        GroupSpacer()
                    }
                }
                if (isEditable) {
                    // Floating row that follows the finger while a team is dragged.
                    GroupRow(
                        draggableTeam,
                        Modifier.alpha(if (draggableTeam != null) 1f else 0f),
                        columnIndex = draggableRowOffsetY.value.toInt(),
                        isDragging = draggableTeam != null
                    )
                }
            }
        },
    )
}

/**
 * After a long press, consumeDragGesture decides from the pressed point whether a drag starts. A
 * rejected press is left unconsumed, and a started drag ends in onDragEnd or onDragCancel.
 */
private suspend fun PointerInputScope.detectFilteredDragGesturesAfterLongPress(
    consumeDragGesture: (Offset) -> Pair<Int, Int>?,
    onDragStart: (Pair<Int, Int>) -> Unit = {},
    onDragEnd: () -> Unit = { },
    onDragCancel: () -> Unit = { },
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit
) {
    awaitEachGesture {
        try {
            // requireUnconsumed = false lets a press already consumed by a child still begin a
            // gesture.
            val down = awaitFirstDown(requireUnconsumed = false)
            // Null if the pointer lifts or the press is consumed before the long-press timeout.
            val drag = awaitLongPressOrCancellation(down.id)
            // Evaluated with Offset.Zero even when the long press was cancelled, but the result is
            // then unused.
            val customType = consumeDragGesture(drag?.position ?: Offset.Zero)
            if (drag != null && customType != null) {
                onDragStart.invoke(customType)
                if (
                    drag(drag.id) {
                        onDrag(it, it.positionChange())
                        it.consume()
                    }
                ) {
                    // consume up if we quit drag gracefully with the up
                    currentEvent.changes.forEach {
                        if (it.changedToUp()) it.consume()
                    }
                    onDragEnd()
                } else {
                    onDragCancel()
                }
            }
        } catch (cancellation: CancellationException) {
            // Cancellation at any point in the gesture reaches onDragCancel; rethrowing keeps the
            // coroutine cancelled.
            onDragCancel()
            throw cancellation
        }
    }
}

/**
 * Moves the dragged team to row drop and swaps any occupant into its old standing, reporting each
 * change. Dragging standing 3 onto drop 0 reports (other, 3), then (dragged, 1).
 */
private fun switchItems(
    currentData: SlotWithData,
    items: SnapshotStateList<SlotPrediction>,
    slotTeam: SlotTeam,
    drop: Int,
    onTeamSlotClick: ((SlotTeam, Int?) -> Unit)? = null
) {
    // Matches the prediction id against slotTeam.id; an unknown team ends the call unchanged.
    val index = items.indexOfFirst { it.id == slotTeam.id }.takeIf { it >= 0 } ?: return
    val fromItem = items[index]
    // drop is a 0-based row, while standings are 1-based.
    val dropPosition = drop + 1
    // Keeps repeated frames over the same row from repeating callbacks.
    if (dropPosition == fromItem.standing) return

    val dropIndex = items.indexOfFirst { it.standing == dropPosition }
    // With the target free, the dragged team is reported with 0 before its new standing.
    if (dropIndex >= 0) {
        val toItem = items[dropIndex]
        currentData.teams?.find {
            it.team?.id == toItem.teamId
        }?.slotTeam?.let { toSlotTeam ->
            items[dropIndex] = toItem.copy(standing = fromItem.standing)
            // If the occupant's slotTeam is not found, its entry is left as is.
            onTeamSlotClick?.invoke(toSlotTeam, fromItem.standing)
        }
    } else {
        onTeamSlotClick?.invoke(slotTeam, 0)
    }

    items[index] = fromItem.copy(standing = dropPosition)
    onTeamSlotClick?.invoke(slotTeam, dropPosition)
}
