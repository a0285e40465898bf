/*
 * Shows a round play or pause icon, meant to sit over other content. AnimatedPlayerControls wraps
 * PlayerControlButton in an AnimatedVisibility, so the button scales and fades in or out when
 * visible changes. Neither function changes isPlaying; the icon only mirrors the value the caller
 * passes in.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun AnimatedPlayerControls(
    modifier: Modifier,
    visible: Boolean,
    isPlaying: Boolean,
) {
    // Enter and exit each combine a scale with a fade, so the button grows from its centre while
    // it fades in, and shrinks as it fades out.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = scaleIn() + fadeIn(),
        exit = scaleOut() + fadeOut(),
    ) {
        PlayerControlButton(
            modifier = Modifier,
            isPlaying = isPlaying,
        )
    }
}

@Composable
internal fun PlayerControlButton(
    modifier: Modifier,
    isPlaying: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // RoundedCornerShape(50) means 50 percent corners, which on a 72dp square makes a circle.
        // Because clip comes before background, the 30% translucent fill is cut to that circle
        // even though it is drawn with RectangleShape.
        IconButton(
            modifier = Modifier
                .size(72.dp)
                .clip(shape = RoundedCornerShape(50))
                .background(
                    color = UefaTheme.colors.elevation.elevation01.copy(alpha = 0.3f),
                    shape = RectangleShape
                ),
            onClick = { },
            content = {
                Icon(
                    if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(44.dp),
                    tint = Color.White
                )
            }
        )
    }
}
