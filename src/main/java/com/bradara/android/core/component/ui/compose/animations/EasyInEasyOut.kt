package com.bradara.android.core.component.ui.compose.animations

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/**
 * The app's ease-in-ease-out curve: slow start, fast middle, slow end. View animations use it too.
 */
val easing: Easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

val EasyInEasyOut: Easing = easing

val EasyInEasyOutEasing: Easing = easing
