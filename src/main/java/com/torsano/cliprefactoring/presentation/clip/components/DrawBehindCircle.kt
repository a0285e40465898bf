/*
 * Fills a circle of a fixed translucent dark color behind content, with radius half the smaller
 * side; for example, a 48×40 area gets radius 20.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object DrawBehindCircle : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(color = Color(0xB21A1A1A), radius = scope.size.minDimension / 2)
    }
}
