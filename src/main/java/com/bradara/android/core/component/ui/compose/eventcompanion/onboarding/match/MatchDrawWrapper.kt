/*
 * Draws into a DrawScope in one of two ways fixed at construction. Kind 0 draws one line from the
 * top edge at x = gridWidthDp * dpScale / 2 in gridColor, and kind 1 hands the color and both
 * sizes to drawGraphLine. The public constructors differ only in argument order, and that order
 * alone picks the kind.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.bradara.feature.common.components.rankgraph.drawGraphLine
import com.bradara.feature.core.utils.dpScale

/** Draws either a vertical line or a rank graph line, chosen by [kind]. */
class MatchDrawWrapper private constructor(
    val kind: Int,
    val gridColor: Long,
    val gridWidthDp: Float,
    val gridHeightDp: Float,
) : Function1<DrawScope, Unit> {

    constructor(gridWidthDp: Float, gridColor: Long, gridHeightDp: Float) : this(
        kind = 0,
        gridColor = gridColor,
        gridWidthDp = gridWidthDp,
        gridHeightDp = gridHeightDp,
    )

    constructor(gridColor: Long, gridWidthDp: Float, gridHeightDp: Float) : this(
        kind = 1,
        gridColor = gridColor,
        gridWidthDp = gridWidthDp,
        gridHeightDp = gridHeightDp,
    )

    override fun invoke(drawScope: DrawScope) = when (kind) {
        0 -> {
            val scale = dpScale
            // Vertical line at half of the grid width, spanning the full height of the draw area.
            val x = gridWidthDp * scale / 2
            // Offsets are packed with x in the high 32 bits and y in the low 32 bits, so with
            // gridWidthDp = 4 and a scale of 2 the start is x 4.0, y 0.0.
            val start = (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            // The low 32 bits of c() are read back as a float and used as the end y.
            val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
            val end = (x.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            DrawScope.E0(drawScope, gridColor, start, end, gridHeightDp * scale, 0, null, 0.0f, 496)
            Unit
        }
        else -> {
            drawGraphLine(gridColor, gridWidthDp, gridHeightDp, drawScope)
            Unit
        }
    }
}
