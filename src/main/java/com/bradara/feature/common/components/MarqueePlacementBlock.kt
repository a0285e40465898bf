/*
 * Places the copies measured by MarqueeMeasurePolicy: the main one at the x held in offsetState,
 * the optional second one at its stored x, and the optional extra one at the origin.
 */
package com.bradara.feature.common.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable

class MarqueePlacementBlock(
    private val mainPlaceable: Placeable,
    private val secondaryPlaceable: Pair<Placeable, Int>?,
    private val extraPlaceable: Placeable?,
    private val offsetState: MutableState<Int>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            mainPlaceable.placeRelative(offsetState.value, 0)
            secondaryPlaceable?.let {
                // The pair's Int is the x that the measure policy computed as content width plus
                // spacing.
                it.first.placeRelative(it.second, 0)
            }
            extraPlaceable?.placeRelative(0, 0)
        }
    }

}
