/*
 * Works out which playable card in the feed should play from the indices currently on screen, and
 * writes the result back as a new success state. It does nothing when the state is not a success
 * or holds no data or cards.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.PollgamesCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel

// Only the first visible playable card (sponsored video, unlocked video or poll game) is set to play.
internal fun HomeFeedV2ViewModel.updateVisibleCards(visibleIndices: List<Int>) {
    val success = mutableUiState.value as? UIState.Success<HomeFeedUiState> ?: return
    val current = success.data ?: return
    val cards = current.cards ?: return

    // Indices outside the card list are ignored, and visibleCards keeps feed order, so for visible
    // indices [3, 1] card 1 is tested before card 3.
    val visibleSet = visibleIndices.toSet()
    val visibleCards = cards.filterIndexed { index, _ -> index in visibleSet }
    val firstPlayableCard =
        visibleCards.firstOrNull {
            it is SponsoredVideoCardUiModel ||
                it is HFVideoCardUiModel && !it.videoCardUiModel.isLocked ||
                it is PollgamesCardUiModel
        }
    // Every video, poll game and sponsored card is rewritten, so a card that was playing stops
    // once another becomes first; a locked video is never marked playing.
    val updatedCards =
        cards.map { card ->
            when (card) {
                is HFVideoCardUiModel ->
                    card.copyWithVideoCard(
                        card.videoCardUiModel.copy(
                            isPlaying = card == firstPlayableCard && !card.videoCardUiModel.isLocked,
                        ),
                    )
                is PollgamesCardUiModel ->
                    card.copy(isPlaying = card == firstPlayableCard)
                is SponsoredVideoCardUiModel ->
                    card.copy(isPlaying = card == firstPlayableCard)
                else -> card
            }
        }

    // The new state replaces the cards and clears the already shown dialog data; other
    // HomeFeedUiState fields keep their values.
    mutableUiState.value =
        UIState.Success(
            current.copy(cards = updatedCards, euro2024FavTeamDialogData = null),
        )
}
