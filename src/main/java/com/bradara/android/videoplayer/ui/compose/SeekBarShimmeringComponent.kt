/*
 * Draws a loading placeholder for a video title and seek bar, filled with an animated shimmer.
 * createLoadingBrush builds a diagonal gradient whose end point moves on an endless transition,
 * and the caller passes that brush into SeekBarShimmering, which paints it over a solid theme
 * colour on both bars.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Shimmering SeekBar
 */
@Composable
internal fun SeekBarShimmering(
    modifier: Modifier,
    brush: LinearGradient
) {
    // Padding is applied after width, so the title bar's visible fill is 112dp minus twice spacing
    // m. The brush background is layered on top of the solid text03 colour.
    Column(
        modifier = modifier.padding(bottom = UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Video Title Placeholder
        Spacer(
            modifier = Modifier
                .width(112.dp)
                .height(12.dp)
                .padding(horizontal = UefaTheme.sizes.spacing.m)
                .clip(shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                .background(color = UefaTheme.colors.neutral.text03)
                .background(brush = brush)
                .wrapContentWidth(Alignment.Start)
        )

        // Leaves a 4dp gap between the title bar and the seek bar.
        Spacer(modifier = Modifier.height(4.dp))

        // SeekBar Placeholder
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(12.dp)
                .padding(start = UefaTheme.sizes.spacing.m, end = UefaTheme.sizes.spacing.m)
                .clip(shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                .background(color = UefaTheme.colors.neutral.text03)
                .background(brush = brush)
        )
    }
}

/**
 * Reads theme colours and remembers a transition, so it must be called during composition; each
 * animation frame returns a new brush.
 */
@Composable
internal fun createLoadingBrush(): LinearGradient {
    val edgeAlpha = 0.1f
    // The middle stop uses the higher alpha, forming a brighter band between two dimmer edges.
    val peakAlpha = 0.3f
    val colors = listOf(
        UefaTheme.colors.neutral.text03.copy(alpha = edgeAlpha),
        UefaTheme.colors.neutral.text03.copy(alpha = peakAlpha),
        UefaTheme.colors.neutral.text03.copy(alpha = edgeAlpha)
    )

    // animation for brush
    val infiniteTransition = rememberInfiniteTransition(label = "LoadingTransition")

    // The gradient end moves from 0 to 1300 over 800 ms, then jumps back to 0.
    val start = 0f
    val degree = 1300f
    val duration = 800
    val brushLocation by infiniteTransition.animateFloat(
        initialValue = start,
        targetValue = degree,
        animationSpec = infiniteRepeatable(
            tween(duration),
            repeatMode = RepeatMode.Restart
        ),
        label = "LoadingTransition"
    )

    // The gradient runs diagonally from the origin. At 1300, the brightest middle stop sits at
    // (650, 650).
    return Brush.linearGradient(colors, Offset.Zero, Offset(brushLocation, brushLocation)) as LinearGradient
}
