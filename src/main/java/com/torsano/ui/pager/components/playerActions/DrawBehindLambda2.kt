package com.torsano.ui.pager.components.playerActions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object DrawBehindLambda2 : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The radius is half of size.minDimension, so a size.minDimension of 48 gives a circle of radius 24.
        scope.drawCircle(color = Color(0xB21A1A1A), radius = scope.size.minDimension / 2)
    }
}
