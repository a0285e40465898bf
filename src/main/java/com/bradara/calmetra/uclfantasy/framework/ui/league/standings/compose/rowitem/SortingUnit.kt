/*
 * Holds one sort key: either a plain Double or a booster sorting state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

sealed class SortingUnit {
    data class Number(
        val value: Double
    ) : SortingUnit()

    data class BoosterState(
        val state: BOOSTER_SORTING_STATE
    ) : SortingUnit()
}
