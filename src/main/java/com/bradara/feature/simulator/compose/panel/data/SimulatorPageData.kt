/*
 * Bundles the simulator page state: header counts and button, selected matchday, rows per matchday
 * and an optional toast.
 */
package com.bradara.feature.simulator.compose.panel.data

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * Rows are keyed by the selector model itself, so a lookup matches only when all of that data
 * class's fields are equal.
 */
data class SimulatorPageData(
    val headerInfo: HeaderInfoData,
    val selectedMatchDay: SimulatorMatchdaySelectorUiModel,
    val matchesByMatchDays: Map<SimulatorMatchdaySelectorUiModel, List<SimulatorPanelRowUiModel>>,
    val toastMessage: SimulatorToastMessage?,
) {
    data class HeaderInfoData(
        val simulationMatchesCount: Int,
        val simulatedMatchesCount: Int,
        val button: Button?,
    ) {
        sealed class Button

        data class SycnAllButton(val text: ComposeStringBuilder, val animating: Boolean) : Button()
        data class ResetAllButton(val text: ComposeStringBuilder) : Button()
    }
}
