/*
 * Lays out caller content with a drawer overlay that follows horizontal swipes. While the shared
 * state is Closed, the outer box builds a SwipeGestureHandler for each gesture, which moves
 * state.offsetAnimatable. Once showContent is true, a full-size overlay shows the placeholder and
 * takes drags through DragGestureCoroutine, plus nested scroll while Opened. The screen width in
 * pixels is the maximum offset, held in a state so long-lived handlers read the current value.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.torsano.ui.common.applyIf

@Composable
internal fun FollowableLayout(
    modifier: Modifier,
    state: FollowableState,
    canDragSheet: Boolean,
    content: @Composable () -> Unit,
    contentPlaceholder: (@Composable () -> Unit)?,
    onSwipe: () -> Unit,
    containerSize: Rect?,
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()

    val drawerWidth = with(density) {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }
    // Remembered once but rewritten on every recomposition, so handlers created earlier, such as
    // the nested scroll connection, read the latest width through this state.
    val drawerWidthState = remember { mutableStateOf(drawerWidth) }.apply { value = drawerWidth }

    val drawerTranslationX = state.offsetAnimatable
    // Shared across gestures: an allowed gesture resets it to zero, and in TriggerAction mode
    // leftward swipe distance accumulates in it.
    val offsetBeforeGesture = remember { mutableFloatStateOf(0f) }

    UpdateWidthEffect(state)
    Box(
        modifier = modifier.applyIf(state.sheetState.value == FollowableLayoutStatus.Closed) {
            pointerInput(Unit) {
                awaitEachGesture {
                    with(
                        SwipeGestureHandler(
                            state = state,
                            density = density,
                            bounds = containerSize,
                            offset = offsetBeforeGesture,
                            canDrag = canDragSheet,
                            onDrag = onSwipe,
                            translationState = drawerTranslationX,
                            coroutineScope = scope,
                            maxOffset = drawerWidthState,
                        )
                    ) { invoke() }
                }
            }
        },
    ) {
        content()
        if (state.showContent.value) {
            // Built once each time this branch enters composition; width changes reach it only
            // through drawerWidthState.
            val nestedScrollConnection = remember(Unit) {
                FollowableNestedScrollConnection(
                    drawerTranslationX,
                    drawerWidthState,
                    state,
                    scope,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .applyIf(state.sheetState.value == FollowableLayoutStatus.Opened) {
                        nestedScroll(connection = nestedScrollConnection)
                    }
                    .pointerInput(Unit) {
                        DragGestureCoroutine(
                            scope = scope,
                            animatable = drawerTranslationX,
                            maxOffset = drawerWidthState,
                            state = state,
                        ).invoke(this)
                    },
            ) {
                contentPlaceholder?.invoke()
            }
        }
    }
}

@Composable
fun UpdateWidthEffect(state: FollowableState) {
    val density = LocalDensity.current
    val drawerWidth = with(density) {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }
    // Keyed on the pixel width, so AnimateToggleState runs on first composition and again whenever
    // the width changes, for example after a configuration change.
    LaunchedEffect(drawerWidth) {
        AnimateToggleState(state, drawerWidth).invoke()
    }
}
