/*
 * Builds one home feed card per call: an instance is made for a single feed item together with the
 * owning HomeFeedCardsUiService and the whole item list. invoke runs inside `with(owner)`, so
 * every repository, service and internal builder it uses (loadAllMatchesCard,
 * loadAllStandingsCard, loadDrawCard, competitionLabel) is the owner's. It first resolves the
 * item's competition, that competition's UI resources, its card label and the content sponsor. It
 * then picks the card by the item's type, and the value of that `when` is the result. The full
 * list travels along so the match and all-matches builders can read the other items of the feed.
 */
package com.bradara.feature.homefeed.presentation.services

import android.content.Context
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardTranslations
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.eidos.ui.data.toVideoCardUiModel
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.homefeed.data.legacy.teasers.CompetitionWinnerTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.DrawTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.PodcastTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.TopPerformersCardTeaser
import com.bradara.feature.homefeed.presentation.utils.createArticleCard
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel.PerformanceZoneType
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.homefeed.ui.models.HFGalleryCardUiModel
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel
import com.bradara.feature.stats.common.models.TopPerformersCardModel
import com.bradara.features.eidos.api.models.ContentTeaser
import kotlinx.coroutines.CoroutineScope

/**
 * The card of one feed item, in its relevancy competition (the selected competition when the item
 * names none); null for an item that gives no card. Sponsors are the sponsor service's: a content
 * item's by its primary tag, the top scorer, performance zone and podcast cards' by their tags.
 */
internal class HandleCardTeaserBlock(
    private val context: Context,
    private val teaser: FeedItemTeaser,
    private val owner: HomeFeedCardsUiService,
    private val teasers: List<FeedItemTeaser>,
) : suspend (CoroutineScope) -> HomeFeedCardUiModel? {
    /**
     * Everything before the `when` runs for every item whatever its type, so a SIGNUP or
     * TICKET_PROMOTION item still pays for the resources, label and sponsor lookups.
     */
    override suspend fun invoke(scope: CoroutineScope): HomeFeedCardUiModel? = with(owner) {
        // The elvis covers the whole chain: the selected competition is used both when the item
        // has no relevancy code and when the lookup of that code yields nothing.
        val competition = teaser.relevancyCompetitionCode
            ?.let { competitionGetterHelper.getCompetitionById(it) }
            ?: competitionSwitcher.getSelectedCompetition()
        // orEmpty gives every lookup below a non-null String, even for a competition that has no
        // id.
        val competitionId = competition.competitionId.orEmpty()
        // These resources supply each card's placeholders, backgrounds and logos, and
        // competitionLabel takes its logo from them too.
        val uiResources = uiResourcesProvider.get().getResourcesForCompetition(competitionId)
        val label = competitionLabel(competition, uiResources)
        // Any teaser that is not a ContentTeaser makes content null, and then the ARTICLE, VIDEO,
        // GALLERY and PROMO branches all yield null through their safe calls.
        val content = teaser.teaser as? ContentTeaser
        // This is looked up by the item's primary tag. The video, gallery and promo cards use it,
        // while podcast, performance zone and top scorer cards fetch their own sponsor by a fixed
        // tag.
        val contentSponsor = sponsorsService.findSponsor(content?.primaryTag, competitionId)
        // Any type not listed falls to `else` and gives no card.
        when (teaser.type) {
            // A podcast arrives as an ARTICLE item, so the PodcastTeaser check must come before
            // the generic article card, or a podcast would be rendered as an article.
            FeedItemTeaser.Type.ARTICLE -> if (content is PodcastTeaser) {
                // This sponsor is keyed by the PODCAST tag and the competition object, not by the
                // content's primary tag.
                val sponsor = sponsorsService.getSponsor(Sponsor.Tag.PODCAST, competition)
                PodcastCardUiModel(
                    competition, content.id, content.title, content.imageUrl, uiResources.getAudioPlaceholder(),
                    sponsor?.logoUrl, sponsor?.name, label,
                )
            } else {
                // The HOME sponsor config is cast, so a config of any other implementation reaches
                // the article card as null.
                content?.createArticleCard(
                    relevancyCompetition = competition,
                    sponsorCongif = rsRepository.getSponsorConfig(CoreContent.Type.HOME, competitionId, null)
                        as? SRPSponsorConfigDataModelImpl,
                    competitionLabelUiModel = label,
                    uiResources = uiResources,
                )
            }

            // The video card's asset is built from the same teaser that the card model is built
            // from.
            FeedItemTeaser.Type.VIDEO -> content?.let {
                // With no content sponsor the card gets a null sponsor config instead of an empty
                // one.
                val sponsorConfig = contentSponsor?.let { sponsor -> SRPSponsorConfigDataModelImpl(sponsor.logoUrl, sponsor.name) }
                HFVideoCardUiModel(competition, it.toVideoCardUiModel(it.toVideoAsset(null, null), sponsorConfig, label, false))
            }

            // Only a PhotoGalleryTeaser becomes a gallery card; any other content under GALLERY
            // yields null.
            FeedItemTeaser.Type.GALLERY -> (content as? PhotoGalleryTeaser)?.let {
                // A gallery teaser brings its cover; its photos when the feed gives them.
                HFGalleryCardUiModel(
                    competition, it.id, it.title, it.items.ifEmpty { listOfNotNull(it.imageUrl) },
                    contentSponsor?.logoUrl, contentSponsor?.name, 0, label,
                )
            }

            // The promo's webReference is handed over as the card's link.
            FeedItemTeaser.Type.PROMO -> content?.let {
                PromoCardUiModel(competition, it.title, it.imageUrl, contentSponsor?.logoUrl, contentSponsor?.name, it.webReference, label)
            }

            // This card needs no item data and is built for every SIGNUP item.
            FeedItemTeaser.Type.SIGNUP -> SignupCardUiModel(competition)

            // A null or empty id gives no card, and so does an id whose match data loadMatchData
            // cannot return. The same id is passed as the match wrapper id.
            FeedItemTeaser.Type.MATCH -> teaser.teaser?.id?.takeIf { it.isNotEmpty() }?.let { matchId ->
                homeFeedConfig.loadMatchData(matchId)?.let { matchData ->
                    homeFeedConfig.loadMatchCardUiModel(
                        matchData = matchData,
                        competition = competition,
                        matchWrapperId = matchId,
                        feedItemTeasers = teasers,
                        label = label,
                        uiResources = uiResources,
                        selritiaPostsTracking = selritiaPostsTracking,
                    )
                }
            }

            // The owner returns null when the configured loader gives no AllMatchesCardUiModel.
            FeedItemTeaser.Type.ALL_MATCHES -> loadAllMatchesCard(teaser, teasers, competition, uiResources, label)

            // The item's own data is not used here; the standings come from the competition alone.
            FeedItemTeaser.Type.GROUP_STANDINGS -> loadAllStandingsCard(competition, label)

            // The draw is looked up by drawId, or by the teaser's own id when drawId is missing.
            FeedItemTeaser.Type.DRAW -> (teaser.teaser as? DrawTeaser)?.let { loadDrawCard(it.drawId ?: it.id, competition) }

            // Both stats types share one teaser class and one card model and differ only in which
            // stats are loaded.
            FeedItemTeaser.Type.TEAM_SEASON_STATS, FeedItemTeaser.Type.PLAYER_SEASON_STATS ->
                (teaser.teaser as? TopPerformersCardTeaser)?.let {
                    // A teaser without a phase is treated as the whole tournament.
                    val phase = it.phase ?: CompetitionPhaseModel.TOURNAMENT
                    // TEAM_SEASON_STATS loads team stats. Since only two types reach this branch,
                    // anything else here means PLAYER_SEASON_STATS.
                    val stats = if (teaser.type == FeedItemTeaser.Type.TEAM_SEASON_STATS) {
                        topPerformersCardService.loadTeamsStats(competitionId, phase, CURRENT_SEASON)
                    } else {
                        topPerformersCardService.loadPlayersStats(competitionId, phase, CURRENT_SEASON)
                    }
                    // The competition's first listed gender is used, and MALE when that list is
                    // empty.
                    val gender = competition.gender.firstOrNull() ?: Gender.MALE
                    // The competition id, phase and season given to the model are the same ones
                    // the stats were loaded with.
                    TopPerformersCardUiModel(competition, competitionId, TopPerformersCardModel(competitionId, gender, phase, CURRENT_SEASON, stats), label)
                }

            // No card without a winner. Logos fall back one size down: with only bigLogoUrl set,
            // the first two slots get it and the third stays null. The name is the localized map
            // when it is non-empty, then displayName, then internationalName. A null isPlaceholder
            // counts as false.
            FeedItemTeaser.Type.COMPETITION_WINNER -> (teaser.teaser as? CompetitionWinnerTeaser)?.winner?.let { team ->
                CompetitionWinnerUiModel(
                    relevancyCompetition = competition,
                    backgroundImageId = uiResources.getWinnerCardBackground(),
                    title = LanguageHelper.getLocalized(
                        rsRepository.getContent2(CoreContent.Type.COMPETITION_WINNER, competitionId)?.competitionWinnerTitle
                    ).orEmpty(),
                    teamLogoModel = ClubLogoData.of(team.bigLogoUrl, team.mediumLogoUrl ?: team.bigLogoUrl, team.logoUrl ?: team.mediumLogoUrl),
                    teamDisplayName = LanguageHelper.getLocalizedStringMap(team.translations?.displayName)?.takeIf { it.isNotEmpty() }
                        ?: team.displayName ?: team.internationalName,
                    competitionId = team.competitionId ?: competitionId,
                    teamId = team.id,
                    isPlaceholder = team.isPlaceholder == true,
                    theme = themeProvider.get().theme,
                    competitionLabelUiModel = label,
                )
            }

            FeedItemTeaser.Type.SPECTATOR_NOT_OPTED_IN -> {
                // The language service is read once, and every translation below resolves against
                // the same instance.
                val ecLanguage = ecLanguageService.get()
                // Each key is resolved for this item's competition, not for the selected one.
                fun translate(key: ECStrings) = ecLanguage.resolveTranslation(competitionId, key)
                // Only the disclaimer goes through translateIfNoConflict; every other text is
                // resolved plainly.
                SpectatorCardUiModel(
                    competition,
                    uiResources.getEventCompanionHostCityBackground(),
                    rsRepository.getEventCompanionCities(competitionId),
                    themeProvider.get().theme.colors.elevation.elevation01,
                    label,
                    EventCompanionCitiesCardTranslations(
                        EventCompanionCitiesCardTranslations.City(
                            translate(ECStrings.HOST_CITY_CARD_TITLE),
                            translate(ECStrings.HOST_CITY_CARD_DESCRIPTION),
                            translate(ECStrings.HOST_CITY_CARD_CTA),
                        ),
                        EventCompanionCitiesCardTranslations.Cities(
                            translate(ECStrings.ALL_CITIES_CARD_TITLE),
                            translate(ECStrings.ALL_CITIES_CARD_DESCRIPTION),
                            ecLanguage.translateIfNoConflict(competitionId, ECStrings.DISCLAIMER_TEXT),
                        ),
                    ),
                )
            }

            // The rail shows the games of the competitions that its settings allow.
            FeedItemTeaser.Type.GAMING_RAIL -> GamingRailUiModel(
                competition,
                rsRepository.getCompetitionsByType(CoreContent.Type.GAMING_RAIL, competition.competitionCode)
                    .mapNotNullTo(ArrayList()) { it.competitionId?.toIntOrNull() },
                null,
                "home",
            )

            // The in-the-zone card where that screen is enabled, the player ranking's otherwise.
            FeedItemTeaser.Type.PERFORMANCE_ZONE -> {
                // The sponsor name appears three times: in the title's format arguments (empty
                // without a sponsor) and as the two nullable name fields.
                val sponsor = sponsorsService.getSponsor(Sponsor.Tag.PERFORMANCE_ZONE, competition)
                // This is true only when the IN_THE_ZONE content exists and its enabled flag is
                // true; a missing entry means the player ranking card.
                val inTheZone = rsRepository.getContent2(CoreContent.Type.IN_THE_ZONE, competitionId)?.enabled == true
                // The same flag picks both the background and the zone type, so the two always
                // describe the same card.
                BarometerEvolutionCardUiModel(
                    competition,
                    ComposeStringBuilder(R.string.player_ranking_title, sponsor?.name.orEmpty()),
                    sponsor?.name,
                    sponsor?.logoUrl,
                    label,
                    if (inTheZone) uiResources.getInTheZoneCardBackground() else uiResources.getPlayerRankingCardBackground(),
                    if (inTheZone) PerformanceZoneType.IN_THE_ZONE else PerformanceZoneType.PEFORMANCE_ZONE,
                    sponsor?.name,
                )
            }

            FeedItemTeaser.Type.TOP_SCORER -> {
                // This sponsor comes by the TOPSCORER tag rather than by the content's primary
                // tag.
                val sponsor = sponsorsService.getSponsor(Sponsor.Tag.TOPSCORER, competition)
                // The title is the remote menu title, and the bundled top scorers string only when
                // remote settings give none.
                TopScorerCardUiModel(
                    competition,
                    rsRepository.getMenuTitle(CoreContent.Type.TOPSCORER, competitionId) ?: context.getString(R.string.top_scorers),
                    null,
                    uiResources.getTopScorerCardFallback(),
                    sponsor?.logoUrl,
                    sponsor?.name,
                    label,
                )
            }

            // A missing TICKETING entry leaves the background format null instead of dropping the
            // card.
            FeedItemTeaser.Type.TICKET_PROMOTION -> TicketingCardUiModel(
                competition,
                rsRepository.getContent2(CoreContent.Type.TICKETING, competitionId)?.backgroundImageUrlFormat,
                label,
            )

            // A web link item's id is the address of the page that its card shows.
            FeedItemTeaser.Type.WEB_LINK -> teaser.teaser?.id?.takeIf { it.isNotEmpty() }?.let { WebViewCardUiModel(competition, it) }

            else -> null
        }
    }

    /**
     * This is private to the block, so the standings card in the owner names its phase with a
     * separate literal.
     */
    private companion object {
        /** The season that the stats service and the top performers card name the running one by. */
        const val CURRENT_SEASON = "current"
    }
}
