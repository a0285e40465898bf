/*
 * Draws a pulsing live dot as three same-colored circles stacked in a centered Box. Two of them
 * grow and fade together, driven by one infinite transition. The third is a solid core drawn on
 * top.
 */
package com.bradara.android.core.component.ui.compose.liveindicator

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
public fun PulseEffect(
    modifier: Modifier,
    duration: Int = 1500,
    dotSize: Float = 30.0f,
    spacing: Float = 6.0f,
    color: Color = UefaTheme.colors.brand.live,
) {
    // A single transition drives size and alpha, so both restart together every duration
    // milliseconds.
    val transition = rememberInfiniteTransition()
    // The pulse grows from the inner dot size up to the outer size while fading out
    val pulseSize by transition.animateFloat(
        initialValue = spacing,
        targetValue = dotSize,
        animationSpec = infiniteRepeatable(tween(duration, easing = LinearEasing), repeatMode = RepeatMode.Restart),
    )
    // Alpha falls linearly from 0.7 to 0. With defaults, at 750 ms it is 0.35 while pulseSize is 6
    // + 24 × 0.5 = 18.
    val pulseAlpha by transition.animateFloat(
        initialValue = 0.7f,
        targetValue = 0.0f,
        animationSpec = infiniteRepeatable(tween(duration, easing = LinearEasing), repeatMode = RepeatMode.Restart),
    )
    Box(modifier, contentAlignment = Alignment.Center) {
        // The inner ring is half the pulse diameter, so with defaults it grows from 3 dp to 15 dp.
        Card(
            modifier = Modifier.size((pulseSize / 2).dp).align(Alignment.Center).alpha(pulseAlpha),
            shape = CircleShape,
            backgroundColor = color,
            elevation = 0.dp,
        ) {}
        // The outer ring spans the full pulse diameter, 6 dp to 30 dp, with the same fading alpha.
        Card(
            modifier = Modifier.size(pulseSize.dp).align(Alignment.Center).alpha(pulseAlpha),
            shape = CircleShape,
            backgroundColor = color,
            elevation = 0.dp,
        ) {}
        // The core stays at spacing dp and is never faded. It is drawn last so it sits above both
        // rings, and it keeps Card's default elevation.
        Card(
            modifier = Modifier.size(spacing.dp).align(Alignment.Center),
            shape = CircleShape,
            backgroundColor = color,
        ) {}
    }
}
