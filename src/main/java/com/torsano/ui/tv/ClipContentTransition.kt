/*
 * Defines the crossfade used when the shown clip changes. The old content fades out over 90 ms,
 * and the new one fades in over 220 ms after a 90 ms delay, so the two fades do not overlap.
 */
package com.torsano.ui.tv

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

internal object ClipContentTransition {

    fun AnimatedContentTransitionScope<*>.transition(): ContentTransform {
        return fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
            fadeOut(animationSpec = tween(90))
    }
}
