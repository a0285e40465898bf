package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

/**
 * Unlike the size classes, no palette color has a default, so every value must be passed;
 * only transparent, the same in every palette, has one.
 */
data class UefaNeutralColors(
    val text01: Color,
    val text02: Color,
    val text03: Color,
    val text04: Color,
    val text05: Color,

    val textInverse: Color,

    val ui00: Color,
    val ui01: Color,
    val ui02: Color,
    val ui03: Color,
    val ui04: Color,
    val ui05: Color,
    val ui06: Color,

    val transparent: Color = Color.Transparent,
)
