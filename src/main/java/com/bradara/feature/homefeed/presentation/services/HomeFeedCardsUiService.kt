package com.bradara.feature.homefeed.presentation.services

import android.app.Application
import com.torsano.Storyteller
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.ads.components.SRPViewConfig
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.homefeed.data.repository.HomeFeedV2Repository
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.homefeed.presentation.utils.createArticleCard
import com.bradara.feature.homefeed.presentation.utils.createLeaderboard
import com.bradara.feature.homefeed.presentation.utils.filterSignupCards
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.homefeed.ui.models.HFStorytellerStorieUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel
import com.bradara.feature.standings.presentation.all.ICarouselStandingsDataBuilder
import com.bradara.feature.storyteller.StoryTellerCellType
import com.bradara.feature.storyteller.tracking.StorytellerTracker
import com.bradara.features.eidos.api.models.ContentTeaser
import dagger.Lazy
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

/**
 * Builds the home feed's cards: the feed's items (from the relevancy service, or the bundled
 * example feed) each become a card, then the ad banners, the stories card and the sponsors card
 * are added. Each load is published on [sharedFlowCopy] as a result, the failure when the feed
 * cannot be loaded.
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
) {
    val sharedFlow = MutableSharedFlow<Result<List<HomeFeedCardUiModel>>>(replay = 1, extraBufferCapacity = 1)

    /** Every load's result, the last one replayed to a new collector. */
    val sharedFlowCopy: SharedFlow<Result<List<HomeFeedCardUiModel>>> = sharedFlow.asSharedFlow()

    /**
     * Loads the feed (the bundled example feed when [isLocal]) and publishes the cards built from
     * it; signup cards are left out for a logged-in user. Returns the cards, or null when the feed
     * could not be loaded (the failure is published).
     */
    suspend fun loadData(isLocal: Boolean, isLoggedIn: Boolean): List<HomeFeedCardUiModel>? {
        val raw = homeFeedRepository.loadHomeFeed(isLocal)
        if (raw.isFailure) {
            sharedFlow.tryEmit(Result.failure(IOException("Error loading home feed")))
            return null
        }
        val cards = withContext(ioDispatcher) { buildCards(raw.getOrThrow(), isLoggedIn) }
        sharedFlow.tryEmit(Result.success(cards))
        return cards
    }

    private suspend fun buildCards(teasers: List<FeedItemTeaser>, isLoggedIn: Boolean): List<HomeFeedCardUiModel> {
        // Cards are built concurrently, but awaitAll returns them in teaser order. A teaser whose
        // card fails to build drops only its own card. Only one gaming rail is kept.
        val uiCards = coroutineScope {
            teasers
                .map { teaser -> async { runCatching { buildCard(teaser, teasers) }.getOrNull() } }
                .awaitAll()
        }
            .filterNotNull()
            .distinctBy { if (it is GamingRailUiModel) true else it }
        val filteredUiCards = uiCards.filterSignupCards(isLoggedIn).toMutableList()

        val competition = competitionSwitcher.getSelectedCompetition()
        val competitionId = competition.competitionId.orEmpty()
        val sponsorConfiguration = rsRepository.getSponsorConfig(CoreContent.Type.HOME, competitionId, null)

        // Leaderboard banners between the cards
        if (sponsorConfiguration?.bannerConfig != null) {
            // Positions must stay ascending. Each insert shifts the later cards, so later positions
            // count the banners already added.
            val positions = listOf(2, 6, 12, 18, 24, 35)
            if (filteredUiCards.size > 2) {
                positions.forEachIndexed { index, adPosition ->
                    // The list must be longer than the next slot for this banner to be enabled;
                    // the last slot is always enabled.
                    val isLastIndex = index == positions.lastIndex
                    val isSuitableSize = filteredUiCards.size > (positions.getOrNull(index + 1) ?: filteredUiCards.size)
                    val leaderboard = adBannerProvider.createLeaderboard(adPosition, isLastIndex || isSuitableSize)
                    // No banner is placed directly after a sponsors card.
                    if (filteredUiCards.size > adPosition && filteredUiCards.getOrNull(adPosition - 1) !is SponsorsCardUiModel) {
                        filteredUiCards.add(adPosition, leaderboard)
                    }
                }
            } else if (filteredUiCards.isNotEmpty()) {
                // With one or two cards, a disabled banner goes before the last card.
                filteredUiCards.add(filteredUiCards.lastIndex, adBannerProvider.createLeaderboard(2, false))
            }
        }

        // Storyteller stories card, first in the feed
        val storiesContent = rsRepository.getContent2(CoreContent.Type.STORYTELLER_STORIES, competitionId)
        if (storiesContent?.enabled == true) {
            filteredUiCards.add(
                0,
                HFStorytellerStorieUiModel(
                    competition,
                    StoryTellerCellType.STORIES_LIST_ROUND,
                    storiesContent.storytellerCategories ?: emptyList<String>(),
                    themeProvider.get().theme,
                    null
                )
            )
            Storyteller.setStorytellerDelegate(
                StorytellerTracker(
                    type = StorytellerTracker.Type.TOP,
                    tabKey = competition,
                    linkNavigationHandler = linkNavigationHandler,
                )
            )
        }

        // A sponsors card ends the feed unless one already does.
        if (filteredUiCards.lastOrNull() !is SponsorsCardUiModel) {
            filteredUiCards.add(buildSponsorsCard())
        }
        return filteredUiCards.toList()
    }

    /**
     * The card of one feed item, in its relevancy competition (the selected competition when the
     * item names none); null for an item that gives no card.
     */
    private suspend fun buildCard(teaser: FeedItemTeaser, teasers: List<FeedItemTeaser>): HomeFeedCardUiModel? {
        val competition = teaser.relevancyCompetitionCode
            ?.let { competitionGetterHelper.getCompetitionById(it) }
            ?: competitionSwitcher.getSelectedCompetition()
        val competitionId = competition.competitionId.orEmpty()
        val uiResources = uiResourcesProvider.get().getResourcesForCompetition(competitionId)
        return when (teaser.type) {
            FeedItemTeaser.Type.ARTICLE -> (teaser.teaser as? ContentTeaser)?.createArticleCard(
                relevancyCompetition = competition,
                sponsorCongif = rsRepository.getSponsorConfig(CoreContent.Type.HOME, competitionId, null)
                    as? SRPSponsorConfigDataModelImpl,
                competitionLabelUiModel = competitionLabel(competition, uiResources),
                uiResources = uiResources,
            )

            FeedItemTeaser.Type.SIGNUP -> SignupCardUiModel(competition)

            FeedItemTeaser.Type.MATCH -> teaser.teaser?.id?.takeIf { it.isNotEmpty() }?.let { matchId ->
                homeFeedConfig.loadMatchData(matchId)?.let { matchData ->
                    homeFeedConfig.loadMatchCardUiModel(
                        matchData = matchData,
                        competition = competition,
                        matchWrapperId = matchId,
                        feedItemTeasers = teasers,
                        label = competitionLabel(competition, uiResources),
                        uiResources = uiResources,
                        selritiaPostsTracking = selritiaPostsTracking,
                    )
                }
            }

            else -> null
        }
    }

    /** The competition's label on a card: its logo and name, with the badge as remote settings say. */
    private fun competitionLabel(competition: Competition, uiResources: CoreUiResources): CompetitionLabelUiModel {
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
