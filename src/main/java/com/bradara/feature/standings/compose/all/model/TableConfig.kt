package com.bradara.feature.standings.compose.all.model

/**
 * The columns of a table (in the order of the row cells) and its legend entries: description
 * string, abbreviation string and the legend column each one goes in.
 */
data class TableConfig(
    val header: List<StandingGroupHeaderTitle>,
    val headerLegend: List<Triple<Int, Int, LegendAlignment>>,
)
