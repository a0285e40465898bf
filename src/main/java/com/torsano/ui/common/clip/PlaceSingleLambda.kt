/*
 * Places one measured child at a fixed x offset and y 0, serving as the placement block for
 * AspectRatioMeasurePolicy.
 */
package com.torsano.ui.common.clip

import androidx.compose.ui.layout.Placeable

class PlaceSingleLambda(
    private val placeable: Placeable,
    private val offsetX: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(offsetX, 0)
        }
    }
}
