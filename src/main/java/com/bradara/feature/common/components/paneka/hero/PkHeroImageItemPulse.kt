/*
 * Runs a single zoom pulse on the given scale when both the item and the caller allow animation,
 * and does nothing otherwise.
 */
package com.bradara.feature.common.components.paneka.hero

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween

internal suspend fun pkHeroPulse(
    item: ImageHeroItemModel,
    isAnimated: Boolean,
    scale: Animatable<Float, *>,
    duration: Long,
) {
    // The target is 1 plus 0.05 per beat: with IMAGE_BEATS_COUNT of 1 that gives 1.05, reached
    // over duration ms (5000 by default). There is only one iteration, so RepeatMode never
    // applies.
    if (item.isAnimated && isAnimated) {
        scale.animateTo(
            targetValue = PkHeroDefaults.IMAGE_BEATS_COUNT * 0.05f + 1f,
            animationSpec = repeatable(
                iterations = 1,
                animation = tween(durationMillis = duration.toInt(), easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Restart,
            ),
        )
    }
}
