package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Drawing block for a pill-shaped progress bar.
 *
 * @param progress The fraction of the width that is filled.
 * @param activeColor The fill color used when the clip is minimized.
 * @param inactiveColor The fill color used in other states.
 * @param clipState The current display state of the clip bar.
 */
class ProgressBarDrawer(
    private val progress: Float,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val clipState: MutableState<ClipDisplayState>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val h = scope.size.height
        val w = scope.size.width
        // Half the height gives fully rounded ends; for h = 8 the radius is 4.
        val cornerRadius = h / 2f

        // Draw the background (unfilled track)
        scope.drawRoundRect(
            color = Color.Black.copy(alpha = 0.4f),
            topLeft = Offset.Zero,
            size = Size(w, h),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )

        // Draw the progress value
        if (progress > 0f) {
            // progress is not clamped: w = 200 and progress 0.25 give a fill 50 wide, and values
            // above 1 draw past the track. The color is read from clipState each time this runs.
            scope.drawRoundRect(
                color = if (clipState.value == ClipDisplayState.MINIMIZED) activeColor else inactiveColor,
                topLeft = Offset.Zero,
                size = Size(w * progress, h),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )
        }
    }
}
