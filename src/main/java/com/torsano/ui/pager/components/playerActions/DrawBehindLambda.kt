/*
 * Draw-behind callback that paints a translucent dark circle centred in the element; its radius is
 * half the width, and height is not used.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object DrawBehindLambda : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(
            Color(0xB21A1A1A),
            radius = drawScope.size.width / 2
        )
    }
}
