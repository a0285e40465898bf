/*
 * Copies the video player's ad-playing flag into the header of the current success state, doing
 * nothing while the screen is loading or in error; a missing player counts as no ad playing.
 */
package com.bradara.feature.match.presentation.center

import com.bradara.feature.core.utils.UIState

internal class MatchDetailAdPollingTask(
    private val viewModel: MatchDetailScreenViewModel
) {
    suspend fun run() {
        val currentUiState = viewModel.uiState.value as? UIState.Success ?: return
        viewModel.uiState.value = UIState.Success(
            currentUiState.data.copy(
                matchHeaderModel = currentUiState.data.matchHeaderModel.copy(
                    isAdPlaying = viewModel.videoPlayerManager.getExoPlayer()?.isPlayingAd
                        ?: false
                )
            )
        )
    }
}
