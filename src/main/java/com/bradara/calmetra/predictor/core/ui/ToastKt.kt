/*
 * Shows short notices one at a time from a queue and routes view-model errors into that queue.
 * ToastWrapper provides a dispatcher through LocalToastDispatcher, and its show() only appends to
 * a state list. An effect keyed on the list size opens the head item when nothing is on screen. A
 * second effect, keyed on visibility, drag and animation state, hides a centred toast after 2500
 * ms and then opens the next one 300 ms later. Outside a ToastWrapper, the local resolves to an
 * anonymous ToastDispatcher that overrides nothing.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.viewmodel.ErrorViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

/**
 * Turns each non-empty error string on the view model into an error toast through the nearest
 * provided dispatcher.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ErrorEffect(vm: ErrorViewModel) {
    val toast = LocalToastDispatcher.current

    // The effect restarts whenever the string changes, and an empty string is skipped.
    LaunchedEffect(vm.error) {
        if (vm.error.isNotEmpty()) {
            toast.show(
                message = vm.error,
                type = ToastType.Error
            )
            // Clearing resets the key to empty, so the same message arriving again still changes
            // the key and shows again.
            vm.clearError()
        }
    }
}

/**
 * The default lambda runs only when no ToastWrapper provides a value above the caller.
 */
val LocalToastDispatcher: ProvidableCompositionLocal<ToastDispatcher> =
    staticCompositionLocalOf<ToastDispatcher> { object : ToastDispatcher {} }

/**
 * Draws one toast: a coloured stripe, a round icon, the message and an optional tappable action
 * label.
 */
@Composable
private fun Toast(
    modifier: Modifier = Modifier,
    data: ToastData
) {
    val haptic = LocalHapticFeedback.current
    // Width is the display width in pixels converted to dp, minus 24 dp. For example, 1080 px at
    // density 3 gives 360 dp, so the toast is 336 dp wide.
    val screenWidth = LocalDensity.current.run { LocalResources.current.displayMetrics.widthPixels.toDp() - 24.dp }

    // Keyed on data, so the long-press haptic fires once for each distinct toast, not on every
    // recomposition.
    LaunchedEffect(data) {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }

    Row(
        modifier = modifier
            .shadow(Theme.shadows.elevation02)
            .clip(Theme.shapes.s)
            .background(Theme.colors.elevation.elevation02)
            .height(IntrinsicSize.Min)
            .heightIn(min = 104.dp)
            .width(screenWidth),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxHeight resolves because the row's height is IntrinsicSize.Min, so the 4 dp stripe
        // spans the whole toast.
        Spacer(
            modifier = Modifier
                .width(4.dp)
                .fillMaxHeight()
                .background(data.type.color)
        )
        Spacer(modifier = Modifier.size(20.dp))
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(data.type.color, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = data.type.icon),
                contentDescription = ""
            )
        }
        // The weight takes the leftover row width, which keeps the action label pinned at the end.
        Text(
            text = data.message,
            style = Theme.typography.MR, modifier = Modifier
                .weight(weight = 1f, fill = true)
                .padding(horizontal = 16.dp)
        )
        // The label appears only when actionLabel is non-null. Tapping it runs action if one was
        // given and does not hide the toast.
        data.actionLabel?.let {
            Text(
                text = it,
                style = Theme.typography.SB.copy(
                    color = Theme.typography.SB.color
                ),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickableThemed(false) { data.action?.invoke() }
            )
        }
    }
}

/**
 * Hosts content with a bottom overlay that shows queued toasts one at a time and lets the user
 * swipe the current one away sideways.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ToastWrapper(
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenWidthPx = with(LocalDensity.current) { screenWidth.toPx() }
    // remember has no key, so the anchors keep the screen width from the first composition.
    val draggableState =
        remember { AnchoredDraggableState(
            initialValue = ToastAnchors.Center,
            anchors = DraggableAnchors {
                ToastAnchors.Center at 0f
                ToastAnchors.Start at -screenWidthPx
                ToastAnchors.End at screenWidthPx
            },
        ) }
    val interactionState = remember { MutableInteractionSource() }
    val isDragging by interactionState.collectIsDraggedAsState()

    var isVisible by remember { mutableStateOf(false) }
    var visibleItem by remember {
        mutableStateOf<ToastData?>(null)
    }
    val queue = remember { mutableStateListOf<ToastData>() }

    // Starts a non-awaited slide back to Center and pops the queue head. On an empty queue,
    // visibleItem becomes null and isVisible is left unchanged.
    val openNext: () -> Unit = {
        coroutineScope.launch {
            draggableState.animateTo(ToastAnchors.Center)
        }
        visibleItem = queue.removeFirstOrNull()
        if (visibleItem != null) isVisible = true
    }

    // Remembered so that every caller gets one stable instance. show() only enqueues, and the
    // effects below decide when the toast appears.
    val dispatcher = remember {
        object : ToastDispatcher {
            override fun show(
                message: String,
                type: ToastType,
                actionLabel: String?,
                action: (() -> Unit)?
            ) {
                val newToastData = ToastData(
                    message = message,
                    type = type,
                    actionLabel = actionLabel,
                    action = action
                )
                queue.add(newToastData)
            }
        }
    }

    // Popping in openNext also changes the size, but visibleItem is then non-null, so the toast is
    // not reopened.
    LaunchedEffect(queue.size) {
        if (visibleItem == null && queue.isNotEmpty()) {
            openNext()
        }
    }

    // Any drag or animation change cancels this effect and restarts it, so the 2500 ms timer
    // begins again after release. A toast left at Start or End hides at once. Once hidden,
    // visibleItem is still set, so after 300 ms openNext shows the next item or clears
    // visibleItem. With both cleared, nothing runs until the queue size changes.
    LaunchedEffect(isVisible, isDragging, draggableState.isAnimationRunning) {
        if (!isDragging && !draggableState.isAnimationRunning) {
            when {
                isVisible -> {
                    if (draggableState.currentValue == ToastAnchors.Center)
                        delay(2500)
                    isVisible = false
                }
                visibleItem != null -> {
                    delay(300)
                    openNext()
                }
            }
        }
    }

    CompositionLocalProvider(LocalToastDispatcher provides dispatcher) {
        Box {
            content()

            // The overlay sits 16 dp above the bottom and above the keyboard. Releasing past half
            // the distance to a side anchor (half the screen width) snaps the toast off-screen.
            Box(modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = -16.dp)
                .imePadding()
                .anchoredDraggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    interactionSource = interactionState,
                    flingBehavior = AnchoredDraggableDefaults.flingBehavior(
                        state = draggableState,
                        positionalThreshold = { it * 0.5f }
                    ),
                )
            ) {
                // The toast enters and exits by sliding its full width from and to the right while
                // fading.
                AnimatedVisibility(
                    visible = isVisible,
                    enter = fadeIn() + slideInHorizontally { it },
                    exit = fadeOut() + slideOutHorizontally { it }
                ) {
                    visibleItem?.let { toastData ->
                        Toast(
                            modifier = Modifier.offset {
                                // Reading the offset inside the lambda defers it to layout, so
                                // dragging moves the toast without recomposing it.
                                IntOffset(
                                    x = draggableState.offset.roundToInt(),
                                    y = 0
                                )
                            },
                            data = toastData
                        )
                    }
                }
            }
        }
    }
}
