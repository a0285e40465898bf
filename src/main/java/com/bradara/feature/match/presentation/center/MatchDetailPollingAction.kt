/*
 * Runs one of two view-model actions, chosen by mode. Mode 0 launches pollForAd on the main
 * dispatcher. Any other mode flips the current match in the repository's favoriteMatchIds list,
 * tracks a show or hide event and copies the result into the header state.
 */
package com.bradara.feature.match.presentation.center

import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.tracking.VideoVisibilityTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MatchDetailPollingAction(
    private val viewModel: MatchDetailScreenViewModel,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The coroutine is launched in viewModelScope, so it is cancelled when the view
                // model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.pollForAd()
                }
            }
            else -> {
                val matchRepository = viewModel.matchRepository
                val uiState = viewModel.uiState
                // A non-Success state makes the whole action a no-op, so nothing is toggled or
                // tracked.
                val state = (uiState.value as? UIState.Success<MatchDetailUiState>)?.data
                if (state != null) {
                    val matchId = state.matchHeaderModel.matchUnitDataModel.matchId
                    // Toggles whether the header video is shown for this match.
                    val favoriteList = matchRepository.localDataSource.favoriteMatchIds
                    if (favoriteList.contains(matchId)) {
                        favoriteList.remove(matchId)
                    } else {
                        favoriteList.add(matchId)
                    }
                    // The list is changed before this read, so the tracked event reflects what the
                    // repository reports after the toggle.
                    if (matchRepository.isVideoPagerVisible(matchId)) {
                        GlobalTrackerHelper.VideoVisibility.track(
                            VideoVisibilityTrackingDefinition("video_header_show", "Show video", "match"),
                        )
                    } else {
                        GlobalTrackerHelper.VideoVisibility.track(
                            VideoVisibilityTrackingDefinition("video_header_hide", "Hide video", "match"),
                        )
                    }

                    // isVideoPagerVisible is queried again here rather than reused, and the new
                    // flag is published as a copied Success state.
                    uiState.value = UIState.Success(
                        state.copy(
                            matchHeaderModel = state.matchHeaderModel.copy(
                                isVideoPagerVisible = matchRepository.isVideoPagerVisible(matchId),
                            ),
                        ),
                    )
                }
            }
        }
    }
}
