package com.bradara.feature.simulator.compose.panel.data

/** A row of the simulated table that sticks to the top while the table scrolls. */
sealed class SimulatorTableStickyHeaderUiModel : SimulatorTableRowUiModel()
