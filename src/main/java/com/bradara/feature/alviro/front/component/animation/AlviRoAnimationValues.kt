/*
 * Animation constants shared by this package: easing curves, a layer pivot and the default shimmer
 * colors.
 */
package com.bradara.feature.alviro.front.component.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Inside yTranslateAnimation, the unqualified name easing resolves to this value, because that
 * function has no easing parameter.
 */
val easing = LinearOutSlowInEasing

/**
 * The control points (0.45, 0.05) and (0.55, 0.95) make the curve start and end slowly and change
 * fastest near the middle.
 */
val customEasing = CubicBezierEasing(0.45f, 0.05f, 0.55f, 0.95f)

/**
 * The pivot sits at the horizontal center, 10% of the height down from the top.
 */
val transformOrigin: TransformOrigin = TransformOrigin(0.5f, 0.1f)


/**
 * One tint at alpha 0, 0.25 and 0 gives a single soft band in each gradient tile.
 */
val colors = Color(0xFFEFF7FF).let { color ->
    listOf(
        color.copy(alpha = 0f),
        color.copy(alpha = 0.25f),
        color.copy(alpha = 0f),
    )
}
