package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * kind 0, from the MutableState constructor, delegates to drawShareContent. kind 1, from the
 * PathEffect constructor, draws one line. The casts in invoke rely on dashed matching the type its
 * constructor stored.
 */
class PathEffectDrawLambda : Function1<DrawScope, Unit> {
    val kind: Int
    val dashLength: Float
    val dashGap: Float
    val color: Long
    val dashed: Any

    constructor(dashLength: Float, dashGap: Float, color: Long, dashed: PathEffect) {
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
                // Both pass through drawScope.W1 first.
                val strokeWidth = drawScope.W1(dashLength)
                val inset = dashGap
                // start and end are packed offsets: x in the high 32 bits, y in the low 32 bits
                val start = (drawScope.W1(inset).toRawBits().toLong() shl 32) or
                        (0.0f.toRawBits().toLong() and 0xffffffffL)
                // Example: with 300 in the high half of drawScope.c() and an inset of 16 after W1,
                // the line runs from x=16 to x=284, both at y=0.
                val endX = (Float.fromBits((drawScope.c() shr 32).toInt()) - drawScope.W1(inset)).toRawBits().toLong()
                val end = (0.0f.toRawBits().toLong() and 0xffffffffL) or (endX shl 32)
                DrawScope.E0(drawScope, color, start, end, strokeWidth, 0, pathEffect, 0.0f, 464)
            }
        }
    }

    constructor(color: Long, dashLength: Float, dashGap: Float, dashed: MutableState<*>) {
        kind = 0
        this.color = color
        this.dashLength = dashLength
        this.dashGap = dashGap
        this.dashed = dashed
    }
}
