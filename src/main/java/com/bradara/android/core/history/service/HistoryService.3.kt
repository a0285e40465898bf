package com.bradara.android.core.history.service

import android.content.Context
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.history.provider.EidosHistoryContentProvider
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
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class HistoryService(
    private val applicationContext: Context,
    private val coroutineScope: CoroutineScope,
    private val rsRepository: RSRepository,
    private val eidosRepository: EidosRepository,
    private val matchService: MatchService,
    private val contentProvider: EidosHistoryContentProvider,
    private val competitionStructureRepository: CompetitionRepository,
    private val standingsRepository: Lazy<StandingsRepository>,
    private val statisticsService: StatisticsService,
    private val statisticsHubService: StatisticsHubService,
    private val competitionSwitcher: CompetitionSwitcher,
    private val matchMapper: MatchUnitCompositionMapper,
    private val followedTeamsController: FollowedTeamsController,
) {
    private val itemCache = Comparator<Any> { _, _ -> 0 }

    /**
     * Hub Tabs Loader
     */
    fun loadHubWinnersTab() = flow { emit(loadSeasonPicker()) }

    fun loadHubOverviewTab(context: Context) = flow {
        val items = combineItems(
            createLegacySponsorBar(),
            loadEditorsPick(context),
            loadPopularMatches(HistoryPopularMatchesViewModel.ViewUsage.HUB),
            loadClassicGamesForOverview(context),
            loadSeasonPicker(),
        )
        // Position 2 refers to the flattened list, after nulls were dropped, so the banner follows
        // the first two items that actually loaded.
        insertSrpBanner(items, 2)
        emit(items)
    }

    fun loadHubAllSeasonsTab(context: Context) = flow { emit(loadSeasonPickerCards(context)) }

    fun loadHubFinalsTab() = flow { emit(loadFinalsVideoList()) }

    /**
     * A single list is sent once, combining the featured, classics and legends sections. Any
     * section that loads as null is left out.
     */
    fun loadHubVideosTab() = channelFlow {
        send(combineItems(loadFeaturedVideoList(), loadClassicsVideoList(), loadLegendsVideoList()))
    }

    /**
     * Season Hub Tabs Loader
     */
    fun loadSeasonHubHeaderInfo(year: Int, context: Context) =
        flow { emit(loadBestMemories(context, year)) }

    /**
     * Standings come first, then the road-to-final matches. Each one is dropped when it fails to
     * load.
     */
    fun loadSeasonHubOverviewTab(year: Int, context: Context) =
        flow {
            emit(
                combineItems(
                    loadSeasonHubStandings(context, year),
                    loadFinalAndSemiFinalMatchesBySeason(
                        context,
                        year,
                        HistoryPopularMatchesViewModel.ViewUsage.SEASON_HUB
                    ),
                )
            )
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

    fun loadSeasonHubMatchesTab(year: Int, context: Context) =
        flow { emit(loadMatchesBySeason(year)) }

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
    private suspend fun loadSeasonPickerCards(context: Context): List<HistoryAllSeasonsCardImpl>? {
        val matches = matchService.loadHistoricalFinalMatches() ?: return null

        val cards = ArrayList<HistoryAllSeasonsCardImpl>()
        val decadeItems = ArrayList<HistorySeasonsPickerItemViewModelImpl>()
        var currentDecade = 0
        for (match in matches) {
            val year = ContextStringUtil.toSafeInt(match.matchInfo.seasonYear)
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
            competitionSwitcher.getSelectedCompetition().competitionId,
            null
        )?.bannerConfig?.let { bannerConfig ->
            HistorySrpBannerImpl(
                AdBannerModel(
                    adSize = AppAdSize.BANNER,
                    adUnitId = bannerConfig.adUnitId,
                    firsBannerTargetingPos = bannerConfig.firstbannerTargetingPos,
                    contextValue = rsRepository.getContextValue(
                        CoreContent.Type.HISTORY,
                        competitionSwitcher.getSelectedCompetition().competitionId
                    )
                )
            )
        }

    /**
     * The banner goes in at the given index when the list is longer than that index. A shorter,
     * non-empty list gets it at the end. An empty list gets no banner, so it never stands alone.
     * With five items and index 2, the banner becomes the third item.
     */
    private fun insertSrpBanner(items: MutableList<Any>, index: Int) {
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
    private fun combineItems(vararg items: Any?): MutableList<Any> {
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

    private fun createLegacySponsorBar(): LegacySponsorBarViewModel? {
        val legacySponsorBarConfig = rsRepository.getSponsorConfig(
            CoreContent.Type.HISTORY,
            competitionSwitcher.getSelectedCompetition().competitionId,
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

    private suspend fun loadBestMemories(context: Context, year: Int): Any? {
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
                topCard = CardVideoViewModelImpl(
                    featuredVideos[0],
                    featuredVideos[0].toVideoAsset(null, null),
                    featuredVideos,
                    title,
                    0,
                    false,
                ),
                mediumRightTopCard = if (featuredVideos.size >= 3) {
                    SmallVideoCardViewModelImpl.create(
                        title,
                        featuredVideos[1],
                        featuredVideos,
                    )
                } else null,
                mediumRightBottomCard = if (featuredVideos.size >= 3) {
                    SmallVideoCardViewModelImpl.create(
                        title,
                        featuredVideos[2],
                        featuredVideos,
                    )
                } else null,
                videosCarouselTitle = title,

                videos = featuredVideos,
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
            buttonText = context.getString(R.string.core_History_AllMatches_CTA),
        )
    }

    private suspend fun loadSeasonHubStandings(context: Context, year: Int): Any? {
        val competitionId = competitionSwitcher.getSelectedCompetition().competitionId
        val followedTeams = followedTeamsController.getFollowedTeamIds()
        val standingsConfig = GroupStandingsDataModelConfig(
            isRankingDisplayed = rsRepository.isRankingDisplayed(competitionId),
            isStandingsEnabled = rsRepository.isStandingsEnabled(competitionId),
            standingsLinkAction = StandingsLinkAction.NO_ACTION,
            standingsFootnote = rsRepository.getStandingsFootnote(competitionId),
            standingsLegendFootnote = FootnoteTextWithLink.from(rsRepository.getStandingsLegendFootnote(competitionId)),
            favoriteTeams = followedTeams,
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
                    buttonTextRes = null,
                    teamBadgeUrlProvider = rsRepository::getTeamBadgeUrlFormat,
                    isLiveEnabled = true,
                )
            }
            .map {
                GroupStandingUIModel(
                    it.isLive,
                    it.groupId,
                    it.groupName,
                    it.roundId,
                    it.roundName,
                    it.competitionId,
                    it.seasonYear,
                    it.standings,
                    it.filterModel,
                    standingsConfig,
                    it.buttonText,
                    it.footnote,
                    it.legendItems,
                    it.qualificationItems,
                    it.hasFormGuide,
                )
            }
        return HistoryStandingsCardViewModel(standings, title)
    }

    @Suppress("MagicNumber")
    private suspend fun loadPopularMatches(viewUsage: HistoryPopularMatchesViewModel.ViewUsage): Any? {
        val pair = contentProvider.loadPopularMatches() ?: return null
        val title = pair.first
        val matchUnitCompositions = pair.second
        // The count matches the number of requested compositions, so at most one page is fetched.
        // "ALL" lifts the competition filter for this query.
        val pastMatches = matchService.loadMatches(
            isPast = true,
            matchQuery = MatchQuery.Builder()
                .setCompetition("ALL")
                .setOrder(Order.DESC)
                .setCount(matchUnitCompositions.size)
                .setMatchUnitCompositions(matchUnitCompositions)
                .build()
        ) ?: return null

        return HistoryPopularMatchesImpl.create(
            viewUsage = viewUsage,
            title = title,
            buttonText = null,
            matches = HistoryMapperHelper.createMatchCards(pastMatches, TopTitleDisplayType.SEASON_ROUND_LEG),
        )
    }

    private suspend fun loadMatchesBySeason(
        seasonYear: Int,
    ): Any? {
        val pastMatches = matchService.loadMatches(
            isPast = true,
            matchQuery = MatchQuery.Builder()
                .setSeason(seasonYear.toString())
                .setCompetitions(competitionSwitcher.getSelectedCompetition().competitionId)
                .setOrder(Order.DESC)
                .build()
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
        matchService.loadTeamsBySeason(seasonYear, competitionId)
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
            roundParticipantsList.sortedByDescending { it.round.order }
                .forEach { roundParticipants ->
                    val round = roundParticipants.round

                    if (round.mode == Round.Mode.FINAL) {
                        finalRound = round.order
                    }
                    if (indexOfSemiFinal < 0 && round.order == finalRound - 2) {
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
                    val uniqueTeams = teamsWithoutPlaceHolder.minus(tempTeamList).sortedBy { it.name }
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
        private const val VOD_SUBTYPE_CLASSICS = "Classics"
        private const val VOD_SUBTYPE_FINALS = "Finals"
        private const val VOD_SUBTYPE_LEGENDS = "Legends"
    }
}
