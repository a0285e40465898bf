/*
 * Draws a horizontal progress bar whose padded outer box holds a rounded track, and inside it a
 * fill that widens to the animated progress fraction.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.annotation.FloatRange
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ProgressBar(
    @FloatRange
    progress: Float,
    modifier: Modifier = Modifier,
    height: Dp = 6.dp,
    color: Color = Theme.colors.elevation.background,
    contentPadding: PaddingValues = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
) {
    // Each new progress value starts an animation from the current width to the target over 300
    // ms, so the fill glides rather than jumping.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = keyframes {
            durationMillis = 300
        },
        label = "progressBarAnimation"
    )

    // The color is painted before padding, so the padded margin around the track shows that color
    // too.
    Box(
        modifier
            .background(color = color)
            .padding(contentPadding)
    ) {
        // Clipping to CircleShape rounds the track's ends and also clips the fill drawn inside it.
        Box(
            Modifier
                .clip(CircleShape)
                .background(color = Theme.colors.neutral.ui02)
                .height(height)
                .fillMaxWidth(1f)
        ) {
            // The width is a fraction of the track, so 0.25 on a 200 dp track fills 50 dp.
            Box(
                Modifier
                    .background(color = Theme.colors.base.interaction)
                    .fillMaxHeight()
                    .fillMaxWidth(animatedProgress)
            )
        }
    }
}
