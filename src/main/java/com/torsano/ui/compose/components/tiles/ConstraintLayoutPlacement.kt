/*
 * Bundles a Measurer2 with the measured placeables, both as a list and as a name-keyed map, into a
 * placement-scope lambda. Invoking it forwards the scope and both collections to the measurer's h.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutPlacement(
        private val measurer: Measurer2,
        private val placeables: List<Placeable>,
        private val placeablesMap: LinkedHashMap<String, Placeable>
) : Placeable.PlacementScope.() -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.h(
                scope,
                placeables,
                placeablesMap
        )
    }
}
