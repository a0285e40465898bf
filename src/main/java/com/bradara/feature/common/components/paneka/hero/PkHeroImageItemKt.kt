/*
 * Shows a hero item's image filling and clipped to its bounds, zooming it slightly when animation
 * is allowed. A remembered Animatable starting at 1 holds the scale. LaunchedEffect runs
 * pkHeroPulse each time isAnimated changes, and graphicsLayer applies the current scale to both
 * axes.
 */
package com.bradara.feature.common.components.paneka.hero

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import com.bradara.feature.common.components.paneka.common.ImageComponent

@Composable
fun PkHeroImageItem(
    modifier: Modifier = Modifier,
    item: ImageHeroItemModel,
    isAnimated: Boolean,
    duration: Long = PkHeroDefaults.IMAGE_ANIMATION_DURATION_MILLIS.toLong(),
) {
    // remember keeps the scale across recompositions, so a finished pulse stays at its target
    // instead of returning to 1.
    val scale = remember { Animatable(1f) }
    // Keyed only on isAnimated, so a new item with the same flag does not restart the pulse.
    LaunchedEffect(isAnimated) {
        pkHeroPulse(item, isAnimated, scale, duration)
    }

    // clipToBounds keeps the enlarged image from drawing outside this item's area.
    ImageComponent(
        modifier =
            modifier
                .clipToBounds()
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                ),
        data = item.url,
        alignment = Alignment.TopCenter,
    )
}
