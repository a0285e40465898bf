/*
 * Draws a 6dp live dot with a pulsing halo. One infinite transition drives two floats with the
 * same 1200ms linear tween and 500ms start delay, so the halo grows and fades in lockstep. The
 * solid dot is drawn on top at a fixed size.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun LiveIndicator() {
    val color = Theme.colors.support.support05
    val infiniteTransition = rememberInfiniteTransition(label = "liveAnimation")
    // Each cycle, the halo waits 500ms at scale 1 and alpha 1, hidden behind the dot. It then
    // grows to 2.5 times, about 15dp. Halfway through, at 600ms, it is 1.75 times (10.5dp) at
    // alpha 0.5. Restart snaps both values back to their start.
    val width by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 2.5f,
        animationSpec = infiniteRepeatable(
            animation = androidx.compose.animation.core.tween(
                durationMillis = 1200,
                delayMillis = 500,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "liveSizeAnimation",
    )

    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = androidx.compose.animation.core.tween(
                durationMillis = 1200,
                delayMillis = 500,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "liveAlphaAnimation",
    )

    // A 50 percent corner radius turns the square box into a circle.
    val shape = RoundedCornerShape(percent = 50)

    Box(
        modifier = Modifier
            .size(6.dp),
    ) {
        // Scaling draws the halo beyond the 6dp layout bounds without changing the layout size.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .scale(width, width)
                .background(color.copy(alpha = alpha), shape),
        )

        // Drawn after the halo, so it covers the halo's center at every frame.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color, shape),
        )
    }
}
