/*
 * Draws a 16dp tall bar with rounded top corners. Its translucent white background flashes
 * brighter while the state is blinking, and it fills from the left in skipColor by state.progress.
 * A countdown label built from state.secondsLeft is centred over the bar, and recomposition
 * follows changes to those state values.
 */
package com.torsano.ui.pager.progress

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.ui.pager.CountdownBarState
import com.bradara.euro2016.R

/**
 * Opaque amber used only for the filled part of the bar.
 */
internal val skipColor = Color(0xFFFFAD00)

@Composable
internal fun SkipIndicatorContent(
    state: CountdownBarState,
    modifier: Modifier = Modifier,
) {
    // Animates over 200 ms between the two alphas, so toggling isBlinking fades the background
    // instead of jumping.
    val flashBackground by animateColorAsState(
        targetValue = if (state.isBlinking) {
            Color.White.copy(alpha = 0.55f)
        } else {
            Color.White.copy(alpha = 0.22f)
        },
        animationSpec = tween(200),
        label = "flash_background",
    )

    // True in Compose previews, where the label is a literal string instead of the string
    // resource.
    val showSkip = LocalInspectionMode.current
    val buttonLabel = if (showSkip) {
        "Skip in ${state.secondsLeft}…"
    } else {
        stringResource(R.string.storyteller_ad_skip_in, state.secondsLeft)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(16.dp)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(flashBackground),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(state.progress)
                .fillMaxHeight()
                .background(skipColor, shape = RectangleShape),
        )
        Text(
            text = buttonLabel,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Black,
        )
    }
}
