/*
 * Holds the widths and spacing used to lay out league standings columns; three of the values have
 * no default and must be supplied.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class LeagueStandingsMeasurementsData(
    val fixedStartWidth: Dp = 76.dp,
    val formHeaderWidth: Dp = 100.dp,
    val defaultColumnWidth: Dp = 32.dp,
    val scrollableWidth: Dp,
    val defaultColumnSpacing: Dp,
    val decimalColumnWidth: Dp,
    val minTeamNameWidth: Dp = 70.dp,
)
