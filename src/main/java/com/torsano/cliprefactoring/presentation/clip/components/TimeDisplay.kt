/*
 * Shows the playback position and total length as minutes:seconds, and fades in or out with
 * visibility. The outer box is sized from a measured sample string plus padding, so its size stays
 * fixed while the digits change. Tabular figures keep each digit the same width.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
fun showPlaybackTime(
    currentTime: Long,
    duration: Long,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    currentTimeColor: Color,
    durationColor: Color,
) {
    // Only alpha animates, over 150 ms, so the hidden display still takes up its layout space.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 150),
    )

    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    val textStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
    )

    // The text is measured in pixels from a fixed sample, not from the real times. Longer real
    // strings, such as three-digit minutes, may not fit the box.
    val textSize = textMeasurer.measure(
        text = AnnotatedString("00:00 / 00:00"),
        style = textStyle,
    ).size

    // Adding 24 dp wide and 12 dp high matches the inner padding of 12 dp horizontal and 6 dp
    // vertical on each side.
    val containerSize = with(density) {
        DpSize(width = (textSize.width.toDp() + 24.dp), height = textSize.height.toDp() + 12.dp)
    }

    val textStyleWithFontFeature = MaterialTheme.typography.bodyMedium.copy(
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
        fontFeatureSettings = "tnum",
    )

    // Negative inputs clamp to 0, and milliseconds truncate to whole seconds. For example, 125999
    // ms becomes 125 s.
    val safeTime = (maxOf(0L, currentTime) / 1000).toInt()
    val safeDuration = (maxOf(0L, duration) / 1000).toInt()

    // Minutes are unbounded and seconds are zero-padded. 125 s gives 2:05, and 3725 s gives 62:05,
    // with no hour field.
    val formattedText = String.format(Locale.getDefault(), "%d:%02d", safeTime / 60, safeTime % 60)
    val formattedDuration =
        String.format(Locale.getDefault(), "%d:%02d", safeDuration / 60, safeDuration % 60)

    // The bottom padding comes before size, so it sits outside the measured box.
    Box(
        modifier = modifier
            .padding(bottom = 10.dp)
            .size(containerSize)
            .alpha(animatedAlpha),
        contentAlignment = Alignment.Center,
    ) {
        Box(modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = formattedText,
                    style = textStyleWithFontFeature,
                    color = currentTimeColor,
                )
                // The explicit 14 sp overrides the style's font size, making the slash smaller
                // than the times.
                Text(
                    text = "/",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium,
                    color = currentTimeColor,
                )
                Text(
                    text = formattedDuration,
                    style = textStyleWithFontFeature,
                    color = durationColor,
                )
            }
        }
    }
}
