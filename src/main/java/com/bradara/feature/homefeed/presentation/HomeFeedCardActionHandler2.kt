/*
 * Routes one-argument home feed card callbacks. Each instance fixes a view model, a card and a
 * case index. Each call casts its argument and the card to the types that case expects, then
 * passes them to the view model, a click tracker or an opener. The standings cases first record a
 * table-card click with `CardClickTracker`, using a model built by `viewModel.cardsTracking`. They
 * then open group details, all standings or a team detail through `viewModel.cardsOpenersService`.
 * If the argument or card has the wrong type for the chosen case, the cast throws
 * `ClassCastException`.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFCarouselStandingsModel
import com.bradara.feature.homefeed.ui.models.HFGalleryCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

/** Single-argument card callbacks of the home feed; [caseIndex] selects the action. */
class HomeFeedCardActionHandler2(
    private val viewModel: HomeFeedV2ViewModel,
    private val card: HomeFeedCardUiModel,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {

    /**
     * Fixes the case at 2, the team-row click, so callers pass only the card and the view model.
     * The parameter order is the reverse of the primary constructor.
     */
    constructor(card: HomeFeedCardUiModel, viewModel: HomeFeedV2ViewModel) : this(viewModel, card, 2)

    /**
     * The type of p1 depends on caseIndex: `Int` for 0, `GroupStandingUIModel` for 1,
     * `StandingsTeamRowDataModel` for 2, and a match id `String` for 3 and 5. Case 4 ignores it,
     * and any other index expects an `EventCompanionCity`.
     */
    override operator fun invoke(p1: Any?) {
        when (caseIndex) {
            // Passes the swiped-to position together with the gallery card it belongs to.
            0 -> viewModel.onGalleryCardSwipe(p1 as Int, card as HFGalleryCardUiModel)

            1 -> {
                val groupModel = p1 as GroupStandingUIModel
                val isLeagueFormat = (card as HFCarouselStandingsModel).isStandingsLeagueFormat
                // The `with(viewModel.cardsTracking)` block makes `createTableCard` callable
                // without a receiver, and the inner `with(groupModel.config)` makes `linkAction`
                // available.
                with(viewModel.cardsTracking) {
                    val openers = viewModel.cardsOpenersService
                    with(groupModel.config) {
                        val competitionId = groupModel.groupCompetitionId
                        val competitionPhase = groupModel.competitionPhase
                        // Only the two link actions below do anything; any other value does
                        // neither tracking nor navigation.
                        when (linkAction) {
                            StandingsLinkAction.GROUP_DETAILS -> {
                                // The click is tracked before navigation, and group details always
                                // report `isLeagueFormat` as false, whatever the card's own flag
                                // says.
                                CardClickTracker.trackCardClick(
                                    createTableCard(
                                        competitionId = competitionId,
                                        phase = groupModel.roundId,
                                        subType = "open group",
                                        isLeagueFormat = false,
                                    )
                                )
                                // Opens details for the tapped group using that group's id,
                                // international name, competition and phase.
                                openers.standingsOpener.openGroupDetails(
                                    groupId = groupModel.groupId,
                                    groupTitle = groupModel.groupInternationalName,
                                    competitionId = competitionId,
                                    competitionPhase = competitionPhase,
                                )
                            }

                            // The subtype follows the card's format: `isLeagueFormat` true gives
                            // "open full table", false gives "open full standings".
                            StandingsLinkAction.ALL_STANDINGS -> {
                                CardClickTracker.trackCardClick(
                                    createTableCard(
                                        competitionId = competitionId,
                                        phase = groupModel.roundId,
                                        subType = if (isLeagueFormat) "open full table" else "open full standings",
                                        isLeagueFormat = isLeagueFormat,
                                    )
                                )
                                // The opener needs a competition code, so it is read from the
                                // remote settings entry for this competition id.
                                val competitionCode = viewModel.remoteSettingsRepository.getCompetition(competitionId).competitionCode
                                openers.standingsOpener.openAllStandings(
                                    competitionId = competitionId,
                                    competitionCode = competitionCode,
                                    competitionPhase = competitionPhase,
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }

            2 -> {
                val clickedTeam = p1 as StandingsTeamRowDataModel
                val standingsCard = card as HFCarouselStandingsModel
                // The carousel data holds every group shown, so the clicked row can be matched
                // back to its group.
                val carouselDataModel = standingsCard.carouselData
                // The group whose table holds the clicked team
                val groupModel = carouselDataModel.groups.firstOrNull { model ->
                    model.standings.contains(clickedTeam)
                }
                // If no group contains the clicked row (`contains` compares with `equals`), the
                // competition id falls back to "" and the round to null. The click is still
                // tracked and the team still opens.
                val competitionId = groupModel?.groupCompetitionId ?: ""
                val roundId = groupModel?.roundId
                // Unlike the group-details click, this tracking passes the card's real
                // league-format flag.
                val isLeagueFormat = standingsCard.isStandingsLeagueFormat
                CardClickTracker.trackCardClick(
                    viewModel.cardsTracking.createTableCard(
                        competitionId = competitionId,
                        phase = roundId,
                        subType = "open team",
                        isLeagueFormat = isLeagueFormat,
                    )
                )

                // Navigation uses the row's own `competitionId`, not the group-derived id used for
                // tracking, so the two can differ when no group matched.
                viewModel.cardsOpenersService.teamDetailOpener.openTeamDetail(
                    teamUuid = clickedTeam.teamId,
                    competitionId = clickedTeam.competitionId,
                    isU21 = clickedTeam.isPlaceHolder,
                )
            }

            // The match click on the simple all-matches card passes that card's
            // `allMatchesUiModel` as the screen to open.
            3 -> {
                val matchId = p1 as String
                viewModel.onAllMatchesMatchClick(
                    matchId = matchId,
                    openMatchesScreen = (card as HFAllMatchesCardUiModel.HFSimpleAllMatchesCardUiModel).allMatchesUiModel
                )
            }

            // Ignores p1. Tracking params are built only when the URL is non-null; otherwise both
            // the link and the params go through as null.
            4 -> {
                val url = (card as WebViewCardUiModel).url
                viewModel.linkNavigationHandler.navigateToLink(
                    link = url,
                    params = url?.let { TrackingParams(link = it, type = "WebLinkCard") }
                )
            }

            // This is the same match-click path as case 3, but for the other all-matches variant,
            // whose screen model sits inside its `allMatchesCardUiModel`.
            5 -> {
                val matchId = p1 as String
                viewModel.onAllMatchesMatchClick(
                    matchId = matchId,
                    openMatchesScreen = (card as HFAllMatchesCardUiModel.HFHublotAllMatchesCardUiModel)
                        .allMatchesCardUiModel.openMatchesScreen,
                )
            }

            else -> {
                // Every caseIndex outside 0 to 5, including negative values, reaches this
                // spectator-city branch.
                val city = p1 as EventCompanionCity
                CardClickTracker.trackCardClick(
                    CardTrackingModel.Builder(
                        type = "Not spectator - All cities card",
                        subType = "spectator",
                        competitionId = (card as SpectatorCardUiModel).relevancyCompetition.competitionId,
                    ).apply {
                        // The variant carries the city's English name, and the label is cleared to
                        // null.
                        variant = city.cityNameENG
                        label = null
                    }.build()
                )
                // The city's own competition id is used here, while tracking used the card's
                // relevancy competition.
                viewModel.cardsOpenersService.eventCompanionOpener.openEventCompanion(
                    EventCompanionArgs(city.competitionId, city.id)
                )
            }
        }
    }
}
