/*
 * Finds the audio show card whose show id matches the incoming data and gives it that data's
 * playback state, then publishes a new feed state. If the current UI state is not a Success
 * holding a HomeFeedUiState, nothing is changed.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.podcast.components.AudioShowData

internal fun HomeFeedV2ViewModel.updateAudioShowCard(audioShowData: AudioShowData) {
    // Returns early when the state is not a Success or its data is not a HomeFeedUiState, so a
    // playback update never creates a feed.
    val data = (mutableUiState.value as? UIState.Success)?.data ?: return
    val current = data as? HomeFeedUiState ?: return

    val updatedCards = current.cards.map { card ->
        when (card) {
            is AudioShowCardUiModel -> {
                // Only the audio show card for the incoming show takes its playback state. Each card
                // keeps its own show details.
                if (card.audioShowData.id != audioShowData.id) return@map card
                // Only the state is copied over. Every other field of the card's show data stays
                // as it was.
                val cardAudioShowData = card.audioShowData.copy(
                    state = audioShowData.state,
                )

                AudioShowCardUiModel(
                    relevancyCompetition = card.relevancyCompetition,
                    sponsorName = card.sponsorName,
                    audioShowData = cardAudioShowData,
                    competitionLabelUiModel = card.competitionLabelUiModel,
                )
            }

            else -> card
        }
    }

    // The whole state is replaced rather than mutated, and every field of current except cards is
    // kept.
    mutableUiState.value = UIState.Success(
        current.copy(
            cards = updatedCards,
        ),
    )
}
