package com.bradara.feature.simulator.compose.panel.data

/** A row of the simulated table: a team, or a sticky header. */
sealed class SimulatorTableRowUiModel
