/*
 * Placement block that places nothing; FlowMeasurePolicy returns it when there are no children.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.ui.layout.Placeable

internal object EmptyLayoutLambda : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Intentionally left blank.
    }
}
