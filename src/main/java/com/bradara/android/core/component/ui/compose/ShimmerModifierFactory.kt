/*
 * Builds two shimmer modifiers with the same setup. Each reads the theme colours, sets the band
 * width to half the screen width, remembers two Animatables for the band position and its fade,
 * and starts an animation coroutine once. The draw lambdas read those Animatables at draw time, so
 * every frame shows the current values. bracketShimmer draws the band on top and adds clipping and
 * a border, while simulatorShimmer blends the band into the content.
 */
package com.bradara.android.core.component.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Clips to a rounded shape, draws a sweeping shimmer over the content and frames it
 * with a thin gradient border.
 */
fun Modifier.bracketShimmer(): Modifier =
    composed {
        val colors = UefaTheme.colors

        val colorList =
            listOf(
                colors.brand.accent01.copy(alpha = 0.06f),
                colors.brand.accent01.copy(alpha = 0.20f),
                colors.brand.accent01.copy(alpha = 0.06f),
            )
        // Half of the screen width in pixels.
        val width = LocalContext.current.resources.displayMetrics.widthPixels / 2f
        // Both Animatables start at 0, and the draw helpers skip the band while shimmerAlpha is 0,
        // so nothing shows until the animation raises it.
        val offset = remember { Animatable(0f) }
        val shimmerAlpha = remember { Animatable(0f) }

        // The Unit key launches the effect only once, so a later change in width does not restart
        // it with a new target.
        LaunchedEffect(Unit) {
            animateBracketShimmer(
                alpha = shimmerAlpha,
                progress = offset,
                targetProgress = width,
            )
        }

        // The clip comes before the draw, so the band is cut to the 8% rounded corners, while the
        // border uses a different radius of 10%.
        this.clip(RoundedCornerShape(8))
            .drawWithContent {
                drawShimmerOverlay(shimmerAlpha, colorList, offset, width)
            }.border(
                0.5.dp,
                Brush.linearGradient(listOf(colors.neutral.ui03, colors.neutral.ui03)),
                RoundedCornerShape(10),
            )
    }

/** Draws a sweeping shimmer blended with the content. */
fun Modifier.simulatorShimmer(): Modifier =
    composed {
        val colors = UefaTheme.colors

        val colorList =
            listOf(
                colors.brand.accent01.copy(alpha = 0.06f),
                colors.brand.accent01.copy(alpha = 0.20f),
                colors.brand.accent01.copy(alpha = 0.06f),
            )
        // Half of the screen width in pixels.
        val width = LocalContext.current.resources.displayMetrics.widthPixels / 2f
        val offset = remember { Animatable(0f) }
        val shimmerAlpha = remember { Animatable(0f) }

        LaunchedEffect(Unit) {
            animateSimulatorShimmer(
                alpha = shimmerAlpha,
                progress = offset,
                targetProgress = width,
            )
        }

        // There is no clip or border here, because drawShimmerCutout blends the band with the
        // content inside its own layer.
        this.drawWithContent {
            drawShimmerCutout(shimmerAlpha, colorList, offset, width)
        }
    }
