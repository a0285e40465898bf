package com.bradara.feature.simulator.compose.panel.data

/** A row of the simulator's results panel: a section title, a divider or a match. */
sealed class SimulatorPanelRowUiModel
