/*
 * Draws a thin live-indicator bar that slides back and forth without end. A float target flips
 * between `0` and `width` each time the animated value reaches one end. `animateFloatAsState`
 * tweens toward that target, and a `LaunchedEffect` keyed on the animated value does the flipping.
 * The same animated value both offsets the whole canvas horizontally in dp and is handed, as a
 * `State`, to `ProgressBarCanvas` for drawing.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOutEasing
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun LiveAnimation(
    values: PaddingValues = PaddingValues(),
    width: Float = 32f,
) {
    // The bar length stays at 32 whatever `width` is passed, while the track length follows
    // `width`.
    val barWidth = 32f
    val height = 3f

    val barColor = UefaTheme.colors.brand.live
    // This holds the target the animation moves toward, not the current position. It starts at 0,
    // so the first effect run sees 0 and sends the bar toward `width`.
    val progress = remember { mutableFloatStateOf(0f) }

    // Each leg waits 800ms and then moves for 600ms. One full cycle there and back therefore lasts
    // about 2.8 seconds.
    val animatedProgress = animateFloatAsState(
        targetValue = progress.floatValue,
        animationSpec = TweenSpec(
            durationMillis = 600,
            delay = 800,
            easing = EasyInEasyOutEasing,
        ),
        label = "animatedStartValue",
    )

    // Sends the bar back to the other end whenever it reaches one.
    LaunchedEffect(animatedProgress.value) {
        // With the default width of 32, the value 0 sets the target to 32. When the tween settles
        // exactly on 32, the target flips back to 0. Values in between keep the current target, so
        // the direction only changes at the ends.
        progress.floatValue = when (animatedProgress.value) {
            0f -> width
            width -> 0f
            else -> progress.floatValue
        }
    }

    // `offset` moves the whole fixed-width canvas right by the animated amount. At its far end,
    // the box sits `width` dp to the right of where it started.
    val modifier = Modifier
        .padding(values)
        .width(width.dp)
        .height(height.dp)
        .background(
            color = Color.Transparent,
            shape = RectangleShape,
        )
        .offset(x = animatedProgress.value.dp)

    Canvas(
        modifier = modifier,
        onDraw = remember(animatedProgress, barColor, width) {
            ProgressBarCanvas(
                totalLength = width,
                barWidth = barWidth,
                thickness = height,
                color = barColor,
                progress = animatedProgress,
            )
        },
    )
}
