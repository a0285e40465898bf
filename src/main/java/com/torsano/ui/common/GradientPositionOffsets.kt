/*
 * Maps each of the nine gradient anchor positions to a pixel Offset inside a box of the given
 * size, using 0, half or the full width and height.
 */
package com.torsano.ui.common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.torsano.domain.entities.theme.builders.UiTheme.Theme.Gradient.GradientPosition

fun toOffset(position: GradientPosition, size: IntSize): Offset =
    when (position) {
        GradientPosition.TopLeft -> Offset.Zero
        // For a 300x200 size, TopCenter gives (150, 0) and CenterCenter gives (150, 100); float
        // division keeps the .5 for odd sizes.
        GradientPosition.TopCenter -> Offset(size.width / 2f, 0f)
        GradientPosition.TopRight -> Offset(size.width.toFloat(), 0f)
        GradientPosition.CenterLeft -> Offset(0f, size.height / 2f)
        GradientPosition.CenterCenter -> Offset(size.width / 2f, size.height / 2f)
        GradientPosition.CenterRight -> Offset(size.width.toFloat(), size.height / 2f)
        GradientPosition.BottomLeft -> Offset(0f, size.height.toFloat())
        GradientPosition.BottomCenter -> Offset(size.width / 2f, size.height.toFloat())
        GradientPosition.BottomRight -> Offset(size.width.toFloat(), size.height.toFloat())
    }
