/*
 * Holds the drawer state shared by the layout and its gesture handlers: the translation
 * animatable, sheet status, content visibility and swipe settings. open and close animate over 300
 * ms and set status and visibility around the animation.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class FollowableState(
    var swipeReactionType: SwipeReactionType,
    internal val swipeThreshold: Float,
) {
    internal val offsetPx = mutableFloatStateOf(0f)

    internal val offsetAnimatable = Animatable(-1f)

    internal val sheetState: MutableState<FollowableLayoutStatus> =
        mutableStateOf(FollowableLayoutStatus.Closed)

    internal val showContent = mutableStateOf(false)

    suspend fun close() {
        // Animates back to offsetPx, not to the drawer width, and hides content only after the
        // animation finishes.
        offsetAnimatable.animateTo(offsetPx.floatValue, tween(300))
        showContent.value = false
        sheetState.value = FollowableLayoutStatus.Closed
    }

    suspend fun open() {
        showContent.value = true
        offsetAnimatable.animateTo(0f, tween(300))
        sheetState.value = FollowableLayoutStatus.Opened
    }
}
