package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * kind 0, from the MutableState constructor, delegates to drawShareContent. kind 1, from the
 * PathEffect constructor, draws one line. The casts in invoke rely on dashed matching the type its
 * constructor stored.
 */
class PathEffectDrawLambda : Function1<DrawScope, Unit> {
    val kind: Int
    val dashLength: Float
    val dashGap: Float
    val color: Color
    val dashed: Any

    constructor(dashLength: Float, dashGap: Float, color: Color, dashed: PathEffect) {
        kind = 1
        this.dashLength = dashLength
        this.dashGap = dashGap
        this.color = color
        this.dashed = dashed
    }

    override fun invoke(drawScope: DrawScope) {
        when (kind) {
            0 -> {
                val state = dashed as MutableState<*>
                drawShareContent(color, dashLength, dashGap, state, drawScope)
            }
            else -> {
                val pathEffect = dashed as PathEffect
                // For kind 1, dashLength sets the stroke width and dashGap the inset at both ends.
                // Both are read as dp and converted to px first.
                val strokeWidth = with(drawScope) { dashLength.dp.toPx() }
                val inset = dashGap
                // start and end are offsets on the top edge, y = 0
                val start = Offset(with(drawScope) { inset.dp.toPx() }, 0.0f)
                // Example: with a width of 300 and an inset of 16 after toPx,
                // the line runs from x=16 to x=284, both at y=0.
                val endX = drawScope.size.width - with(drawScope) { inset.dp.toPx() }
                val end = Offset(endX, 0.0f)
                drawScope.drawLine(color, start, end, strokeWidth, pathEffect = pathEffect)
            }
        }
    }

    constructor(color: Color, dashLength: Float, dashGap: Float, dashed: MutableState<*>) {
        kind = 0
        this.color = color
        this.dashLength = dashLength
        this.dashGap = dashGap
        this.dashed = dashed
    }
}
