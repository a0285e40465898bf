package com.torsano.domain.entities.theme.builders

import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * The same color with its alpha scaled by opacity (0 to 1): an opaque color at 0.85 gets alpha
 * 217.
 */
internal fun Int.alteredOpacity(opacity: Double): Int =
    ColorUtils.setAlphaComponent(this, (android.graphics.Color.alpha(this) * opacity).roundToInt().coerceIn(0, 255))
