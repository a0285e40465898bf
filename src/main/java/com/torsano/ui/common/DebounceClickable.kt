package com.torsano.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.torsano.ui.util.PulseAnimation

/**
 * Clickable that accepts at most one tap a second and answers it with a short press pulse; a new
 * [key] or [enabled] value starts it afresh.
 */
fun Modifier.debounceClickable(
    enabled: Boolean = true,
    key: Any? = null,
    onClick: () -> Unit,
): Modifier = composed { DebounceClickableScaleModifier(enabled, key, onClick)(Modifier) }

/** Plays the press pulse on [scale], then runs [onClick]. */
internal suspend fun ClickBounceCoroutine(scale: Animatable<Float, AnimationVector1D>, onClick: () -> Unit) {
    PulseAnimation.runPulse(scale, 100)
    onClick()
}
