/*
 * Maps each ButtonShape to a fixed height, a theme-based corner shape and an icon gap, so that
 * buttons built from the same shape stay consistent.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * REGULAR and NO_ROUNDED_CORNERS buttons are 48 dp tall, and CHIP buttons are 32 dp.
 */
fun heightForShape(shape: ButtonShape) = when (shape) {
    ButtonShape.REGULAR, ButtonShape.NO_ROUNDED_CORNERS -> 48.dp
    ButtonShape.CHIP -> 32.dp
}

@Composable
fun shapeFor(shape: ButtonShape): Shape = when (shape) {
    ButtonShape.REGULAR -> RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
    ButtonShape.CHIP -> RoundedCornerShape(UefaTheme.sizes.roundCorners.xl)
    ButtonShape.NO_ROUNDED_CORNERS -> RectangleShape
}

/**
 * Returns the icon gap in dp for BaseButtonText. It is 0 when there is no icon id, and otherwise
 * 12 for regular and square buttons or 4 for chips, so a CHIP with an icon gets 4f.
 */
fun Int?.iconSpacing(shape: ButtonShape) = when (this) {
    null -> 0f
    else -> when (shape) {
        ButtonShape.REGULAR, ButtonShape.NO_ROUNDED_CORNERS -> 12f
        ButtonShape.CHIP -> 4f
    }
}
