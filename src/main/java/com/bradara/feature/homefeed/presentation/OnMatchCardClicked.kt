/*
 * Sends a card click tracking event for a match card, named after the home and away teams'
 * internationalName values. A card that has mini cards is tracked as grouped, which changes the
 * name separator, the card type and the variant.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.match.ui.data.MatchUnitTeamData

class OnMatchCardClicked(
    private val viewModel: HomeFeedV2ViewModel,
    private val matchCard: HFMatchCardUiModel,
) {
    suspend operator fun invoke() {
        val matchUnit = matchCard.simpleMatchCard

        viewModel.cardsTracking

        val matchData = matchUnit.unitUiModel
        val homeTeamData = matchData.matchTeamData.homeTeam as? MatchUnitTeamData
        val awayTeamData = matchData.matchTeamData.awayTeam as? MatchUnitTeamData

        // If either team is not a MatchUnitTeamData, the method returns without sending an event.
        if (homeTeamData == null || awayTeamData == null) return

        // A null or empty miniCardsUiModels list counts as not grouped.
        val isGrouped = !matchUnit.miniCardsUiModels.isNullOrEmpty()
        CardClickTracker.trackCardClick(
            CardTrackingModel.Builder(
                TrackingNamingHelper.buildMatchName(
                    homeTeamData.internationalName,
                    awayTeamData.internationalName,
                    separator = if (isGrouped) " vs " else "-",
                ),
                if (isGrouped) "match grouped mini card" else "match card",
                matchData.generalInfo.matchCompetitionId,
            ).apply {
                // itemId and variant are set on the builder before build(), so they are part of
                // the model that gets sent.
                itemId = matchData.matchId
                variant = if (isGrouped) "highlights / match detail" else "match detail"
            }.build(),
        )
    }
}
