/*
 * Draws a progress bar whose height and alpha animate between display states. The composable holds
 * the current state and three transition flags in remembered state and seeds two Animatables from
 * it. Four LaunchedEffects, keyed on isPinned, isDragging and the dragging-to-minimized flag, all
 * share those animatables and flags. Each frame the animated values set the bar's height and
 * opacity, and ProgressBarDrawer paints the progress using the same clipState.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope

// Animates bar height and alpha towards the targets of the given display state.
suspend fun animateClipState(
    clipState: ClipDisplayState,
    heightAnimatable: Animatable<Float, *>,
    alphaAnimatable: Animatable<Float, *>,
    density: Density,
    fast: Boolean
) {
    // MINIMIZED maps to 2dp at 0.7 alpha, EXPANDED to 4dp at 0.9, and any other state to 8dp,
    // fully opaque; at density 2 the minimized target is 4px.
    val (targetHeight, targetAlpha) = when (clipState) {
        ClipDisplayState.MINIMIZED -> with(density) { 2.dp.toPx() } to 0.7f
        ClipDisplayState.EXPANDED -> with(density) { 4.dp.toPx() } to 0.9f
        else -> with(density) { 8.dp.toPx() } to 1f
    }

    // coroutineScope does not return until any child coroutines started inside it finish; fast
    // picks a 150 ms tween instead of 300 ms.
    coroutineScope {
        LaunchTweenEffects(
            heightAnimatable = heightAnimatable,
            targetHeight = targetHeight,
            durationMillis = if (fast) 150 else 300,
            alphaAnimatable = alphaAnimatable,
            targetAlpha = targetAlpha
        )
    }
}

@Composable
fun drawClipHighlight(
    progress: Float,
    isPinned: Boolean,
    isDragging: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    modifier: Modifier
) {
    val density = LocalDensity.current

    // Starts MINIMIZED; this one state object is passed to the effects and the drawer, so they all
    // see the same value.
    val clipState = remember { mutableStateOf(ClipDisplayState.MINIMIZED) }
    val isMinimizedToDragging = remember { mutableStateOf(false) }
    val isExpandedToPinned = remember { mutableStateOf(false) }
    val isDraggingToMinimized = remember { mutableStateOf(false) }

    // The initial values repeat animateClipState's targets; because clipState is still MINIMIZED
    // on first composition, the bar always starts at 2dp and 0.7 alpha.
    val heightAnimatable = remember {
        Animatable(
            when (clipState.value) {
                ClipDisplayState.MINIMIZED -> with(density) { 2.dp.toPx() }
                ClipDisplayState.EXPANDED -> with(density) { 4.dp.toPx() }
                else -> with(density) { 8.dp.toPx() }
            }
        )
    }

    val alphaAnimatable = remember {
        Animatable(
            when (clipState.value) {
                ClipDisplayState.MINIMIZED -> 0.7f
                ClipDisplayState.EXPANDED -> 0.9f
                else -> 1f
            }
        )
    }

    LaunchedEffect(isPinned) {
        expandAnimationEffect(
            isPinned,
            heightAnimatable,
            alphaAnimatable,
            density,
            isExpandedToPinned,
            clipState,
            isMinimizedToDragging
        )
    }

    LaunchedEffect(isDragging) {
        scrubAnimationEffect(
            isDragging,
            heightAnimatable,
            alphaAnimatable,
            density,
            clipState,
            isDraggingToMinimized
        )
    }

    // Keyed on the flag's value, so this effect is cancelled and restarted each time the flag
    // flips.
    LaunchedEffect(isDraggingToMinimized.value) {
        DelayedMinimizeEffect(
            isDragging = isDragging,
            isPinned = isPinned,
            heightAnimatable = heightAnimatable,
            alphaAnimatable = alphaAnimatable,
            density = density,
            isVisible = isDraggingToMinimized,
            clipState = clipState,
            isInteracting = isMinimizedToDragging
        )
    }

    // Restarts when any of its three keys changes, so it can run at the same time as the other
    // effects on the same animatables.
    LaunchedEffect(isPinned, isDragging, isDraggingToMinimized.value) {
        MinimizeEffect(
            isPinned = isPinned,
            isDragging = isDragging,
            heightAnimatable = heightAnimatable,
            alphaAnimatable = alphaAnimatable,
            density = density,
            isVisible = isDraggingToMinimized,
            clipState = clipState,
            isInteracting = isMinimizedToDragging
        )
    }

    // Reading the animatables' values here makes each animation frame recompose the bar with the
    // new height and alpha.
    val heightDp = with(density) { heightAnimatable.value.toDp() }
    val start = modifier
        .fillMaxWidth()
        .height(heightDp)
        .padding(horizontal = 16.dp)
        .alpha(alphaAnimatable.value)

    val barModifier = start

    Canvas(modifier = barModifier) {
        ProgressBarDrawer(
            progress = progress,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            clipState = clipState
        )
    }
}
