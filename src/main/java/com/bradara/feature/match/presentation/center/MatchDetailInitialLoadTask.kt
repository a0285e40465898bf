/*
 * Loads a match once and publishes the screen's first success or error state. It fetches the match
 * wrapper through the config, registers it with the polling service, and builds the header from
 * the start tab, share URL, goal flag and video pager visibility. It then sets a Storyteller
 * delegate for the match's competition, and only after that writes the success state.
 */
package com.bradara.feature.match.presentation.center

import com.torsano.Storyteller
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.storyteller.tracking.StorytellerTracker

internal class MatchDetailInitialLoadTask(
    private val viewModel: MatchDetailScreenViewModel,
    private val matchId: String
) {
    suspend fun run() {
        val config = viewModel.getMatchDetailConfig()
        try {
            val wrapper = config.loadMatchWrapper(matchId)
            // Cached in the polling service, so that the live scores it polls are merged into it.
            (wrapper as MatchWrapper).let { config.polling.matchesById[it.matchData.id] = it }
            val isVideoPagerVisible = viewModel.matchRepository.isVideoPagerVisible(matchId)
            val header = config.mapToMatchHeaderModel(
                wrapper,
                viewModel.startTab,
                viewModel.resolveShareUrl(),
                viewModel.isGoalScored,
                first = isVideoPagerVisible
            )
            val uiModel = MatchDetailUiState(wrapper, header)
            Storyteller.setStorytellerDelegate(
                StorytellerTracker(
                    StorytellerTracker.Type.MATCH, viewModel.rsRepository
                        .getCompetition(header.matchUnitDataModel.generalInfo.matchCompetitionId), viewModel.linkNavigationHandler
                )
            )
            viewModel.uiState.value = UIState.Success(uiModel)
        } catch (e: Exception) {
            viewModel.uiState.value = UIState.Error(e)
        }
    }
}
