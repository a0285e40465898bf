/*
 * Toolbar background, either a solid Color that is transparent by default or a drawable resource
 * id.
 */
package com.bradara.calmetra.quizcore

import androidx.compose.ui.graphics.Color

sealed class ToolbarBackground {
    data class ColorBackground(val colorCode: Color = Color.Transparent) : ToolbarBackground()
    data class ImageBackground(val drawableResId: Int) : ToolbarBackground()
}
