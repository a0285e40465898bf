/*
 * Lets a stroke be given either as one solid Color or as a Brush, such as a gradient.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

sealed class StrokeColor {
    data class PlainStrokeColor(val color: Color) : StrokeColor()
    data class BrushStrokeColor(val brush: Brush) : StrokeColor()
}
