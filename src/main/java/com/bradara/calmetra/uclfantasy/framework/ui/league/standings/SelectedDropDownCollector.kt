/*
 * Passes on only the selectedDropDownItem of each StandingUiState, null included, to the wrapped
 * collector, so downstream code watches the dropdown selection alone.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import com.bradara.calmetra.uclfantasy.framework.ui.league.LBDropDownData
import kotlinx.coroutines.flow.FlowCollector

private class SelectedDropDownCollector(
    private val collector: FlowCollector<LBDropDownData?>
) : FlowCollector<StandingUiState> {
    override suspend fun emit(value: StandingUiState) {
        collector.emit(value.selectedDropDownItem)
    }
}
