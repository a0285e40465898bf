/*
 * Scrolls one composable sideways in an endless loop when it is wider than its container, and
 * places it still when it fits. Measurement gets the content's width with no width limit, then
 * writes that width and the container width into layoutInfo. The effect keyed on layoutInfo then
 * writes a new offset into contentTranslation on every frame. Measurement reads that offset, so
 * each frame re-runs it and places two copies shifted by it, while clipToBounds hides whatever
 * falls outside. params.direction sets the edge the content starts from and the way it moves.
 */
package com.bradara.feature.common.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.isActive

/**
 * The default params read LocalLayoutDirection.current, so by default the scroll direction follows
 * the surrounding layout direction.
 */
@Composable
fun Marquee(
    modifier: Modifier = Modifier,
    params: MarqueeParams = MarqueeParams(
        gradientEdgeColor = Color.White,
        direction = LocalLayoutDirection.current,
        easing = LinearEasing
    ),
    content: @Composable () -> Unit
) {
    // Offset in pixels added to every copy's x position; the measure block reads it, so each new
    // value re-runs measurement and placement.
    val contentTranslation = remember { mutableStateOf(0) }

    // Stays null until the first measurement; as the effect's key, each new value that compares
    // unequal cancels the running loop and starts again from offset zero.
    var layoutInfo by remember { mutableStateOf<MarqueeLayoutInfo?>(null) }
    LaunchedEffect(layoutInfo) {
        val isLtr = params.direction == LayoutDirection.Ltr
        // Before the first measurement there is nothing to animate.
        val info = layoutInfo ?: return@LaunchedEffect
        // Only scroll when the content is wider than the container
        if (info.contentWidth <= info.containerWidth) return@LaunchedEffect
        // After moving one content width plus the gap, the second copy sits exactly where the
        // first began, so restarting at zero shows no jump; for example, width 600 and spacing 20
        // give 620.
        val distance = info.contentWidth + (params.spacing ?: 0)

        // Scales period by distance over container width, so the content moves one container width
        // per period; period 9000, distance 600 and container 300 give 18000 ms, with integer
        // division dropping any remainder.
        val duration = params.period * distance / info.containerWidth
        val animationSpec = infiniteRepeatable<Int>(
            animation = tween(durationMillis = duration, easing = params.easing),
            repeatMode = RepeatMode.Restart
        )
        // LTR runs from 0 to -distance and RTL from 0 to distance, and each cycle restarts at the
        // initial value.
        val animation = TargetBasedAnimation(
            animationSpec = animationSpec,
            typeConverter = Int.VectorConverter,
            initialValue = 0,
            targetValue = if (isLtr) -distance else distance
        )

        // The first frame's time is the zero point, so play time counts from when the loop starts,
        // not from the frame clock's origin.
        val startTime = withFrameNanos { it }
        do {
            // Each frame asks the repeatable animation for its value at the elapsed time, and the
            // restart mode wraps that value back into one cycle.
            val playTime = withFrameNanos { it } - startTime
            contentTranslation.value = animation.getValueFromNanos(playTime)
        } while (isActive)
    }

    SubcomposeLayout(
        modifier = modifier.clipToBounds()
    ) { constraints ->
        // Measure an actual MarqueeChildren.Secondary content
        val childConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = Constraints.Infinity
        )

        // MarqueeChildren.Secondary content placeable
        val contentPlaceable = subcompose(
            slotId = MarqueeChildren.Secondary,
            content = content
        ).first().measure(childConstraints)

        // Written on every measure pass, but only a changed value restarts the effect.
        layoutInfo = MarqueeLayoutInfo(contentPlaceable.width, constraints.maxWidth)

        // Calculate content offsets
        val spacing = params.spacing ?: 0
        // Two copies when scrolling, so the second fills the space the first leaves; one when the
        // content fits.
        val numberOfContentRepeats = if (contentPlaceable.width <= constraints.maxWidth) 1 else 2
        // Fills a bounded height; with unbounded height it uses the content's height, raised to
        // the minimum if needed.
        val layoutHeight = if (constraints.hasBoundedHeight) {
            constraints.maxHeight
        } else {
            contentPlaceable.height.coerceAtLeast(constraints.minHeight)
        }
        // Centres the content vertically; height 100 and content 40 give 30.
        val contentYOffset = (layoutHeight - contentPlaceable.height) / 2
        val contentXOffsets = when (params.direction) {
            LayoutDirection.Ltr -> {
                // LTR starts at the left edge, moves left, and puts the second copy to the right
                // of the first.
                val startPosition = 0
                List(numberOfContentRepeats) {
                    // For example, width 600, spacing 0 and translation -100 place the copies at
                    // -100 and 500.
                    startPosition + contentTranslation.value + it * (contentPlaceable.width + spacing)
                }
            }

            LayoutDirection.Rtl -> {
                // RTL lines the content's right edge up with the container's; for example,
                // container 300 and width 600 give -300, the copies move right, and the second
                // trails to the left at -900 when spacing is 0.
                val startPosition = constraints.maxWidth - contentPlaceable.width
                List(numberOfContentRepeats) {
                    startPosition + contentTranslation.value + it * (-contentPlaceable.width - spacing)
                }
            }
        }

        // Takes the full incoming max size, or the content height when the height is unbounded;
        // clipToBounds hides the copies outside it.
        layout(constraints.maxWidth, layoutHeight) {
            // Place contents
            contentXOffsets.forEach { x ->
                contentPlaceable.place(
                    x = x,
                    y = contentYOffset
                )
            }
        }
    }
}

/**
 * Slot key for the single subcomposed child.
 */
private enum class MarqueeChildren {
    Secondary
}
