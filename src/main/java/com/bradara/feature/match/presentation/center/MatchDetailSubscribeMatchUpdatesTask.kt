/*
 * Keeps the screen state in step with the polling service's updates for one match, running until
 * the collecting coroutine is cancelled. Each emitted wrapper replaces the whole state with a
 * header freshly mapped from it. That header keeps the selected tab and uses the share URL, goal
 * flag and current video pager visibility.
 */
package com.bradara.feature.match.presentation.center

import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.catch

internal class MatchDetailSubscribeMatchUpdatesTask(
        private val viewModel: MatchDetailScreenViewModel,
        private val matchId: String) {
    suspend fun run() {
        val config = viewModel.getMatchDetailConfig()
        config.polling
                .observeMatch(matchId)
                .catch {
                    // errors of the update stream are ignored
                }
                .collect { wrapper ->
                    val currentUiState =
                            viewModel.uiState.value as? UIState.Success ?: return@collect
                    val newMatchHeaderModel =
                            viewModel
                                    .getMatchDetailConfig()
                                    .mapToMatchHeaderModel(
                                            wrapper,
                                            currentUiState.data.matchHeaderModel.selectedTab.tab,
                                            viewModel.resolveShareUrl(),
                                            viewModel.isGoalScored,
                                            first = viewModel.matchRepository.isVideoPagerVisible(matchId)
                                    )

                    viewModel.uiState.value =
                            UIState.Success(MatchDetailUiState(wrapper, newMatchHeaderModel))
                }
    }
}
