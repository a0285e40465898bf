/*
 * When enabled, the modifier routes nested scrolling through a SwipeNestedScrollConnection and
 * adds a SwipeGraphicsLayerEffect. Both share one Animatable starting at 0 and a 200dp threshold
 * converted to pixels. When disabled, the modifier is returned unchanged.
 */
package com.torsano.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

class NestedFlingModifier(
    private val enabled: Boolean,
    private val orientation: Orientation,
) {
    @Composable
    operator fun Modifier.invoke(): Modifier =
        if (enabled) {
            val scope = rememberCoroutineScope()
            val animatable = remember { Animatable(0f) }
            val fixedSwipeThreshold = with(LocalDensity.current) { 200.dp.toPx() }
            val connection =
                remember {
                    SwipeNestedScrollConnection(
                        orientation = orientation,
                        animatable = animatable,
                        threshold = fixedSwipeThreshold,
                        scope = scope,
                    )
                }
            nestedScroll(connection)
                .graphicsLayer(SwipeGraphicsLayerEffect(animatable, fixedSwipeThreshold, orientation))
        } else {
            this
        }
}
