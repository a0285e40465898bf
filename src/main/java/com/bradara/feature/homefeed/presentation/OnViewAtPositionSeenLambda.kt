/*
 * Turns the feed card at one index into analytics impressions when that card is seen. The view
 * model's current Success state supplies the card list, and its cardsTracking object supplies
 * builders and sponsor lookups. The sponsors footer card goes to a sponsor impression queue by its
 * own path. Every other card type maps to a list of zero or one CardTrackingModel, built by a
 * helper or by CardTrackingModel.Builder. Each model is then sent through
 * HomeFeedCardsTracking.trackImpression, and locked video cards also send a global video
 * impression.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.ext.toStatusEnum
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.EventCompanionCardUiModel
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HFCarouselStandingsModel
import com.bradara.feature.homefeed.ui.models.HFCoefficientsCardUiModel
import com.bradara.feature.homefeed.ui.models.HFGalleryCardUiModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.HFStorytellerStorieUiModel
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.LeaderboardUiModel
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel
import com.bradara.feature.homefeed.ui.models.PollgamesCardUiModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.storyteller.StoryTellerCellType

/**
 * Binds one feed index to the view model. The card is looked up only when trackPositionSeen runs,
 * so if the list has changed since construction, whatever card then sits at that index is the one
 * tracked.
 */
class OnViewAtPositionSeenLambda(
    private val viewModel: HomeFeedV2ViewModel,
    private val position: Int
) {
    /**
     * Emits impressions for the card now at position. Nothing is sent when the state is not a
     * Success or when position has no card.
     */
    fun trackPositionSeen() {
        // The builders and sponsor lookups used by the branches below come from this object, which
        // the view model shares.
        val cardsTracking = viewModel.cardsTracking
        // The state is read when this runs, so a card seen while the feed is loading or in error
        // is not tracked.
        val currentState = (viewModel.uiState.value as? UIState.Success)?.data ?: return

        // An index outside the list gives null and ends the call quietly. For example, with 5
        // cards, position 5 or -1 tracks nothing.
        val card = currentState.cards.getOrNull(position) ?: return

        when (card) {
            is SponsorsCardUiModel -> {
                // Every sponsor tagged for the home feed is sent as one batch, in the order the
                // service returns them. The card's position is not used.
                val sponsorNames = ArrayList(cardsTracking.sponsorService.getSponsors(Sponsor.Tag.APP_HOME_FEED).map { it.name })
                // The fixed pair "all-sponsors" and "footer" labels this batch. Nothing here goes
                // through HomeFeedCardsTracking.trackImpression.
                ImpresssionTrackerManager.Sponsor.enqueueAll("all-sponsors", "footer", sponsorNames)
            }
            else -> {
                // relevancyCompetition is read once here. Most branches then use the derived
                // trackingCompetitionId.
                val relevancyCompetition = card.relevancyCompetition
                // The fallback applies both when relevancyCompetition is null and when its
                // competitionId is null. For example, a card with a relevancy competition but a
                // null id is tracked under viewModel.currentCompetitionId().
                val trackingCompetitionId =
                    relevancyCompetition?.competitionId ?: viewModel.currentCompetitionId()
                // This when is used as a value and has no else, so it compiles only while it
                // covers every card type. A new card type needs a branch here. Each branch yields
                // an empty list or a single model.
                val models = when (card) {
                    is DrawCardUiModel -> listOf(
                        HomeFeedCardsTracking.createDrawCard(
                            competitionId = trackingCompetitionId,
                            id = card.drawId,
                            status = card.drawCardData.state.toStatusEnum(),
                            position = position
                        )
                    )
                    is PodcastCardUiModel -> listOf(
                        cardsTracking.createPodcastCard(
                            index = position,
                            competitionId = trackingCompetitionId,
                            id = card.id,
                            name = card.title,
                            sponsorName = card.sponsorName
                        )
                    )
                    is AudioShowCardUiModel -> listOf(
                        cardsTracking.createLiveAudioCard(
                            index = position,
                            competitionId = trackingCompetitionId,
                            liveAudioId = card.audioShowData.id,
                            name = card.audioShowData.title,
                            sponsorName = card.sponsorName
                        )
                    )
                    is TopPerformersCardUiModel -> listOf(
                        HomeFeedCardsTracking.createStatsCard(
                            competitionId = trackingCompetitionId,
                            type = card.statsHubCardModel.statsCarouselItemData.type,
                            name = null,
                            position = position
                        )
                    )
                    is SignupCardUiModel -> listOf(
                        cardsTracking.createSignUpCard(trackingCompetitionId, position)
                    )
                    is BarometerEvolutionCardUiModel -> listOf(
                        cardsTracking.createPerformanceZoneCard(
                            competitionId = trackingCompetitionId,
                            sponsorName = card.sponsorName
                        )
                    )
                    is TopScorerCardUiModel -> {
                        // The sponsor name goes through resolveSponsorName together with the
                        // competition, and the resolved value, not the raw card field, ends up in
                        // itemCategory4.
                        val sponsorName = cardsTracking.resolveSponsorName(card.sponsorName, trackingCompetitionId)
                        listOf(
                            CardTrackingModel.Builder(
                                name = "Top scorer",
                                category = "sponsored card",
                                competitionId = trackingCompetitionId
                            ).apply {
                                index = position
                                itemCategory4 = sponsorName
                            }.build()
                        )
                    }
                    is CompetitionWinnerUiModel -> listOf(
                        CardTrackingModel.Builder(
                            name = "Winner card",
                            category = "winner card",
                            competitionId = trackingCompetitionId
                        ).apply {
                            index = position
                        }.build()
                    )
                    is SpectatorCardUiModel -> listOf(
                        CardTrackingModel.Builder(
                            name = "Not spectator - All cities card",
                            category = "spectator",
                            competitionId = trackingCompetitionId
                        ).apply {
                            // The spectator card is sent with a fixed variant and an explicitly
                            // null index, so its feed position is not recorded.
                            variant = "undefined"
                            index = null
                        }.build()
                    )
                    is EventCompanionCardUiModel -> {
                        val spectatorCardModel = card.spectatorCardModel
                        // An event companion card without a spectator model sends no impression.
                        // When the model is present, its data comes from that model rather than
                        // from the companion card itself.
                        spectatorCardModel?.let {
                            listOf(HomeFeedCardsTracking.createSpectatorCard(trackingCompetitionId, it))
                        } ?: emptyList()
                    }
                    // The poll card tracks no impression here (its names, categories and vote
                    // status are PollgamesTracking's).
                    is PollgamesCardUiModel -> emptyList()
                    is VideoStreamCardUiModel -> {
                        listOf(
                            CardTrackingModel.Builder(
                                name = "Opening ceremony",
                                category = "sponsored card",
                                competitionId = trackingCompetitionId
                            ).apply {
                                // Every video stream card is reported under the same fixed name,
                                // whatever stream it shows. Only its position and competition
                                // vary.
                                index = position
                            }.build()
                        )
                    }
                    is PromoCardUiModel -> {
                        listOf(
                            CardTrackingModel.Builder(
                                name = card.title,
                                category = "promo card",
                                competitionId = trackingCompetitionId
                            ).apply {
                                index = position
                                // The promo link, not a sponsor field, is what resolveSponsorName
                                // receives for promo cards.
                                itemCategory4 = cardsTracking.resolveSponsorName(card.promoLink, trackingCompetitionId)
                            }.build()
                        )
                    }
                    is HFArticleCardUiModel -> {
                        val article = card.articleCardUiModel
                        listOf(
                            EidosCardsTracking.buildArticleCard(
                                index = position,
                                competitionId = trackingCompetitionId,
                                id = article.id,
                                title = article.title,
                                variant = article.subType,
                                itemCategory4 = cardsTracking.resolveSponsorName(article.sponsorName, trackingCompetitionId)
                            )
                        )
                    }
                    is HFVideoCardUiModel -> {
                        val videoCard = card.videoCardUiModel
                        // The match is a case-sensitive substring test, and a null subType counts
                        // as no match. For example, a subType of "HighlightsInTheZone" takes the
                        // performance-zone path, which records neither the video id nor the
                        // position.
                        val cardItem = if (videoCard.subType?.contains("InTheZone") == true) {
                            cardsTracking.createPerformanceZoneCard(
                                competitionId = trackingCompetitionId,
                                sponsorName = videoCard.sponsorName
                            )
                        } else {
                            // This branch takes its competition id from relevancyCompetition,
                            // not from trackingCompetitionId, so the switcher fallback does not
                            // apply here.
                            cardsTracking.createEidosCard(
                                id = videoCard.id,
                                title = videoCard.videoTitleModel.title,
                                isLive = videoCard.isLocked,
                                competitionId = card.relevancyCompetition.competitionId.orEmpty(),
                                sectionName = videoCard.subType,
                                sponsorName = videoCard.sponsorName,
                                position = position
                            )
                        }
                        // Both paths give exactly one model, so the global video impression
                        // further down fires at most once per call.
                        listOf(cardItem)
                    }
                    is SponsoredVideoCardUiModel -> {
                        // Sponsored video cards are never reported as live, and their competition
                        // id comes from relevancyCompetition with an empty-string default, not
                        // from the current-competition fallback.
                        listOf(
                            cardsTracking.createEidosCard(
                                id = card.id,
                                title = card.title,
                                isLive = false,
                                competitionId = card.relevancyCompetition.competitionId.orEmpty(),
                                sectionName = card.subType,
                                sponsorName = card.sponsorName,
                                position = position
                            )
                        )
                    }
                    is HFCarouselStandingsModel -> {
                        // Only the first group of the carousel is reported, even when the carousel
                        // holds several groups.
                        val firstGroupUIModel: GroupStandingUIModel? = card.carouselData.data.firstOrNull()
                        if (firstGroupUIModel != null) {
                            // The competition id here comes from the group itself, not from
                            // trackingCompetitionId. The group's roundId is passed on as
                            // contentLang.
                            val groupCompetitionId = firstGroupUIModel.groupCompetitionId
                            val groupId = firstGroupUIModel.roundId

                            val isStandingsLeagueFormat = card.isStandingsLeagueFormat
                            // Only league-format standings carry a content type. Other formats
                            // send null.
                            val dataType = if (isStandingsLeagueFormat) "top8" else null
                            listOf(
                                cardsTracking.createTableCard(
                                    position = position,
                                    competitionId = groupCompetitionId,
                                    contentLang = groupId,
                                    isLeagueTable = isStandingsLeagueFormat,
                                    contentType = dataType
                                )
                            )
                        } else {
                            // A carousel with no groups sends no impression.
                            emptyList()
                        }
                    }
                    is LeaderboardUiModel, is TicketingCardUiModel, is WebViewCardUiModel, is GamingRailUiModel -> emptyList()
                    is SponsorsCardUiModel -> emptyList()
                    is HFAllMatchesCardUiModel -> {
                        // The card reports the first match of the page it shows, named as its
                        // click is (the match id twice); a page with no match tracks nothing.
                        val trackingModels = ArrayList<CardTrackingModel>()
                        // A page index outside the list of pages also yields no match, so nothing
                        // is tracked.
                        val allMatchesCardUIModel = card.getSimpleCardUiModel().allMatchesUiModel
                        // The competition id comes from the match's own general info, not from the
                        // card's relevancy competition.
                        val match = allMatchesCardUIModel.pages.getOrNull(allMatchesCardUIModel.pageIndex)?.matches?.firstOrNull()
                        if (match != null) {
                            trackingModels.add(
                                HomeFeedCardsTracking.createAllMatchesCard(
                                    match.generalInfo.matchCompetitionId,
                                    position,
                                    match.matchId,
                                    match.matchId
                                )
                            )
                        }
                        trackingModels
                    }
                    is HFMatchCardUiModel -> {
                        val trackingModels = ArrayList<CardTrackingModel>()
                        // Both teams must be MatchUnitTeamData, or the card sends no impression.
                        // The explicit casts below depend on this check.
                        if (card.simpleMatchCard.unitUiModel.matchTeamData.homeTeam is MatchUnitTeamData &&
                            card.simpleMatchCard.unitUiModel.matchTeamData.awayTeam is MatchUnitTeamData
                        ) {
                            val matchCardUIModel = card.simpleMatchCard.unitUiModel.matchTeamData
                            val homeTeam = matchCardUIModel.homeTeam as MatchUnitTeamData
                            val awayTeam = matchCardUIModel.awayTeam as MatchUnitTeamData
                            // A null list of mini cards is treated as empty, which selects the
                            // plain match-card naming.
                            val groupedCompetitions = card.simpleMatchCard.miniCardsUiModels.orEmpty()
                            // Match cards use the relevancy competition id directly and send an
                            // empty string when it is null. The current-competition fallback is
                            // not used here.
                            val competitionId = card.relevancyCompetition.competitionId.orEmpty()
                            trackingModels.add(
                                if (groupedCompetitions.isEmpty()) {
                                    // The single-match name is built from the two international
                                    // names with "-" as the separator, under the "match card"
                                    // category.
                                    CardTrackingModel.Builder(
                                        name = TrackingNamingHelper.buildMatchName(
                                            homeTeam.internationalName,
                                            awayTeam.internationalName,
                                            "-"
                                        ),
                                        category = "match card",
                                        competitionId = competitionId
                                    ).apply {
                                        itemId = card.simpleMatchCard.unitUiModel.matchId
                                        index = position
                                    }.build()
                                } else {
                                    // When grouped mini cards exist, the name gets a "Match - "
                                    // prefix and a " vs " separator, and the category becomes
                                    // "match grouped mini card". The item id and index are the
                                    // same as in the plain case.
                                    CardTrackingModel.Builder(
                                        name = TrackingNamingHelper.buildMatchNameWithSeparator(
                                            "Match - ",
                                            homeTeam.internationalName,
                                            awayTeam.internationalName,
                                            " vs "
                                        ),
                                        category = "match grouped mini card",
                                        competitionId = competitionId
                                    ).apply {
                                        itemId = card.simpleMatchCard.unitUiModel.matchId
                                        index = position
                                    }.build()
                                }
                            )
                            // This list holds exactly one model, whichever naming branch was
                            // taken.
                            trackingModels
                        } else {
                            emptyList()
                        }
                    }
                    is HFGalleryCardUiModel -> {
                        // The gallery title is embedded in the name, and the card's own id goes in
                        // itemId.
                        listOf(
                            CardTrackingModel.Builder(
                                name = "Photo gallery - ${card.title}",
                                category = "sponsored card",
                                competitionId = trackingCompetitionId
                            ).apply {
                                itemId = card.id
                                index = position
                                itemCategory4 = cardsTracking.resolveSponsorName(card.sponsorName, trackingCompetitionId)
                            }.build()
                        )
                    }
                    is HFStorytellerStorieUiModel -> {
                        // Only the square moments-list cell is tracked. Storyteller cards of any
                        // other cell type send nothing.
                        if (card.cellType == StoryTellerCellType.MOMENTS_LIST_SQUARE) {
                            listOf(
                                CardTrackingModel.Builder(
                                    name = "Moments",
                                    category = "moments card",
                                    competitionId = trackingCompetitionId
                                ).apply {
                                    // A card without categories sends an empty item id rather than
                                    // null.
                                    itemId = card.categories.firstOrNull() ?: ""
                                    index = position
                                    variant = "grid 4"
                                }.build()
                            )
                        } else {
                            emptyList()
                        }
                    }
                    is HFCoefficientsCardUiModel -> {
                        // Coefficient cards send no name, only the competition and position.
                        listOf(
                            HomeFeedCardsTracking.createRankingsCard(
                                competitionId = trackingCompetitionId,
                                position = position,
                                name = null
                            )
                        )
                    }
                }
                // Models are sent in list order. An empty list ends the call with no impression at
                // all.
                models.forEach {
                    HomeFeedCardsTracking.trackImpression(it)
                    // The check is on the card, not on which builder path was used, so a locked
                    // "InTheZone" video also sends the global impression.
                    if (card is HFVideoCardUiModel) {
                        val videoCard = card.videoCardUiModel
                        // Unlocked videos skip the global impression. return@forEach ends only
                        // this iteration, not trackPositionSeen.
                        if (!videoCard.isLocked) return@forEach
                        // Locked videos are always reported with the HIGHLIGHTS locked-content
                        // type, using the video's id, title and subType.
                        GlobalTrackerHelper.Impression.trackImpression(
                            videoId = videoCard.id,
                            videoTitle = videoCard.videoTitleModel.title,
                            videoType = videoCard.subType,
                            lockedContentType = GlobalTrackerHelper.Impression.LockedContentType.HIGHLIGHTS
                        )
                    }
                }
            }
        }
    }
}
