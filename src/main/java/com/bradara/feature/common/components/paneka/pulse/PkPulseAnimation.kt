/*
 * Draws a pulsing dot made of a solid circle with two translucent rings behind it, which grow and
 * fade on one shared infinite transition. Both animated values use the same duration and linear
 * easing and restart together. As a result, each ring is faintest when it is largest, then snaps
 * back small at 0.7 alpha.
 */
package com.bradara.feature.common.components.paneka.pulse

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PkPulseAnimation(
    modifier: Modifier = Modifier,
    // Animation Specification
    minScale: Float = PkPulseDefaults.minScale,
    maxScale: Float = PkPulseDefaults.maxScale,
    durationMillis: Int = PkPulseDefaults.durationMillis,
    // Presentation
    color: Color
) {

    val infiniteTransition = rememberInfiniteTransition()

    // Runs from maxScale to minScale. With the defaults that is 6 to 30, so halfway through a 1500
    // ms cycle the scale is 18.
    val scale by infiniteTransition.animateFloat(
        initialValue = maxScale,
        targetValue = minScale,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = 0,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart,
        )
    )

    // Fades linearly from 0.7 to fully transparent. At that same halfway point, alpha is 0.35.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.7f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = 0,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart,
        )
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The inner ring is half the current scale in dp, for example 9 dp when the scale is 18.
        Surface(
            modifier = Modifier
                .size((scale / 2).dp)
                .align(Alignment.Center),
            color = color.copy(alpha = alpha),
            shape = CircleShape,
            content = {}
        )

        // The outer ring tracks the scale directly, so it is twice the inner ring's size at every
        // moment.
        Surface(
            modifier = Modifier
                .size(scale.dp)
                .align(Alignment.Center),
            color = color.copy(alpha = alpha),
            shape = CircleShape,
            content = {}
        )

        // Drawn last so it sits on top of both rings. Its size stays fixed at maxScale dp and it
        // keeps the full, unfaded color.
        Surface(
            modifier = Modifier
                .size(maxScale.dp)
                .align(Alignment.Center),
            color = color,
            shape = CircleShape,
            elevation = 1.dp,
            content = {}
        )
    }
}
