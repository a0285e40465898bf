package com.bradara.feature.simulator.compose.panel.data

/** The empty sticky header that the table starts with when no round title comes first. */
object SimulatorTableFakeStickyHeaderUiModel : SimulatorTableStickyHeaderUiModel()
