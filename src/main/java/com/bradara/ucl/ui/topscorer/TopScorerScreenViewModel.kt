/*
 * Loads a competition's top-scorer ranking once, when the view model is created, and exposes it
 * through a UIState flow with its theme and UI resources. At construction, remote settings supply
 * the statistics phase, the theme source and the trophy article tag. The init coroutine then
 * fetches the season, the scorers and the videos of the highlighted players, and turns them into
 * ranked cards. It appends a ranking-criteria item, an optional trophy item and an optional ad
 * banner, adds sponsor bar data, and publishes Success; a failure publishes Error through the
 * exception handler. The click handlers open player details, emit the trophy tag on trophyEvents,
 * or record sponsor impressions.
 */
package com.bradara.ucl.ui.topscorer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.sponsorbar.ConfigSponsorBarComponentData
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.SponsorConfigDataModel
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.language.DefType
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.data.toVideoCardUiModel
import com.bradara.feature.eidos.ui.utils.ArticleTrackingHelper
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.feature.stats.common.models.PlayerStatistic
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.topscorer.AdBannerItem
import com.bradara.feature.topscorer.ITopScorerViewModel
import com.bradara.feature.topscorer.TopScorerCardItem
import com.bradara.feature.topscorer.TopScorerItem
import com.bradara.feature.topscorer.TopScorerRankingCriteriaItem
import com.bradara.feature.topscorer.TopScorerTrophyItem
import com.bradara.feature.topscorer.TopScorerUiData
import com.bradara.feature.topscorer.TopScorerUiModel
import com.bradara.feature.topscorer.UiAdViewModel
import com.bradara.feature.topscorer.data.TopScorerRepository
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.models.findFirstPlayerName
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Competition and sponsorConfig come from the caller through Factory; every other dependency is
 * injected.
 */
internal class TopScorerScreenViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted("competition") internal val competition: Competition,
    @Assisted("sponsorConfig") private val sponsorConfig: SponsorConfigDataModel?,
    internal val sponsorsService: SponsorsService,
    private val topScorerRepository: TopScorerRepository,
    internal val competitionGetterHelper: CompetitionGetterHelper,
    private val articleTrackingHelper: ArticleTrackingHelper,
    private val environment: Environment,
    private val competitionSwitcher: CompetitionSwitcher,
    private val playerDetailOpener: PlayerDetailOpener,
    rsRepository: RSRepository,
    private val themeProvider: ThemeProvider,
    private val uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
) : ViewModel(), ITopScorerViewModel {

    /**
     * Only the init coroutine and the exception handler write this state, so after Loading it
     * settles once on either Success or Error.
     */
    private val uiState = MutableStateFlow<UIState<TopScorerUiData>>(UIState.Loading)
    /**
     * Receives the trophy article tag on each trophy click. Having no replay, a tag emitted while
     * nothing collects is lost.
     */
    val trophyEvents = MutableSharedFlow<String>()

    /**
     * Null when the settings have no top-scorer content or the phase is "ALL", so no phase is
     * passed to the statistics, video and theme lookups.
     */
    private val competitionPhase: String? =
        rsRepository
            .getContent(CoreContent.Type.TOPSCORER, competition.competitionId)
            ?.competitionPhase
            ?.takeIf { it != "ALL" }

    /**
     * Read from the SettingsHelperV2 singleton rather than from rsRepository. It stays null when
     * there is no content, and then neither a trophy item nor trophy events appear.
     */
    private val trophyArticleTag: String? =
        SettingsHelperV2
            .getInstance()
            .getContent(CoreContent.Type.TOPSCORER, competition.competitionId)
            ?.trophyArticleTag

    /**
     * Runs for any exception thrown by the loading coroutine and sets Error from a fresh
     * coroutine. Because of that, the completion callback below can still see Loading when it
     * runs.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        viewModelScope.launch { uiState.value = UIState.Error() }
    }

    /**
     * Null when there is no top-scorer content; theme lookups then get no competition to theme by.
     */
    private val competitionForThemes = rsRepository
        .getContent(CoreContent.Type.TOPSCORER, competition.competitionId)?.allowedTheme

    /**
     * Uses the same theme source and phase as theme below, so the resources and colours always
     * match.
     */
    override val uiResources: CoreUiResources = uiResourcesProvider.getResourcesForIds(
        themeProvider.identifierProvider.findThemeIdentifiers(
            competitionForThemes,
            competitionPhase = ThemeCompetitionPhase.fromName(competitionPhase),
        ),
    )
    /**
     * As with uiResources, a phase of "ALL" or no phase reaches fromName as null.
     */
    override val theme: Theme = themeProvider.getThemeForCompetition(
        competitionForThemes,
        competitionPhase = ThemeCompetitionPhase.fromName(competitionPhase),
    )

    /**
     * Declared before the init block, whose loading may read it before construction ends. Null
     * goals count as 0, and sortedWith is stable, so players with equal goals keep their delivered
     * order.
     */
    private val sortComparator: Comparator<PlayerStatistic> = compareByDescending<PlayerStatistic> { it.goals ?: 0 }

    init {
        // The state is published only after every request has finished, so one failed request
        // yields Error instead of a partial list.
        viewModelScope.launch(coroutineExceptionHandler) {
            uiState.value = UIState.Loading
            // Filled in display order: player cards first, then ranking criteria, the trophy
            // article and the ad banner.
            val items = mutableListOf<TopScorerItem>()

            // The active season falls back to "current", so the cards are always asked for; the
            // ranking criteria, trophy and banner items follow them.
            topScorerRepository.getSeason(competition.competitionId.orEmpty()).let { season ->
                val scorers = topScorerRepository.getTopScorers(
                    competition.competitionId.orEmpty(),
                    listOf(StatsRequestOptionalField.PLAYER, StatsRequestOptionalField.TEAM),
                    competitionPhase,
                    season,
                    Type.goals,
                )
                // One player carrying assists or minutes is enough. For example, scorers with
                // goals 4 and 6 and no extra stats get sorted to 6, 4, while the same list with
                // one assists entry stays 4, 6.
                val useTiebreakers = scorers.any { getAssists(it) != null || getMinutesPlayed(it) != null }
                // Without assists or minutes the list is sorted here; otherwise it keeps the delivered order.
                val sorted = if (useTiebreakers) scorers else scorers.sortedWith(sortComparator)
                // Players with null or zero goals are dropped after ordering, so they get no card
                // and no rank.
                val filtered = sorted.filter { (it.goals ?: 0) > 0 }
                // Only the first tiedCount players get videos, and only they are marked as top
                // scorers on their cards.
                val tiedCount = countTiedAtTop(filtered, useTiebreakers)
                val mediaMap = loadTopScorerMedia(season, filtered.take(tiedCount).map { it.playerId })
                // Maps each player id to its card position, so the tied videos below play in
                // ranking order.
                val videoRankMap = filtered.mapIndexed { index, p -> p.playerId to index }.toMap()
                val tiedVideos = mediaMap.values.filterNotNull().sortedBy { videoRankMap[it.findFirstPlayerName()] }
                items.addAll(
                    createTopScorerCards(
                        players = filtered,
                        mediaMap = mediaMap,
                        tiedVideos = tiedVideos,
                        tiedCount = tiedCount,
                        hasAssistsTiebreaker = useTiebreakers,
                    ),
                )
            }

            // Holds no sponsor name or bar config until a usable sponsor is found.
            val baseData = TopScorerUiData("", null, items)
            // The sponsor needs a name, and its config must yield bar data. Only then is one
            // impression recorded for its id and the bar data set; otherwise baseData is used
            // unchanged.
            val sponsor = sponsorsService.getSponsor(Sponsor.Tag.TOPSCORER, competition)
            val uiData = sponsor
                ?.let { s -> s.name?.let { sponsorName -> Pair(s, sponsorName) } }
                ?.let { (s, sponsorName) ->
                    val config = s.config
                    // If this returns null, no sponsor fields are set and no impression is
                    // tracked.
                    ConfigSponsorBarComponentData.fromConfig(
                        config.logoUrl,
                        config.darkLogoUrl,
                        config.backgroundColor,
                        config.darkBackgroundColor,
                    )
                        ?.also { ImpresssionTrackerManager.Sponsor.trackSponsor(s.id) }
                        ?.let { d -> baseData.copy(sponsorName = sponsorName, sponsorConfig = d) }
                } ?: baseData

            // Competition specific text if available, generic text otherwise.
            val rankingCriteriaStringRes = context.resources.getIdentifier(
                "top_scorer_ranking_criteria_${competition.competitionCode.orEmpty().lowercase()}",
                DefType.STRING.literal(),
                context.packageName,
            )
                .takeIf { it != 0 }
                ?: context.resources.getIdentifier(
                    "top_scorer_ranking_criteria",
                    DefType.STRING.literal(),
                    context.packageName,
                )

            // getIdentifier returns 0 for an unknown name. For example, a competition code "ABC"
            // first tries "top_scorer_ranking_criteria_abc" and falls back to the generic key on
            // 0.
            items.add(
                TopScorerRankingCriteriaItem(
                    title = ComposeStringBuilder(R.string.top_scorer_ranking_criteria_title),
                    criteria = ComposeStringBuilder(rankingCriteriaStringRes),
                ),
            )

            // Added only when the repository finds an article for the tag.
            topScorerRepository.getTopscorerTrophyArticle(trophyArticleTag)?.let { items.add(TopScorerTrophyItem(it)) }
            // A banner needs a sponsor plus a banner config. It is targeted with the code of the
            // currently selected competition, which can differ from this view model's competition.
            sponsor?.let { s ->
                sponsorConfig?.bannerConfig
                    ?.let { bannerConfig ->
                        AdBannerModel(
                            AppAdSize.BANNER,
                            bannerConfig.adUnitId,
                            bannerConfig.firstbannerTargetingPos,
                            competitionSwitcher.selectedCompetition.competitionCode,
                            s.name,
                            null,
                            bannerConfig.context,
                        )
                    }
                    ?.let { adBanner ->
                        items.add(
                            AdBannerItem(
                                UiAdViewModel(
                                    adUnitId = adBanner.adUnitId,
                                    targetingPos = adBanner.targetingPos,
                                    competitionCode = adBanner.competitionCode,
                                    sponsor = adBanner.sponsor,
                                ),
                            ),
                        )
                    }
            }
            // Sponsor fields come from uiData, while items gathers everything added above.
            uiState.value = UIState.Success(uiData)
        }.invokeOnCompletion {
            // Also runs after a failure or cancellation; trophy articles are tracked only when
            // loading ended in Success.
            val state = uiState.value
            if (state is UIState.Success) {
                articleTrackingHelper.trackArticles(state.data.items.filterIsInstance<TopScorerTrophyItem>().map { it.articleModel })
            }
        }
    }

    /**
     * The player detail screen is opened with this competition's id, or an empty id when it has
     * none.
     */
    override val onPlayerClick: (String) -> Unit = { playerId ->
        playerDetailOpener.openPlayerDetail(
            playerId,
            null,
            null,
            listOf(PlayerDetailParams(competitionId = competition.competitionId.orEmpty())),
        )
    }

    /**
     * Does nothing when the settings give no trophy tag.
     */
    override val onTrophyClick: () -> Unit = {
        viewModelScope.launch { trophyArticleTag?.let { trophyEvents.emit(it) } }
    }

    /**
     * Records an impression for the sponsor string the ad view passes in.
     */
    override val onAdViewOpen: (String) -> Unit = { sponsor ->
        ImpresssionTrackerManager.Sponsor.trackSponsor(sponsor)
    }

    /**
     * Returns the mutable state itself, not a read-only view.
     */
    override val stateFlow: MutableStateFlow<UIState<TopScorerUiData>>
        get() = uiState

    /** Videos of the given players, keyed by player id; the first video per player wins. */
    private suspend fun loadTopScorerMedia(season: String, playerIds: List<String>): Map<String, VideoDetailData?> =
        topScorerRepository
            .getTopScorerVideos(
                competitionSeason = season,
                competitionPhaseStatistic = competitionPhase,
                applicationId = competition.competitionId.orEmpty(),
                personIds = playerIds,
            )
            .filter { it.findFirstPlayerName() != null }
            .groupBy { it.findFirstPlayerName()!! }
            .mapValues { it.value.firstOrNull() }

    /** Number of highlighted players: three with tiebreakers, otherwise all sharing the top goal count. */
    private fun countTiedAtTop(players: List<PlayerStatistic>, hasTiebreakers: Boolean): Int {
        // Null for an empty list. Since no player is left with null goals after filtering, the
        // count is then 0.
        val topGoals = players.firstOrNull()?.goals
        // For goals 7, 7, 7, 4 this gives 3. For goals 7, 5 it gives 1.
        val tiedCount = players.count { it.goals == topGoals }
        // Three even with fewer players. For two players, take(3) yields two ids, and the cards
        // treat indexes 0 to 2 as top.
        return if (hasTiebreakers) 3 else tiedCount
    }

    /**
     * Null when there is no "assists" entry or its value is null; cards then show 0.
     */
    private fun getAssists(statistic: PlayerStatistic): Int? =
        statistic.statistics.firstOrNull { it.type == "assists" }?.value?.toInt()

    /**
     * Same lookup as getAssists for the "minutes_played_official" entry.
     */
    private fun getMinutesPlayed(statistic: PlayerStatistic): Int? =
        statistic.statistics.firstOrNull { it.type == "minutes_played_official" }?.value?.toInt()

    private fun createTopScorerCards(
        players: List<PlayerStatistic>,
        mediaMap: Map<String, VideoDetailData?>,
        tiedVideos: List<VideoDetailData>,
        tiedCount: Int,
        hasAssistsTiebreaker: Boolean,
    ): List<TopScorerItem> {
        // Holds only TopScorerCardItem, which makes the cast in the rank count hold.
        val cards = ArrayList<TopScorerItem>()
        // With tiedCount 0 this is -1, so the range below is empty and no card is marked as top.
        val lastTopIndex = tiedCount - 1
        var rank = 1
        players.forEachIndexed { index, statistic ->
            val placeholderImageUrl = PLACEHOLDER_IMAGE_URLS[index % PLACEHOLDER_IMAGE_URLS.size]
            val video = mediaMap[statistic.playerId]
            // Placeholders cycle through the three companion URLs by index; index 4, for example,
            // uses the second one.
            val isTopScorer = index in 0..lastTopIndex
            // Within the top group, only its last card shows a divider. Below it, every card but
            // the final one does. For tiedCount 2 and four players, dividers fall at indexes 1 and
            // 2.
            val showDivider = if (isTopScorer) index == lastTopIndex else index != players.lastIndex
            if (hasAssistsTiebreaker) {
                // With tiebreakers every player gets a distinct rank from its position, even when
                // goals are equal.
                rank = index + 1
            } else if (index == 0) {
                // Without tiebreakers, equal goals share a rank and the next different count skips
                // the shared places. Goals 5, 5, 3, 3, 2 give ranks 1, 1, 3, 3, 5.
                rank = 1
            } else if (statistic.goals != players[index - 1].goals) {
                // Skip the places taken by the players sharing the previous rank.
                rank += cards.count { (it as TopScorerCardItem).rank == rank }
            }

            // Every video card receives the same list of all tied videos, so playback can move
            // through the top scorers' videos in rank order.
            val teasers = tiedVideos.map { ContentTeaser.fromVideoDetail(it, environment) }
            // Only players in the top group can have a video, since media were requested for those
            // ids alone.
            val videoViewModel = video?.let {
                val teaser = ContentTeaser.fromVideoDetail(it, environment)
                CardVideoViewModelImpl(teaser, teaser.toVideoAsset(null, null), teasers, null, 0, teasers.isEmpty())
            }

            // Rank 1 players are shown with their international name and the others with a
            // localized name. Missing player or team fields become empty strings, and missing
            // stats become 0.
            val player = statistic.player
            val team = statistic.team
            val uiModel = TopScorerUiModel(
                statistic.playerId,
                (if (rank == 1) player?.internationalName else player?.getLocalizedName()) ?: "",
                player?.imageUrl ?: "",
                team?.displayName ?: "",
                team?.logoUrl ?: "",
                placeholderImageUrl,
                statistic.goals ?: 0,
                getAssists(statistic) ?: 0,
                getMinutesPlayed(statistic) ?: 0,
                hasAssistsTiebreaker,
            )

            // A video that is not playable here is shown locked.
            val videoCardUiModel = videoViewModel?.let { viewModel ->
                viewModel.content.toVideoCardUiModel(viewModel.getVideoAsset(), null, null, !viewModel.isPlayable())
            }

            // Null when there is no video, so such a card offers no share link.
            val shareUrl = videoViewModel?.getShareUrl()
            // False when the player has no video. Only video stories are fetched, so any video
            // of the player makes a video card.
            val isVideo = video != null
            // The card's click handler does nothing when the player has no video.
            cards.add(
                TopScorerCardItem(
                    uiModel,
                    videoCardUiModel,
                    { videoViewModel?.onClick() },
                    shareUrl,
                    rank,
                    isTopScorer,
                    showDivider,
                    isVideo,
                ),
            )
        }
        return cards
    }

    /**
     * Hilt builds the view model through this factory, passing the two assisted values.
     */
    @AssistedFactory
    interface Factory {
        /**
         * sponsorConfig is null when the competition's settings give no sponsor config.
         */
        fun create(
            @Assisted("competition") competition: Competition,
            @Assisted("sponsorConfig") sponsorConfig: SponsorConfigDataModel?,
        ): TopScorerScreenViewModel
    }

    companion object {
        /**
         * Base for the placeholder images shown for players in createTopScorerCards.
         */
        private const val IMAGE_URL_PREFIX = "https://images.example/imgml/topscorer/"
        private val PLACEHOLDER_IMAGE_URLS = listOf(
            "${IMAGE_URL_PREFIX}placeholder-01.jpg",
            "${IMAGE_URL_PREFIX}placeholder-02.jpg",
            "${IMAGE_URL_PREFIX}placeholder-03.jpg",
        )
    }

}
