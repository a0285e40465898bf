package com.bradara.feature.homefeed.presentation.services

import android.app.Application
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.ads.components.SRPViewConfig
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.DrawCardMapper
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.theme.DrawThemeProvider
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.homefeed.data.repository.HomeFeedV2Repository
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFCarouselStandingsModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.feature.standings.presentation.all.ICarouselStandingsDataBuilder
import com.bradara.feature.stats.hub.TopPerformersCardService
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Builds the home feed's cards: the feed's items (from the relevancy service, or the bundled
 * example feed) each become a card ([HandleCardTeaserBlock]), then the ad banners, the stories
 * card, the event companion card and the sponsors card are added ([LoadExtraUiCardsBlock]).
 * Each load is published on [sharedFlowCopy] as a result, the failure when the feed cannot be
 * loaded.
 */
class HomeFeedCardsUiService @Inject constructor(
    val application: Application,
    val homeFeedRepository: HomeFeedV2Repository,
    val ioDispatcher: CoroutineDispatcher,
    val adBannerProvider: AdBannerProvider,
    val rsRepository: RSRepository,
    val competitionSwitcher: CompetitionSwitcher,
    val competitionGetterHelper: CompetitionGetterHelper,
    val themeProvider: Lazy<ThemeProvider>,
    val linkNavigationHandler: LinkNavigationHandler,
    val uiResourcesProvider: Lazy<UefaUiResourcesProvider<@JvmWildcard CoreUiResources>>,
    val sponsorsService: SponsorsService,
    val homeFeedConfig: IHomeFeedConfig,
    val selritiaPostsTracking: SelritiaPostsTracking,
    val carouselStandingsDataBuilder: ICarouselStandingsDataBuilder,
    val eventCompanionSpectatorCardService: IEventCompanionSpectatorCardService,
    val ecLanguageService: Lazy<ECLanguageService>,
    val competitionStructureRepository: CompetitionStructureRepository,
    val standingsRepository: Lazy<StandingsRepository>,
    val drawRepository: IDrawRepository,
    val drawThemeProvider: DrawThemeProvider,
    val topPerformersCardService: TopPerformersCardService,
) {
    val sharedFlow = MutableSharedFlow<Result<List<HomeFeedCardUiModel>>>(replay = 1, extraBufferCapacity = 1)

    /** Every load's result, the last one replayed to a new collector. */
    val sharedFlowCopy: SharedFlow<Result<List<HomeFeedCardUiModel>>> = sharedFlow.asSharedFlow()

    /**
     * Loads the feed (the bundled example feed when [isLocal]) and publishes the cards built from
     * it; signup cards are left out for a logged-in user. Returns the cards, or null when the feed
     * could not be loaded (the failure is published).
     */
    suspend fun loadData(isLocal: Boolean, isLoggedIn: Boolean): List<HomeFeedCardUiModel>? =
        LoadDataBlock(this, isLocal, isLoggedIn).run()

    /**
     * The all-matches card of an ALL_MATCHES item: its round's or matchdays' matches as the app's
     * match services load them (null without matches), with the competition's logo and header.
     */
    internal suspend fun loadAllMatchesCard(
        teaser: FeedItemTeaser,
        teasers: List<FeedItemTeaser>,
        competition: Competition,
        uiResources: CoreUiResources,
        label: CompetitionLabelUiModel,
    ): HFAllMatchesCardUiModel? {
        val matches = homeFeedConfig.loadAllMatchesUiModel(teaser, teasers) as? AllMatchesCardUiModel ?: return null
        val competitionId = competition.competitionId.orEmpty()
        return HFAllMatchesCardUiModel.HFSimpleAllMatchesCardUiModel(
            competition, matches, competitionId, uiResources.getCompetitionLogo(null),
            label.shouldDisplayCompetitionLabel, rsRepository.shouldDisplayRoundsName(competitionId),
        )
    }

    /**
     * The standings carousel of the competition's current season (null without standings), split
     * by the league format's dividers where the competition's standings use that format.
     */
    internal suspend fun loadAllStandingsCard(competition: Competition, label: CompetitionLabelUiModel): HFCarouselStandingsModel? {
        val competitionId = competition.competitionId.orEmpty()
        val standings = standingsRepository.get().loadStandings(
            competitionId = competitionId,
            season = competitionStructureRepository.getStructureModel(competitionId).seasonYear,
            phase = "current",
        ).ifEmpty { return null }
        val isLeagueFormat = rsRepository.getContent2(CoreContent.Type.STANDINGS, competitionId)
            ?.standingsLeagueFormat?.enabled == true
        val carousel = if (isLeagueFormat) {
            carouselStandingsDataBuilder.buildDividedStandings(competitionId, standings, label)
        } else {
            carouselStandingsDataBuilder.buildAllStandings(competitionId, standings, label)
        }
        // The league table shows its top eight rows, as its tracking names it.
        return HFCarouselStandingsModel(competition, isLeagueFormat, carousel, 8)
    }

    /**
     * The draw's card (null when the draw can't be loaded): its state, and the background and
     * label of the draw's phase, as the matches screen's draw items have them.
     */
    internal suspend fun loadDrawCard(drawId: String, competition: Competition): DrawCardUiModel? {
        val draw = drawRepository.getDrawDetails(id = drawId) ?: return null
        val round = draw.rounds?.firstOrNull()
        val phaseName = round?.result?.groups?.firstOrNull()?.details?.phase?.name ?: round?.details?.phase?.name
        val phase = drawThemeProvider.resolvePhase(draw.competitionId, draw.id, phaseName)
        val background = uiResourcesProvider.get().getResourcesForCompetition(draw.competitionId, draw.seasonYear, phase)
        return DrawCardUiModel(
            competition, draw.id, DrawCardMapper.toCardData(draw), background.getDrawCardFallback(),
            drawThemeProvider.createLabelUiModel(false, draw.competitionId, draw.id, draw.seasonYear, phaseName),
        )
    }

    /** The competition's label on a card: its logo and name, with the badge as remote settings say. */
    internal fun competitionLabel(competition: Competition, uiResources: CoreUiResources): CompetitionLabelUiModel {
        val competitionId = competition.competitionId.orEmpty()
        return CompetitionLabelUiModel(
            uiResources.getCompetitionLogo(null),
            competition.competitionNameForLang(null, null),
            rsRepository.isCompetitionBadgeShown(
                CoreContent.Type.HOME,
                competitionSwitcher.getSelectedCompetition().competitionId.orEmpty(),
                competitionId
            )
        )
    }

    /** The feed's closing card: the home feed's sponsors. */
    fun buildSponsorsCard(): SponsorsCardUiModel =
        SponsorsCardUiModel(
            SRPViewConfig.create(sponsorsService.getSponsors(Sponsor.Tag.APP_HOME_FEED), SRPViewConfig.SRPSize.SMALL)
        )
}
