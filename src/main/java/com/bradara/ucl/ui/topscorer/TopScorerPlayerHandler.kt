/*
 * Two small callbacks tie screen events to TopScorerScreenViewModel. The first opens a player's
 * detail screen within the view model's competition. The second writes an error state into the
 * view model's shared uiState.
 */
package com.bradara.ucl.ui.topscorer

import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.utils.UIState

class TopScorerPlayerHandler(private val viewModel: TopScorerScreenViewModel) : Function1<String, Unit> {
    override fun invoke(playerId: String) {
        // The opener gets a one-item params list that carries only the competition id, so the
        // player detail stays within the current competition.
        viewModel.playerDetailOpener.openPlayerDetail(
            listOf(PlayerDetailParams(competitionId = viewModel.competition.competitionId)),
            playerId,
        )
    }
}

// Switches the screen to the error state when loading finished with a failure
class TopScorerLoadErrorHandler(private val viewModel: TopScorerScreenViewModel) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        // A null error leaves uiState as it is, so a successful load keeps its current state.
        if (error != null) {
            viewModel.uiState.value = UIState.Error()
        }
    }
}
