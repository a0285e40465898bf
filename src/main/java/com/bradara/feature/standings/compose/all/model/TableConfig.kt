package com.bradara.feature.standings.compose.all.model

/**
 * Both lists are typed Any, so nothing here limits what an entry holds.
 */
data class TableConfig(
    val header: List<Any>,
    val headerLegend: List<Any>,
)
