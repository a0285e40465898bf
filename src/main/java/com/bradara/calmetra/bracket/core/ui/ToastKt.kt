/*
 * Provides an in-app toast system for Compose: any composable inside ToastWrapper can get a
 * dispatcher from LocalToastDispatcher and queue messages, which then appear one at a time at the
 * bottom of the screen. Queued ToastData items sit in a snapshot list owned by ToastWrapper. Two
 * effects pull from that list: one starts a toast when the list grows while nothing is held, and
 * the other moves on after each toast hides. A visible toast stays for a delay unless it is swiped
 * horizontally off either side through an anchored drag state, which openNextToast resets to
 * center before the next toast. ErrorEffect feeds a view model's error text into this queue.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.viewmodel.ErrorViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A static local, so the provided dispatcher is not tracked for changes; ToastWrapper supplies one
 * that is remembered once. Outside any ToastWrapper the default object overrides nothing, so calls
 * fall back on the interface's own members.
 */
val LocalToastDispatcher =
    staticCompositionLocalOf<ToastDispatcher> { defaultToastDispatcher() }

private fun defaultToastDispatcher(): ToastDispatcher {
    return object : ToastDispatcher {}
}

@Composable
fun ErrorEffect(vm: ErrorViewModel) {
    val dispatcher = LocalToastDispatcher.current
    // Keyed on the error text: each non-empty value is sent as an error toast and then cleared.
    // Clearing changes the key back, so the same message can fire again later. The empty value
    // after clearing restarts the effect, but the check skips it.
    LaunchedEffect(vm.error) {
        if (vm.error.isNotEmpty()) {
            dispatcher.show(vm.error, ToastType.Error)
            vm.clearError()
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ToastWrapper(
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Screen width in pixels, used as the distance of the side anchors so a swiped toast ends
    // fully off screen; a screenWidthDp of 360 at density 3 gives 1080 px.
    val width = with(LocalDensity.current) {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }
    // Remembered without keys, so the anchors keep the width measured on the first composition.
    val anchoredDraggableState = remember {
        AnchoredDraggableState(
            initialValue = ToastAnchors.Center,
            anchors = DraggableAnchors {
                configureToastAnchors(screenWidth = width)
            }
        )
    }
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // True while the user holds a drag; it is a key of the hide effect, so a pending timer is
    // cancelled during a drag.
    val isDragging by interactionSource.collectIsDraggedAsState()
    var open by remember { mutableStateOf(false) }
    // The toast being shown or fading out. It is kept after open turns false so the exit animation
    // still has content, and it becomes null only when the queue is found empty.
    var item by remember { mutableStateOf<ToastData?>(null) }
    // Pending toasts, taken first in first out; the toast held in item has already been removed
    // from here.
    val queue = remember { mutableStateListOf<ToastData>() }
    val dispatcher = remember {
        object : ToastDispatcher {
            override fun show(
                message: String,
                type: ToastType,
                actionLabel: String?,
                action: (() -> Unit)?,
            ) {
                // Only appends; the effects below decide whether the toast shows now or waits, so
                // every call just lengthens the queue.
                queue.add(
                    ToastData(
                        message = message,
                        type = type,
                        actionLabel = actionLabel,
                        action = action,
                    )
                )
            }
        }
    }

    // Restarts whenever the queue length changes, but only starts a toast when none is held. For
    // example, showing A, B and C in quick succession opens A at once and leaves B and C for the
    // hide effect.
    LaunchedEffect(queue.size) {
        if (item == null && queue.isNotEmpty()) {
            openNextToast(scope, queue, anchoredDraggableState, setItem = { item = it }, setOpen = { open = it })
        }
    }

    // Hides a resting toast after a delay, then moves on to the next queued one.
    LaunchedEffect(open, isDragging, anchoredDraggableState.isAnimationRunning) {
        // A drag or settle animation starting cancels a pending delay through the key change, and
        // the branch reruns from the start once both stop.
        if (!isDragging && !anchoredDraggableState.isAnimationRunning) {
            when {
                open -> {
                    // A toast swiped to Start or End skips the delay and closes at once; one
                    // resting at Center closes after 2.5 s.
                    if (anchoredDraggableState.currentValue == ToastAnchors.Center) {
                        delay(2500)
                    }
                    open = false
                }
                item != null -> {
                    // Lets the exit fade and slide play before item is replaced.
                    delay(300)
                    openNextToast(scope, queue, anchoredDraggableState, setItem = { item = it }, setOpen = { open = it })
                }
            }
        }
    }

    // Hands the queueing dispatcher to content and draws the toast on top of it in the same Box.
    CompositionLocalProvider(LocalToastDispatcher provides dispatcher) {
        Box {
            content()
            // An overlay placed bottom center, 16 dp above the navigation bar inset. A release
            // past half the distance between anchors settles on the next anchor: with 1080 px
            // between Center and End, letting go beyond 540 px goes to End.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = (-16).dp)
                    .navigationBarsPadding()
                    .anchoredDraggable(
                        state = anchoredDraggableState,
                        orientation = Orientation.Horizontal,
                        interactionSource = interactionSource,
                        flingBehavior = AnchoredDraggableDefaults.flingBehavior(
                            state = anchoredDraggableState,
                            positionalThreshold = { distance -> distance * 0.5f },
                        ),
                    )
            ) {
                AnimatedVisibility(
                    visible = open,
                    enter = fadeIn() + slideInVertically { it },
                    exit = fadeOut() + slideOutVertically { it },
                ) {
                    // Because item stays non-null while open is false, the toast remains visible
                    // through its exit animation.
                    item?.let { toastData ->
                        Toast(
                            data = toastData,
                            modifier = Modifier.offset {
                                // The lambda form reads the drag offset at placement, so moving
                                // the toast does not recompose it.
                                toastOffset(anchoredDraggableState, this)
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun Toast(
    modifier: Modifier = Modifier,
    data: ToastData,
) {
    val haptic = LocalHapticFeedback.current
    // Display width in dp minus 24 dp, leaving 12 dp on each side when centered; a 1080 px display
    // at density 3 gives 360 − 24 = 336 dp.
    val width = with(LocalDensity.current) {
        LocalResources.current.displayMetrics.widthPixels.toDp()
    } - 24.dp
    // Vibrates once for each new toast data, not on every recomposition.
    LaunchedEffect(data) {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    // IntrinsicSize.Min lets the color strip's fillMaxHeight match the row's content height, which
    // is at least 104 dp.
    Row(
        modifier = modifier
            .shadow(elevation = Theme.shadows.elevation02)
            .clip(Theme.shapes.s)
            .background(
                color = Theme.colors.elevation.elevation02,
                RectangleShape,
            )
            .height(IntrinsicSize.Min)
            .heightIn(min = 104.dp)
            .width(width),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A narrow bar in the type's color along the start edge.
        Spacer(
            modifier = Modifier
                .width(4.dp)
                .fillMaxHeight()
                .background(data.type.color, RectangleShape)
        )
        Spacer(Modifier.size(20.dp))
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(
                    color = data.type.color,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(data.type.icon),
                contentDescription = "",
            )
        }
        Text(
            text = data.message,
            style = Theme.typography.MR,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        )
        // The action appears only when a label is given; tapping it calls the action but does not
        // hide the toast.
        data.actionLabel?.let {
            Text(
                text = it,
                style = Theme.typography.SB.copy(color = Theme.colors.neutral.text01),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickableThemed(false) {
                        data.action?.invoke()
                    }
            )
        }
    }
}

/**
 * Horizontal only: x follows the drag offset rounded to whole pixels, and y stays 0.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun toastOffset(state: AnchoredDraggableState<ToastAnchors>, density: Density) =
    IntOffset(
        x = state.offset.roundToInt(),
        y = 0,
    )

// Recenters the toast and takes the next queued item; shows it if there is one.
@OptIn(ExperimentalFoundationApi::class)
private fun openNextToast(
    scope: CoroutineScope,
    list: SnapshotStateList<ToastData>,
    state: AnchoredDraggableState<ToastAnchors>,
    setItem: (ToastData?) -> Unit,
    setOpen: (Boolean) -> Unit,
) {
    // Launched so the caller is not suspended. The snap back to Center runs alongside choosing the
    // next item, and its running animation restarts the hide effect.
    scope.launch {
        state.animateTo(ToastAnchors.Center)
    }
    // When the queue is empty, item becomes null and open stays false, so the next show call is
    // picked up by the queue-size effect.
    list.removeFirstOrNull().apply {
        setItem(this)
        if (this != null) {
            setOpen(true)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun DraggableAnchorsConfig<ToastAnchors>.configureToastAnchors(screenWidth: Float) {
    ToastAnchors.Center at 0f
    ToastAnchors.Start at -screenWidth
    ToastAnchors.End at screenWidth
}
