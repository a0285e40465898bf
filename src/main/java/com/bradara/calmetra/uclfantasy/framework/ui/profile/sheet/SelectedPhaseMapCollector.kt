/*
 * Passes only each UI state's selectedPhaseAndMdId on to the wrapped collector, acting as a flow's
 * map step.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

internal class SelectedPhaseMapCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<SelectedPhaseAndMdId?>,
) : kotlinx.coroutines.flow.FlowCollector<PlayerPopupUiState> {
    override suspend fun emit(
        value: PlayerPopupUiState
    ) {
        collector.emit(value.selectedPhaseAndMdId)
    }
}
