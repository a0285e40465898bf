/*
 * Draws an isosceles triangle that fills the draw area in the given colour, pointing up or down
 * according to apexUp, with corners softened by a path effect.
 */
package ui.drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class TriangleShapeDraw(private val apexUp: Boolean, private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // With apex up, the tip is at top centre and the base runs along the bottom edge.
        // Otherwise the base runs along the top and the tip is at bottom centre.
        val path = if (apexUp) {
            Path().apply {
                moveTo(drawScope.size.width / 2f, 0f)
                lineTo(drawScope.size.width, drawScope.size.height)
                lineTo(0f, drawScope.size.height)
                // you should close the path
                close()
            }
        } else {
            Path().apply {
                moveTo(0f, 0f)
                lineTo(drawScope.size.width, 0f)
                lineTo(drawScope.size.width / 2f, drawScope.size.height)
                close()
            }
        }

        drawScope.drawContext.canvas.drawOutline(
            Outline.Generic(path),
            Paint().apply {
                this.color = this@TriangleShapeDraw.color
                // The corner radius is a fifth of the shorter side, e.g. 6 for a 40 by 30 area.
                pathEffect = PathEffect.cornerPathEffect(drawScope.size.minDimension / 5)
            }
        )
    }
}
