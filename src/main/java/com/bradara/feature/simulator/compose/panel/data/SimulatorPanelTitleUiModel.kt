/*
 * Adds a panel row whose title is held as an Int, not as text.
 */
package com.bradara.feature.simulator.compose.panel.data

data class SimulatorPanelTitleUiModel(
    val title: Int,
) : SimulatorPanelRowUiModel()
