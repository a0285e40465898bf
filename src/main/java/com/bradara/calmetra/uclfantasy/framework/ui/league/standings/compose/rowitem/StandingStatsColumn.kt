/*
 * Holds one standings stats column: its header id, display titles, fixed width and sort value.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

import androidx.compose.ui.unit.Dp

data class StandingStatsColumn(
    val headerId: String,
    val smallText:String? = null,
    val largeText:StandingItemTitle,
    val sortingValue: SortingUnit = SortingUnit.Number(0.0),
    val width: Dp
)
