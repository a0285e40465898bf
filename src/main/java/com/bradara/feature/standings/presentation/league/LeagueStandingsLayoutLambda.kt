/*
 * Places two measured children inside a layout's placement scope, using the constraints' max width
 * for centering and a caller-supplied vertical offset for each child.
 */
package com.bradara.feature.standings.presentation.league

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Centers the first placeable horizontally and puts the second one at the left edge
class LeagueStandingsLayoutLambda(
    private val centeredPlaceable: Placeable,
    private val constraints: Constraints,
    private val topOffset: Int,
    private val trailingPlaceable: Placeable,
    private val trailingOffset: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val maxWidth = constraints.maxWidth
        // Integer division truncates: maxWidth 101 and width 40 give x = 30, and a child wider
        // than maxWidth gets a negative x.
        with(placementScope) { centeredPlaceable.place((maxWidth - centeredPlaceable.width) / 2, topOffset) }
        // placeRelative mirrors x in right-to-left layouts, so there x = 0 lands at the right
        // edge; the 0f is the z-index.
        with(placementScope) { trailingPlaceable.placeRelative(0, trailingOffset, 0f) }
    }
}
