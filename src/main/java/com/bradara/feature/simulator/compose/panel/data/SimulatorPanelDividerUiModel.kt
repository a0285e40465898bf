package com.bradara.feature.simulator.compose.panel.data

/** The divider between two matches of the results panel. */
object SimulatorPanelDividerUiModel : SimulatorPanelRowUiModel()
