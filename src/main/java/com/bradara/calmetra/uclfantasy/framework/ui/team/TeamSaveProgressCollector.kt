/*
 * Copies each emitted team-save progress integer into the view state unchanged, with no clamping
 * or range check.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import kotlinx.coroutines.flow.FlowCollector

internal class TeamSaveProgressCollector(private val viewModel: MVICreateTeamViewModel) :
    FlowCollector<Int> {
    override suspend fun emit(progress: Int) {
        viewModel.setState { copy(teamSaveProgress = progress) }
    }

}
