package com.bradara.android.core.component.ui

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.aspectRatio as foundationAspectRatio

/**
 * The width to height ratios that cards, photos and video frames use.
 */
enum class AspectRatio(val value: Float) {
    WIDE_SCREEN(16f / 9f),
    WIDE_SCREEN_EXTENDED(2f),
    RECTANGLE(4f / 3f),
    SQUARE(1f),
    PORTRAIT(4f / 5f),
    PORTRAIT_SD(3f / 4f),
    PORTRAIT_EXTENDED(9f / 16f),
}

/**
 * The foundation modifier rejects ratios that are not positive.
 */
fun Modifier.aspectRatio(ratio: Float): Modifier = foundationAspectRatio(ratio)

fun Modifier.aspectRatio(aspectRatio: AspectRatio): Modifier = foundationAspectRatio(aspectRatio.value)

/**
 * Same as aspectRatio, reading the ratio from the AspectRatio value.
 */
fun Modifier.aspectRatioOf(aspectRatio: AspectRatio): Modifier = foundationAspectRatio(aspectRatio.value)

/**
 * Applies the ratio when there is one; null leaves the modifier as it is.
 */
fun Modifier.withAspectRatio(aspectRatio: AspectRatio?): Modifier =
    aspectRatio?.let { foundationAspectRatio(it.value) } ?: this
