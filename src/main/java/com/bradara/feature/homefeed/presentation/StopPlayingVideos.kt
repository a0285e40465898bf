/*
 * Stops every playing video in the home feed by setting isPlaying to false on each sponsored
 * video, video and pollgames card, then publishes the result as a new Success state. Other card
 * types pass through unchanged, and card order is kept.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.PollgamesCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel

class StopPlayingVideos(private val viewModel: HomeFeedV2ViewModel) {
    suspend operator fun invoke() {
        // A state that is not Success ends the call with no change.
        val valueState =
            (viewModel.mutableUiState.value as? UIState.Success)?.data ?: return

        val newState =
            (valueState as? HomeFeedUiState)
                ?.cards
                ?.map {
                    when (it) {
                        is SponsoredVideoCardUiModel -> {
                            it.copy(isPlaying = false)
                        }

                        is HFVideoCardUiModel -> {
                            // This card keeps its flag inside videoCardUiModel, so the inner model
                            // is copied and put back through copyWithVideoCard.
                            it.copyWithVideoCard(it.videoCardUiModel.copy(isPlaying = false))
                        }

                        is PollgamesCardUiModel -> {
                            it.copy(isPlaying = false)
                        }

                        else -> it
                    }
                }?.let {
                    // Only isRefreshing and cards are replaced and the already shown dialog data
                    // cleared; any other HomeFeedUiState fields keep their current values. A
                    // state that isn't HomeFeedUiState is left unchanged.
                    (valueState as HomeFeedUiState).copy(isRefreshing = false, cards = it, euro2024FavTeamDialogData = null)
                } ?: return

        viewModel.mutableUiState.also {
            it.value = UIState.Success(newState)
        }
    }
}
