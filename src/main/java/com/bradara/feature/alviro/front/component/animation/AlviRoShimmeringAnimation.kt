/*
 * Draws a moving gradient behind a component as a loading shimmer, except in inspection mode. An
 * infinite transition moves the start of a horizontal linear gradient from 0 to 200 px every 1200
 * ms. The gradient is 200 px wide and repeats, so the moving pattern fills the whole surface.
 */
package com.bradara.feature.alviro.front.component.animation

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

/**
 * The default is written fully qualified because a bare colors here would refer to the parameter
 * itself.
 */
fun Modifier.alviRoShimmeringAnimation(
    colors: List<Color> = com.bradara.feature.alviro.front.component.animation.colors,
): Modifier {
    // composed lets the modifier call remember and read composition locals for each element it is
    // applied to.
    return composed {
        // Previews get the modifier unchanged, so no endless animation runs there.
        if (LocalInspectionMode.current) {
            this
        } else {
            val transition = rememberInfiniteTransition(label = "loading")

            val translateAnimation = transition.animateFloat(
                initialValue = 0f,
                targetValue = 200f,
                animationSpec = infiniteRepeatable(tween(durationMillis = 1200)),
                label = "loading",
            )

            // At offset 200 the repeated tile looks the same as at 0, so the restart from 200 back
            // to 0 shows no jump.
            this
                .background(
                    brush = Brush.linearGradient(
                        colors = colors,
                        start = Offset(translateAnimation.value, 0f),
                        end = Offset(translateAnimation.value + 200f, 0f),
                        tileMode = TileMode.Repeated,
                    ),
                )
                .blur(65.dp)

        }
    }
}
