/*
 * Sticky table header row carrying a round title and an isPrimaryDivider flag.
 */
package com.bradara.feature.simulator.compose.panel.data

data class SimulatorTableRoundTitleUiModel(val title: String, val isPrimaryDivider: Boolean) : SimulatorTableStickyHeaderUiModel()
