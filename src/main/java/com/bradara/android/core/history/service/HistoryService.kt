package com.bradara.android.core.history.service

import android.content.Context
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.history.provider.EidosHistoryContentProvider
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryAllSeasonsCardImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryBigTextImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryEditorsPickImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryPopularMatchesImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonPickerImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonsPickerItemViewModelImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.android.core.history.ui.helper.HistoryMapperHelper
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.service.StatisticsHubService
import com.bradara.android.core.service.StatisticsService
import com.bradara.android.core.ui.component.featuredvideos.FeaturedVideosViewModelImpl
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModelImpl
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.android.core.ui.view.sponsor.LegacySponsorBarViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.Round
import com.bradara.feature.common.api.competition.models.RoundParticipants
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.team.toTeamDataModel
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.common.datamodels.history.TopTitleDisplayType
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import androidx.appcompat.content.res.AppCompatResources
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.ui.card.statistics.datahelper.StatisitcsCardTitleInfo
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfigBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class HistoryService @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val coroutineScope: CoroutineScope,
    private val rsRepository: RSRepository,
    internal val eidosRepository: EidosRepository,
    internal val matchService: MatchService,
    internal val contentProvider: EidosHistoryContentProvider,
    private val competitionRepository: CompetitionRepository,
    private val standingsRepository: Lazy<StandingsRepository>,
    internal val statisticsService: StatisticsService,
    private val statisticsHubService: StatisticsHubService,
    private val competitionSwitcher: CompetitionSwitcher,
    internal val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    private val followedTeamsController: FollowedTeamsController,
) {
    private val itemCache = Comparator<Any> { _, _ -> 0 }

    /**
     * Hub Tabs Loader (the winners, all seasons and finals tabs are extensions in this package)
     */

    /**
     * Cold flow: every collection runs all the loads below again and emits exactly one list.
     */
    fun loadHubOverviewTab(context: Context): Flow<List<Any>> = flow {
        val headerTitleInfo = StatisitcsCardTitleInfo(context.getString(R.string.core_History_AllStats_Title)).apply {
            setTitleForStatisticType(Statistic.Type.TITLE_WIN, context.getString(R.string.core_History_AllStats_MostTitles))
            setTitleForStatisticType(Statistic.Type.GOALS_FOR, context.getString(R.string.core_History_AllStatsPlayer_TopGoalscorers))
            setTitleForStatisticType(Statistic.Type.MATCHES_PLAYED, context.getString(R.string.core_History_AllStatsPlayer_MostAppearances))
        }

        val playerImageConfig = StatisticsInnerCardConfigBuilder().apply {
            imageUrlTemplate = "https://img.bradara.com/imgml/uefacom/elements/players/history/%s.jpg"
            logoShape = StatisticsInnerCardConfigBuilder.LogoShape.CIRCLE
            placeholderDrawable = AppCompatResources.getDrawable(context, R.drawable.article_content_default_placeholder)
        }.build()

        val logoImageConfig = StatisticsInnerCardConfigBuilder().apply {
            logoDrawable = AppCompatResources.getDrawable(context, R.drawable.history_stats_trophy_id)
        }.build()

        val sponsorBar = createLegacySponsorBarViewModel()

        val seasonsPicker = loadSeasonPicker()

        val editorsPick = loadEditorsPick(context)

        val popularMatches = loadPopularMatches(HistoryPopularMatchesViewModel.ViewUsage.POPULAR_MATCHES)

        val classicGames = loadClassicGamesForOverview(context)

        val wikiTopScorers = statisticsHubService.loadHistoricalAllTimeStatistics(headerTitleInfo, playerImageConfig, logoImageConfig)

        val result = flattenToList(
            sponsorBar,
            seasonsPicker,
            editorsPick,
            popularMatches,
            classicGames,
            wikiTopScorers)

        // Runs after flattening, so position 3 counts across the combined list of all sections,
        // not within any one section.
        insertSrpBanner(result, 3)

        emit(result)
    }

    /**
     * channelFlow supplies the coroutine scope that async needs here, so the four loads run
     * concurrently, which a plain flow builder would not allow.
     */
    fun loadHubVideosTab(): Flow<List<Any>> = channelFlow {
        val result = arrayListOf<Any?>(
            createLegacySponsorBarViewModel()
        )

        val loadStream1 = async { loadFeaturedVideoList() }
        val loadStream2 = async { loadClassicsVideoList() }
        val loadStream3 = async { loadFinalsVideoList() }
        val loadStream4 = async { loadLegendsVideoList() }

        // awaitAll keeps argument order, so sections always follow the sponsor bar as featured,
        // classics, finals, legends, whatever finishes first; one failed load fails the whole
        // flow. A section that loads as null is left out.
        result.addAll(awaitAll(
            loadStream1,
            loadStream2,
            loadStream3,
            loadStream4
        ))

        // Sends a read-only copy, so collectors never share the mutable list.
        send(result.filterNotNull())
    }

    /**
     * Season Hub Tabs Loader (the header info and matches tab are extensions in this package)
     */

    /**
     * Each collection rebuilds the titles and config from the given context and emits the whole
     * list once rather than streaming partial results.
     */
    fun loadSeasonHubOverviewTab(
        seasonId: Int,
        context: Context,
    ): Flow<List<Any>> = flow {
        val statisticsTitles = StatisitcsCardTitleInfo(
            cardTitle = context.getString(R.string.core_History_SeasonStats_Title),
        ).apply {
            setTitleForType(
                "KEY_SEASON_STATS",
                context.getString(R.string.core_History_SeasonStats_Key_Title),
            )
            setTitleForStatisticType(
                Statistic.Type.GOALS_FOR,
                context.getString(R.string.core_History_AllStatsPlayer_TopGoalscorers),
            )
            setTitleForStatisticType(
                Statistic.Type.MATCHES_PLAYED,
                context.getString(R.string.core_History_AllStatsPlayer_MostAppearances),
            )
            setTitleForKey(
                "KEY_GOALS_SCORED",
                context.getString(R.string.core_History_SeasonStats_GoalsScored),
            )
            setTitleForKey(
                "KEY_AVG_PER_MATCH",
                context.getString(R.string.core_History_SeasonStats_GoalsPerMatch),
            )
            setTitleForKey(
                "KEY_MATCHES_PLAYED",
                context.getString(R.string.core_History_SeasonStats_MatchesPlayed),
            )
        }
        val innerCardConfig = StatisticsInnerCardConfigBuilder()
            .apply {
                // The %s is a format placeholder, so the URL has to keep it.
                imageUrlTemplate = "https://images.example/imgml/elements/players/history/%s.jpg"
                logoShape = StatisticsInnerCardConfigBuilder.LogoShape.CIRCLE
                logoDrawable = AppCompatResources.getDrawable(context, R.drawable.history_stats_trophy_id)
            }.build()
        // Changing the order of these sources moves which item sits ahead of the banner.
        val items = flattenToList(
            loadBestMemories(context, seasonId),
            loadFinalAndSemiFinalMatchesBySeason(
                context = context,
                seasonYear = seasonId,
                viewUsage = HistoryPopularMatchesViewModel.ViewUsage.SEASON_MATCHES,
            ),
            statisticsHubService.loadHistoricalSeasonInNumbersStatistics(
                seasonId = seasonId.toString(),
                phase = CompetitionPhaseModel.TOURNAMENT,
                titleInfo = statisticsTitles,
                cardConfig = innerCardConfig,
            ),
            loadSeasonHubStandings(context, seasonId),
        )
        // The banner goes in after the sources are combined, so index 1 counts positions in the
        // combined list and places it second, after whatever the first source yields.
        insertSrpBanner(items, BANNER_INDEX)
        emit(items)
    }

    suspend fun loadSeasonHubClubsTab(
        seasonYear: Int,
        competitionId: String,
    ): List<Any> {
        val roundParticipantsList = loadTeamsBySeason(seasonYear, competitionId)
        // The banner is built before the content. A null banner simply leaves the clubs list
        // without one.
        val advertisement = createSrpBanner()

        return buildSeasonHubClubsTabContent(roundParticipantsList, advertisement)
    }

    /*
    *  Methods
    * */

    private suspend fun loadSeasonPicker(): Any? {
        // A null result from the service and an empty mapped list both give null, which
        // combineItems then drops.
        val matches = matchService.loadHistoricalFinalMatches() ?: return null

        val matchCompositionList = matches
            .mapNotNull(HistorySeasonsPickerItemViewModelImpl::fromMatch)
            .toMutableList()

        return if (matchCompositionList.isNotEmpty()) {
            HistorySeasonPickerImpl(matchCompositionList)
        } else {
            null
        }
    }

    /**
     * Groups the historical finals into one card per decade.
     */
    internal suspend fun loadSeasonPickerCards(context: Context): List<HistoryAllSeasonsCardImpl>? {
        val matches = matchService.loadHistoricalFinalMatches() ?: return null

        val cards = ArrayList<HistoryAllSeasonsCardImpl>()
        val decadeItems = ArrayList<HistorySeasonsPickerItemViewModelImpl>()
        var currentDecade = 0
        for (match in matches) {
            val year = match.matchData.seasonYear
            // Groups rely on the finals arriving ordered by season: a decade change closes the
            // current card, so a year that comes back out of order starts another card for a
            // decade already shown. For example, 1987 and 1989 give decade 1980, and a following
            // 1991 closes the 1980 card.
            val decade = year - year % 10
            // Zero marks that no decade has been seen yet, so the first match sets the decade
            // instead of closing an empty card.
            if (currentDecade == 0) {
                currentDecade = decade
            }
            if (currentDecade != decade) {
                HistoryMapperHelper.createAllSeasonsCard(context, currentDecade, decadeItems)?.let { cards.add(it) }
                decadeItems.clear()
            }
            // Matches that fromMatch cannot map are skipped, but their year still moves the
            // current decade.
            HistorySeasonsPickerItemViewModelImpl.fromMatch(match)?.let { decadeItems.add(it) }
            currentDecade = decade
        }
        // Closes the last decade, which the loop never reaches because no later decade follows it.
        if (decadeItems.isNotEmpty()) {
            HistoryMapperHelper.createAllSeasonsCard(context, currentDecade, decadeItems)?.let { cards.add(it) }
        }
        return cards
    }

    fun createSrpBanner(): HistorySrpBannerImpl? =
        rsRepository.getSponsorConfig(
            CoreContent.Type.HISTORY,
            competitionSwitcher.getSelectedCompetition().competitionId.orEmpty(),
            null
        )?.bannerConfig?.let { bannerConfig ->
            HistorySrpBannerImpl(
                AdBannerModel(
                    appAdSize = AppAdSize.BANNER,
                    adUnitId = bannerConfig.adUnitId,
                    targetingPos = bannerConfig.firstbannerTargetingPos,
                    competitionCode = null,
                    sponsor = null,
                    trackingName = null,
                    context = rsRepository.getContextValue(
                        CoreContent.Type.HISTORY,
                        competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
                    )
                )
            )
        }

    /**
     * The banner goes in at the given index when the list is longer than that index. A shorter,
     * non-empty list gets it at the end. An empty list gets no banner, so it never stands alone.
     * With five items and index 2, the banner becomes the third item.
     */
    internal fun insertSrpBanner(items: MutableList<Any>, index: Int) {
        val srpBanner = createSrpBanner() ?: return
        if (items.size > index) {
            items.add(index, srpBanner)
            return
        }
        if (items.isNotEmpty()) {
            items.add(srpBanner)
        }
    }

    /**
     * Flattens the given items (lists are added element by element) and drops nulls.
     */
    internal fun flattenToList(vararg items: Any?): MutableList<Any> {
        val result = ArrayList<Any?>()
        for (item in items) {
            if (item is List<*>) {
                result.addAll(item)
            } else {
                result.add(item)
            }
        }
        return result.filterNotNull().toMutableList()
    }

    internal fun createLegacySponsorBarViewModel(): LegacySponsorBarViewModel? {
        val legacySponsorBarConfig = rsRepository.getSponsorConfig(
            CoreContent.Type.HISTORY,
            competitionSwitcher.getSelectedCompetition().competitionId.orEmpty(),
            null
        )?.legacySponsorBarConfig ?: return null

        return LegacySponsorBarViewModel(
            legacySponsorBarConfig.title,
            legacySponsorBarConfig.logoUrl,
            legacySponsorBarConfig.trackingName,
            legacySponsorBarConfig.titleColor,
            legacySponsorBarConfig.backgroundColor,
        )
    }

    internal suspend fun loadBestMemories(context: Context, year: Int): Any? {
        // A null result from the provider hides the header. Otherwise the title and links go into
        // one carousel card with no tracking name.
        val (title, linkList) = contentProvider.loadBestMemoriesVideos(context, year) ?: return null

        return HistoryMapperHelper.createVideoCarouselCard(title, null, linkList)
    }

    private suspend fun loadClassicGamesForOverview(context: Context): Any? {
        val trackingName = "Swipe carousel - Classic games"
        val (title, linkList) = contentProvider.loadClassicGames(context) ?: return null

        return HistoryMapperHelper.createVideoCarouselCard(title, trackingName, linkList)
    }

    private suspend fun loadFeaturedVideoList(): Any? {
        val title = applicationContext.getString(R.string.History_FeaturedVideos_Title)
        val featuredVideos = contentProvider
            .loadVideosBySeasonsAndSubType(30, null)
            ?.let { ContentTeaser.filterContentTeasers(it) } ?: return null

        // The top card always uses the first video. The two side cards are only built when there
        // are at least three videos. With one or two videos, only the top card is filled.
        return if (featuredVideos.isNotEmpty() && !title.isNullOrEmpty()) {
            FeaturedVideosViewModelImpl(
                videoCard = CardVideoViewModelImpl(
                    featuredVideos[0],
                    featuredVideos[0].toVideoAsset(null, null),
                    featuredVideos,
                    title,
                    0,
                    false,
                ),
                firstSmallVideo = if (featuredVideos.size >= 3) {
                    SmallVideoCardViewModelImpl.create(
                        title,
                        featuredVideos[1],
                        featuredVideos,
                    )
                } else null,
                secondSmallVideo = if (featuredVideos.size >= 3) {
                    SmallVideoCardViewModelImpl.create(
                        title,
                        featuredVideos[2],
                        featuredVideos,
                    )
                } else null,
                title = title,
                youMightAlsoLike = featuredVideos,
            )
        } else null
    }

    private suspend fun loadEditorsPick(context: Context): Any? {
        val feedItem = contentProvider.loadEditorsPick() ?: return null

        val title = context.getString(R.string.core_History_EditorPick_Title)
        // The editor's pick is shown only when its title string is non-empty, even though the
        // title is not passed to the card.
        return if (!title.isNullOrEmpty()) {
            HistoryEditorsPickImpl(feedItem)
        } else null
    }

    private suspend fun loadClassicsVideoList(): Any? {
        val title = applicationContext.getString(R.string.History_ClassicsVideos_Title)
        val featuredVideos = contentProvider
            .loadVideosBySeasonsAndSubType(30, VOD_SUBTYPE_CLASSICS)

        return featuredVideos?.let { HistoryMapperHelper.createVideoCarouselCard(title, null, it) }
    }

    private suspend fun loadFinalsVideoList(): Any? {
        val title = applicationContext.getString(R.string.History_FinalsVideos_Title)
        val finalsVideos = contentProvider
            .loadVideosBySeasonsAndSubType(30, VOD_SUBTYPE_FINALS)

        return finalsVideos?.let { HistoryMapperHelper.createVideoCarouselCard(title, null, it) }
    }

    private suspend fun loadLegendsVideoList(): Any? {
        val title = applicationContext.getString(R.string.History_LegendsVideos_Title)
        val legendsVideos = contentProvider
            .loadVideosBySeasonsAndSubType(30, VOD_SUBTYPE_LEGENDS)

        return legendsVideos?.let { HistoryMapperHelper.createVideoCarouselCard(title, null, it) }
    }

    private suspend fun loadFinalAndSemiFinalMatchesBySeason(
        context: Context,
        seasonYear: Int,
        viewUsage: HistoryPopularMatchesViewModel.ViewUsage
    ): Any? {
        val pastMatches = matchService.loadFinalAndSemiFinalMatchesBySeason(seasonYear) ?: return null
        return HistoryPopularMatchesImpl.create(
            viewUsage = viewUsage,
            title = context.getString(R.string.core_History_Matches_RoadToFinal),
            matches = HistoryMapperHelper.createMatchCards(pastMatches, TopTitleDisplayType.ROUND_LEG),
            subtitle = context.getString(R.string.core_History_AllMatches_CTA),
        )
    }

    private suspend fun loadSeasonHubStandings(context: Context, year: Int): Any? {
        val competitionId = competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
        val followedTeams = followedTeamsController.getFollowedTeamIds()
        val standingsConfig = GroupStandingsDataModelConfig(
            favouriteTeamIds = followedTeams,
            isRankingEnabled = rsRepository.isRankingDisplayed(competitionId),
            isStandingsEnabled = rsRepository.isStandingsEnabled(competitionId),
            linkAction = StandingsLinkAction.NO_ACTION,
            footnoteText = rsRepository.getStandingsFootnote(competitionId),
            footnoteTextWithLink = FootnoteTextWithLink.from(rsRepository.getStandingsLegendFootnote(competitionId)),
        )

        val title = context.getString(R.string.History_SeasonDetails_Standings_Title)
        // The repository is resolved on first use through the Dagger Lazy, not when the service is
        // built.
        val standings = standingsRepository.get()
            .loadStandings(competitionId, year.toString(), null)
            .mapNotNull {
                IGroupStandingsDataModelImpl.createFromGroupStandings(
                    groupStandings = it,
                    config = standingsConfig,
                    competitionId = competitionId,
                    getTeamBadgeUrlFormat = rsRepository::getTeamsBadgeUrl,
                    withFormGuide = false,
                )
            }
            .map { it.toGroupStandingUIModel() }
        return HistoryStandingsCardViewModel(standings, title)
    }

    @Suppress("MagicNumber")
    private suspend fun loadPopularMatches(viewUsage: HistoryPopularMatchesViewModel.ViewUsage): Any? {
        val pair = contentProvider.loadPopularMatches() ?: return null
        val title = pair.first
        val matchUnitCompositions = pair.second
        // The count matches the number of requested compositions, so at most one page is fetched.
        // "ALL" lifts the competition filter for this query.
        // The built MatchService sends the query's fields as the competition id and its match ids
        // as the match id list (the count follows the ids).
        val pastMatches = matchService.loadMatches(
            relatedInfo = true,
            query = MatchQuery.Builder().apply {
                fields = arrayOf("ALL")
                order = Order.DESC
                limit = matchUnitCompositions.size
                matchIds = matchUnitCompositions
            }.build()
        ) ?: return null

        return HistoryPopularMatchesImpl.create(
            viewUsage = viewUsage,
            title = title,
            subtitle = null,
            matches = HistoryMapperHelper.createMatchCards(pastMatches, TopTitleDisplayType.SEASON_ROUND_LEG),
        )
    }

    internal suspend fun loadMatchesBySeason(
        seasonYear: Int,
    ): List<HistoryMatchViewModel>? {
        // The built MatchService sends the query's stage as the season year and its fields as the
        // competition id.
        val pastMatches = matchService.loadMatches(
            relatedInfo = true,
            query = MatchQuery.Builder().apply {
                stage = seasonYear.toString()
                fields = listOfNotNull(competitionSwitcher.getSelectedCompetition().competitionId).toTypedArray()
                order = Order.DESC
            }.build()
        ) ?: return null

        val historyPopularMatches = HistoryMapperHelper.createMatchCards(pastMatches, TopTitleDisplayType.EMPTY)

        // The comparator treats every pair as equal, and sortedWith is a stable sort, so the
        // descending order from the query is kept.
        return historyPopularMatches.sortedWith(itemCache)
    }

    private suspend fun loadTeamsBySeason(
        seasonYear: Int,
        competitionId: String,
    ): List<RoundParticipants> = withContext(Dispatchers.IO) {
        // The team lookup runs on the IO dispatcher, so callers may invoke this from the main
        // thread.
        competitionRepository.loadRoundParticipants(competitionId, seasonYear.toString())
    }

    private fun buildSeasonHubClubsTabContent(
        roundParticipantsList: List<RoundParticipants>,
        advertisement: HistorySrpBannerImpl?,
    ): List<Any> {
        // An empty input gives an empty list, with no headers and no banner.
        if (roundParticipantsList.isEmpty()) return emptyList()

        // Rounds are walked from the highest order down, so the final is normally seen before the
        // semi-final. The semi-final is taken as the round whose order is two below the final's;
        // for a final of order 7 that is order 5. If no final is found, finalRound stays -1 and no
        // banner position is recorded.
        var finalRound = -1
        val tempTeamList = mutableListOf<Team>()
        var indexOfSemiFinal = -1

        return buildList {
            roundParticipantsList.sortedByDescending { it.round.orderInCompetition }
                .forEach { roundParticipants ->
                    val round = roundParticipants.round

                    if (round.mode == Round.Mode.FINAL) {
                        finalRound = round.orderInCompetition
                    }
                    if (indexOfSemiFinal < 0 && round.orderInCompetition == finalRound - 2) {
                        // Only the first match is kept. The position is the list size before the
                        // round's header is added, so the banner later lands just above the
                        // semi-final header.
                        indexOfSemiFinal = size
                    }

                    add(
                        HistoryBigTextImpl(
                            Validator.buildValidEnumMap(round.translations.name, Language::class.java)
                                .getLocalized()
                                ?: Validator.buildValidEnumMap(round.translations.shortName, Language::class.java)
                                    .getLocalized()
                                ?: ""
                        )
                    )
                    val teamsWithoutPlaceHolder = roundParticipants.teams.filterNot { it.isPlaceHolder }
                    // Teams already listed under a higher round are left out, so each team appears
                    // once, under the highest-order round it takes part in. Equality is that of
                    // Team. The rest are ordered by name.
                    val uniqueTeams = teamsWithoutPlaceHolder.minus(tempTeamList).sortedBy { it.displayName }
                    addAll(uniqueTeams.mapNotNull { it.toTeamDataModel() })
                    tempTeamList.addAll(uniqueTeams)
                }
        }.takeIf { teams -> teams.isNotEmpty() }
            ?.addSrpBanner(advertisement, indexOfSemiFinal) ?: emptyList<Any>()
    }

    private fun List<Any>.addSrpBanner(srpBanner: Any?, indexOfSemiFinal: Int): List<Any> {
        // The banner is left out when there is no banner, no semi-final position or no content.
        // Otherwise a copy is returned, and the receiver is not changed.
        if (isEmpty() || indexOfSemiFinal < 0 || srpBanner == null) return this

        return toMutableList().also {
            it.add(indexOfSemiFinal, srpBanner)
        }
    }

    companion object {
        /**
         * Zero-based, so the banner becomes the second entry of the season overview.
         */
        private const val BANNER_INDEX = 1
        private const val VOD_SUBTYPE_CLASSICS = "Classics"
        private const val VOD_SUBTYPE_FINALS = "Finals"
        private const val VOD_SUBTYPE_LEGENDS = "Legends"
    }
}
