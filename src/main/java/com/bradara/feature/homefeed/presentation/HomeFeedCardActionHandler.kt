/*
 * Turns one home-feed card and an integer selector into a two-argument callback, so the same class
 * serves both as a click listener and as a renderer. For selectors 0, 2, 4 and 5, invoke casts the
 * two arguments to the values that card's click carries. It then records a tracking event through
 * CardClickTracker where one is built, and asks the view model or one of its openers to navigate.
 * For 1, 3 and any other selector, invoke treats the arguments as a Composer and a change mask and
 * draws CardContent, which branches on the same selector to pick the component. The card's
 * concrete type must match the selector, because each branch casts it without checking.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bradara.android.videoplayer.model.PlaylistType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.draw.ext.toStatusEnum
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.homefeed.ui.CompetitionWinnerCardComponent
import com.bradara.feature.homefeed.ui.SimpleMatchCard
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.match.presentation.allmatches.AllMatchesCardComponent
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.hub.model.StatsHubTabType

/**
 * Handler para ações de cards (clicks, etc)
 */
class HomeFeedCardActionHandler(
    @JvmField val viewModel: HomeFeedV2ViewModel,
    @JvmField val card: HomeFeedCardUiModel,
    @JvmField val selector: Int
) : (Any?, Any?) -> Any? {

    /**
     * Same as the primary constructor with the first two arguments swapped; both argument orders
     * build an identical handler.
     */
    constructor(
        card: HomeFeedCardUiModel,
        viewModel: HomeFeedV2ViewModel,
        selector: Int
    ) : this(viewModel, card, selector)

    /**
     * Built once per handler, so render always draws CardContent for this handler's own card and
     * selector. The lambda is typed without parameters, which is why render has to cast it before
     * invoking.
     */
    private val content: @Composable () -> Unit = { CardContent() }

    /**
     * p1 and p2 mean different things per selector: payload values for the click branches, a
     * Composer and an Int for the rendering branches. An argument of the wrong type for the
     * selector throws ClassCastException at the cast.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return when (selector) {
            // Top-performers stats link: p1 is the competition id and p2 the stats type. The click
            // is tracked first, then the stats hub opens on the tab matching the type, with the
            // phase read from the card rather than from the arguments.
            0 -> {
                val competitionId = p1 as String
                val type = p2 as Stats.Type
                val competitionPhase = (card as TopPerformersCardUiModel).statsHubCardModel.competitionPhase
                CardClickTracker.trackCardClick(
                    clickedCard = viewModel.cardsTracking.createStatsCard(
                        competitionId = competitionId, statsType = type, ctaLabel = "all stats access", correlationId = null
                    )
                )
                viewModel.cardsOpenersService.statsHubOpener.openTab(
                    competitionId = competitionId,
                    tab = when (type) {
                        Stats.Type.PLAYERS -> StatsHubTabType.PLAYERS
                        Stats.Type.TEAMS -> StatsHubTabType.TEAMS
                    },
                    competitionPhase = competitionPhase
                )
                // Every branch ends in Unit, so invoke returns the same value whatever the
                // selector.
                Unit
            }

            // Match card: the arguments are the Composer and the change mask, and CardContent
            // draws SimpleMatchCard.
            1 -> {
                render(p1, p2)
                Unit
            }

            // Draw card: p1 is the draw id, which is also sent to tracking as the match id, and p2
            // is the draw state, converted to a status enum for tracking.
            2 -> {
                val drawId = p1 as String
                val status = p2 as DrawUIState
                val competitionId = (card as DrawCardUiModel).relevancyCompetition.competitionId
                CardClickTracker.trackCardClick(
                    clickedCard = viewModel.cardsTracking.createDrawCard(
                        competitionId = competitionId,
                        matchId = drawId,
                        cardStatus = status.toStatusEnum()
                    )
                )
                viewModel.cardsOpenersService.drawDetailOpener.open(drawId)
                Unit
            }

            3 -> {
                render(p1, p2)
                Unit
            }

            // Video card: p1 and p2 are ignored and every value is read from the card.
            4 -> {
                val videoCard = card as HFVideoCardUiModel
                viewModel.onVideoCardClicked(
                    contentId = videoCard.videoCardUiModel.videoAsset.startTime,
                    dataSource = videoCard.videoCardUiModel.videoAsset.endTime,
                    id = videoCard.videoCardUiModel.id,
                    videoTitle = videoCard.videoCardUiModel.videoTitleModel.title,
                    competitionId = videoCard.relevancyCompetition.competitionId,
                    sponsorName = videoCard.videoCardUiModel.sponsorName,
                    isLocked = videoCard.videoCardUiModel.isLocked,
                    subType = videoCard.videoCardUiModel.subType,
                    playlistType = when (videoCard.videoCardUiModel.sponsorName != null) {
                        // Any non-null sponsor name selects the sponsored playlist; only a null
                        // name gives the non-sponsored one.
                        true -> PlaylistType.SPONSORED
                        false -> PlaylistType.NON_SPONSORED
                    }
                )
                Unit
            }

            // Podcast card: p1 is the podcast id and p2 the title, both passed into tracking
            // together with the card's competition id, while this caller leaves the two null
            // arguments unset.
            5 -> {
                val podcastId = p1 as String
                val title = p2 as String
                val competitionId = (card as PodcastCardUiModel).relevancyCompetition.competitionId
                CardClickTracker.trackCardClick(
                    clickedCard = viewModel.cardsTracking.createPodcastCard(
                        null, competitionId, podcastId, title, null
                    )
                )
                viewModel.cardsOpenersService.podcastOpener.openPodcast(podcastId)
                Unit
            }

            else -> {
                // Any selector outside 0 to 5 renders, and CardContent's else branch then draws
                // the all-matches card.
                render(p1, p2)
                Unit
            }
        }
    }

    // Composable cards are invoked in their compiled (Composer, Int) form.
    @Suppress("UNCHECKED_CAST")
    private fun render(composer: Any?, changed: Any?) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }

    /**
     * Only reached through render, so it runs for selector 1, selector 3 or values outside 0 to 5;
     * selectors 0, 2, 4 and 5 never draw here.
     */
    @Composable
    private fun CardContent() {
        when (selector) {
            1 -> {
                // Match clicks are forwarded to the view model's cardActions with the single value
                // the card passes back.
                SimpleMatchCard(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    card = (card as HFMatchCardUiModel.HFHublotMatchCardUiModel).matchCardUiModel,
                    onClick = {
                        viewModel.cardActions(it)
                    }
                )
            }

            3 -> {
                CompetitionWinnerCardComponent(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    card = card as CompetitionWinnerUiModel,
                    onCompetitionWinnerClick = { id, correlationId, subType ->
                        viewModel.cardClicked(id, correlationId, subType)
                    }
                )
            }

            else -> {
                // Needs a Hublot all-matches model; any other card type throws at this cast.
                val allMatchesCard = (card as HFAllMatchesCardUiModel.HFHublotAllMatchesCardUiModel).allMatchesCardUiModel
                // Statistics clicks reach cardActions with both the match id and the match state,
                // while other actions pass only the id.
                AllMatchesCardComponent(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    allMatchesUiModel = allMatchesCard.allMatchesUiModel,
                    onViewStatistics = { matchId, matchState ->
                        viewModel.cardActions(matchId, matchState)
                    },
                    competitionLogoId = allMatchesCard.competitionLogoId,
                    shouldDisplayCompetitionHeader = allMatchesCard.displayCompetitionHeader,
                    shouldShowRoundName = allMatchesCard.shouldShowRoundName,
                    onAction = { id ->
                        viewModel.cardActions(id)
                    }
                )
            }
        }
    }
}
