/*
 * Runs one of two home feed actions chosen by kind: 0 refreshes the feed with the story row and
 * grid states, and any other value handles a tap on a live audio show card. The casts of first and
 * second must match the kind, or they throw.
 */
package com.bradara.feature.homefeed.presentation

import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.podcast.presentation.AudioShowViewModel

class HomeFeedRefreshLambda(
    private val viewModel: HomeFeedV2ViewModel,
    val first: Any,
    val second: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val rowState = first as StorytellerRowState
                val gridState = second as StorytellerGridState
                viewModel.refresh(rowState, gridState)
            }
            else -> {
                val cardUiModel = first as AudioShowCardUiModel
                val audioShowViewModel = second as AudioShowViewModel
                // Built with the audio view model and 1, then invoked with the show id only after
                // the click is tracked.
                val playStream = HomeFeedStateCallback(audioShowViewModel, 1)
                val tracking = viewModel.cardsTracking
                val competitionId = cardUiModel.relevancyCompetition.competitionId
                val audioShowData = cardUiModel.audioShowData

                // The click is recorded first, so it stays tracked even if starting the stream
                // below throws.
                CardClickTracker.trackCardClick(
                    tracking.createLiveAudioCard(
                        null,
                        competitionId,
                        audioShowData.id,
                        audioShowData.title,
                        null,
                    )
                )
                playStream.invoke(audioShowData.id)
            }
        }
    }
}
