package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOut

import me.onebone.toolbar.CollapsingToolbarState

/**
 * A composable that renders a collapsible video header with an optional toolbar, video player, and content.
 *
 * The header animates between expanded and collapsed states based on the provided
 * [visible] flag and automatically responds to [toolbarState] scrolling behavior.
 * It supports both portrait and landscape layouts and allows smooth visibility
 * transitions for the video player.
 *
 * @param modifier Modifier to be applied to the root layout.
 * @param toolbarState State object that tracks toolbar scroll progress and collapse logic.
 * @param topInset The top inset used to offset layout content (typically status bar height).
 * @param gap The spacing between layout elements, in dp.
 * @param isPortrait Whether the portrait video layout is used.
 * @param visible Whether the video section is visible or hidden.
 * @param onMinHeightMeasured Callback invoked with the measured minimal height of the header.
 * @param toolbar Composable lambda for the toolbar area.
 * @param videoPlayer Composable lambda for the animated video player area.
 * @param content Composable lambda that receives:
 *   1) the current interpolation progress (0–1),
 *   2) a callback to update the bottom inset applied to content,
 *   3) a callback to update the collapse distance used by the toolbar.
 */
@Composable
fun CollapsibleVideoHeader(
    modifier: Modifier = Modifier,
    toolbarState: CollapsingToolbarState,
    topInset: Int = WindowInsets.statusBars.getTop(LocalDensity.current),
    gap: Float,
    isPortrait: Boolean = false,
    visible: Boolean,
    onMinHeightMeasured: (Dp) -> Unit,
    toolbar: @Composable () -> Unit,
    videoPlayer: @Composable () -> Unit,
    content: @Composable (progress: Float, updateContentBottomInset: (Float) -> Unit, updateCollapseDistance: (Float) -> Unit) -> Unit
) {
    // Used only to turn gap from dp into whole pixels for the strategy.
    val density = LocalDensity.current

    // animation for video show/hide
    val transitionState = remember { MutableTransitionState(visible) }

    // state for measurement
    val contentBottomInset = rememberSaveable { mutableFloatStateOf(0f) }
    // Both measurement values are written by content through its callbacks and kept across
    // configuration changes. Changing either one recomposes and builds a new strategy.
    val collapseScrollableBottomHeight = rememberSaveable { mutableFloatStateOf(0f) }

    // state for transition
    val progress = rememberSaveable { mutableFloatStateOf(0f) }

    // aspect ratio for transition
    val aspectRatio = remember(progress, isPortrait) {
        mutableFloatStateOf(
            if (isPortrait) {
                ((1f - progress.floatValue) * 11 + 9) / 16f // interpolated from 20/16 to 9/16 with progress
            } else {
                16f / 9f // fixed 16:9
            }
        )
    }

    // A new strategy is built on every recomposition from the current state. expanded is true
    // whenever the transition's settled state is hidden. That includes the time while an enter
    // animation is still running.
    val measurementStrategy = if (isPortrait) PortraitVideoStrategy(
        topInset,
        contentBottomInset.floatValue.roundToInt(),
        collapseScrollableBottomHeight.floatValue.roundToInt(),
        with(density) { gap.dp.roundToPx() },
        progress.floatValue,
        !transitionState.currentState
    ) else LandscapeVideoStrategy(
        topInset,
        contentBottomInset.floatValue.roundToInt(),
        collapseScrollableBottomHeight.floatValue.roundToInt(),
        with(density) { gap.dp.roundToPx() },
        progress.floatValue,
        !transitionState.currentState
    )

    // This only sets the target. AnimatedVisibility moves currentState once the enter or exit
    // animation finishes.
    LaunchedEffect(visible) {
        transitionState.targetState = visible
    }

    // This is keyed on the value of toolbarState.progress, so it reruns on each change. While the
    // video is hidden, progress stays at its last value. For example, 0.25 gives progress 0.75.
    LaunchedEffect(toolbarState.progress) {
        if (transitionState.currentState) {
            progress.floatValue = 1f - toolbarState.progress
        }
    }

    // This follows the settled visibility, so toolbarState.isScrollLocked changes only when an
    // animation ends, not when visible changes. While the video is hidden, the toolbar takes no
    // scroll.
    LaunchedEffect(transitionState.currentState) {
        toolbarState.isScrollLocked = !transitionState.currentState
    }

    // The measure policy relies on the child order: toolbar, video, content. After the exit
    // finishes, AnimatedVisibility emits nothing, so content must emit exactly one layout child.
    // content receives 1 - progress.
    Layout(
        content = {
            toolbar()
            AnimatedVisibility(
                visibleState = transitionState,
                modifier = Modifier,
                enter = fadeIn(tween(800, easing = EasyInEasyOut)) +
                        expandVertically(tween(800, easing = EasyInEasyOut)),
                exit = fadeOut(tween(400, easing = EasyInEasyOut)) +
                        shrinkVertically(tween(800, easing = EasyInEasyOut)),
                content = { videoPlayer() }
            )
            content(progress.floatValue.let { 1f - it}, { contentBottomInset.floatValue = it }, {
                collapseScrollableBottomHeight.floatValue = it
            }) },
        modifier = modifier,
        measurePolicy = CollapsibleVideoHeaderMeasurePolicy(measurementStrategy, onMinHeightMeasured)
    )
}
