package com.bradara.android.core.component.ui

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.aspectRatio as foundationAspectRatio

/**
 * The foundation modifier rejects ratios that are not positive.
 */
fun Modifier.aspectRatio(ratio: Float): Modifier = foundationAspectRatio(ratio)

/**
 * Same as aspectRatio, reading the ratio from the AspectRatio value.
 */
fun Modifier.aspectRatioOf(aspectRatio: AspectRatio): Modifier = foundationAspectRatio(aspectRatio.value)
