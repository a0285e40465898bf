/*
 * Builds home feed match content from the legacy feed teasers and keeps live blog post counts on
 * match cards current. loadAllMatchesUiModel and loadMatchCardUiModel find the relevant teaser,
 * have LegacyHomeFeedRepository load its matches or sub-cards, and turn the result into UI models.
 * loadMatchCardUiModel collects mini card view models in an upcoming pass and a finished pass,
 * de-duplicates them and maps them through mapToMiniCardUiModel. updatePollingForSelriTiaCounter
 * runs one polling job per match id and pushes counts to the post counter service, whose flow
 * matchUnitFlow turns into rebuilt match units. The job map is shared state, locked on itself, and
 * stopPollingForSelriTiaCounter cancels and empties it.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.api.eidos.helper.SelriTiaPaging
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.selritia.EidosSelriTiaContentProvider
import com.bradara.android.core.helper.toLineUpFragmentArgs
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.card.matchgroup.toMatchGroupDetailsArgs
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.android.core.service.SelriTiaPostCounterService
import com.bradara.android.core.tmp.TmpAllMatcherCardWrapper
import com.bradara.android.core.tmp.TmpHeadToHeadTeaserWrapper
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardArticleViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardLineupViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardStatisticsViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.CardViewGroupStandingsMiniModel
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.HeadToHeadMiniCardViewModel
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardFormGuideViewModel
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardNotPlayingViewModel
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.ui.card.matchgroup.MatchGroupMiniCardModelBuilder
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.homefeed.data.legacy.teasers.AllMatchesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.FormGuideTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.MatchV2Teaser
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import com.bradara.feature.match.ui.data.legacy.RoundModeTypeModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.features.datacard.components.minicards.ArticleVideoMiniCardUiModel
import com.bradara.features.datacard.components.minicards.FormGuideMiniCardUiModel
import com.bradara.features.datacard.components.minicards.FormGuideTeamUiModel
import com.bradara.features.datacard.components.minicards.H2HMiniCardUiModel
import com.bradara.features.datacard.components.minicards.H2HTeamUiModel
import com.bradara.features.datacard.components.minicards.InjuriesMiniCardUiModel
import com.bradara.features.datacard.components.minicards.MiniCardUiModel
import com.bradara.features.datacard.components.minicards.MiniCardWithImageType
import com.bradara.features.datacard.components.minicards.MiniCardWithImageUiModel
import com.bradara.features.datacard.components.minicards.StandingsMiniCardUiModel
import com.bradara.features.datacard.components.minicards.StandingsMiniTeamUiModel
import com.bradara.features.eidos.api.models.EidosImage
import com.bradara.ucl.rest.LegacyHomeFeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * loadMatchCardUiModel and loadMatchData run their work on dispatcher, and the same dispatcher
 * backs the live blog counter scope.
 */
internal class HomeFeedConfig(
    private val selriTiaPostCounterService: SelriTiaPostCounterService,
    private val matchPollingService: IMatchPollingService,
    private val loginManagerProvider: LoginManagerProvider,
    private val legacyHomeFeedRepository: LegacyHomeFeedRepository,
    private val dispatcher: CoroutineDispatcher,
    private val matchRepository: MatchRepository,
    private val context: Context,
    private val compositionMapper: MatchUnitCompositionMapper,
    private val rsRepository: RSRepository,
    private val appPreferences: AppPreferences,
    private val selriTiaContentProvider: EidosSelriTiaContentProvider,
) : IHomeFeedConfig {

    /** The live blog post counters being polled, by match id; they run until stopped. */
    private val selriTiaCounterScope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * At most one active job per match id is kept. Every access happens inside
     * synchronized(selriTiaCounterJobs). A job that has ended stays in the map until
     * stopPollingForSelriTiaCounter clears it or a new call for the same id replaces it.
     */
    private val selriTiaCounterJobs = HashMap<String, Job>()

    /**
     * Each pair from the post counter service is read as (match id, post count). The mapping runs
     * anew for each collector. A count for a match that the legacy repository's poll service does
     * not hold emits null rather than being skipped.
     */
    private val matchUnitFlow = selriTiaPostCounterService.postCountFlow.map { values ->
        val matchId = values.first
        val counter = values.second
        // The polled match with its new post count, as an L card (as IMatchPollingService builds
        // it); null when the polling service holds no such match.
        legacyHomeFeedRepository.matchPollService.getMatch(matchId)?.let { wrapper ->
            wrapper.newUpdatesCount = counter
            compositionMapper.buildUnit(wrapper, cardType = CardType.L)
        }
    }

    /**
     * Returns the all-matches card's UI model for the given teaser, or null. The repository loads
     * the matches into a copy of the teaser list. The result is then found again by object
     * identity: the item whose teaser is the very object passed in, whose allMatchesWrapper
     * supplies uiModel.
     */
    override suspend fun loadAllMatchesUiModel(
        teaser: FeedItemTeaser,
        teasers: List<FeedItemTeaser>
    ): Any? {
        // This is a new list holding the same items, so removals and additions made here or by the
        // repository leave the caller's list unchanged. The items themselves are shared.
        val mutableList = ArrayList(teasers)
        // teaser.teaser must be an AllMatchesTeaser; any other type throws ClassCastException
        // here.
        val wrapper = TmpAllMatcherCardWrapper(teaser.teaser as AllMatchesTeaser)
        val data = wrapper.teaser
        val round = data.round
        val leg = data.leg
        val competitions = rsRepository.localDataSource.getCachedCompetitions()
        // The teaser's code is tried in lower and in upper case against each cached competition's
        // codes, so "abc" matches a list holding "abc" or "ABC" but not "Abc". With no match, the
        // configured fallback competition is used.
        val competition = competitions
            .firstOrNull { it.relevancyCompetitionCodes?.contains(teaser.relevancyCompetitionCode?.lowercase()) == true || it.relevancyCompetitionCodes?.contains(teaser.relevancyCompetitionCode?.uppercase()) == true }
            ?: UefaCoreConfiguration.getInstance().distributionFallbackCompetition

        // Knock-out rounds load by round when they are one-leg or the teaser names a leg. A
        // two-leg knock-out round with no leg number falls through to matchdays. For example, a
        // knock-out round with leg 2 calls loadMatchesForGivenRound with 2, while a round with
        // matchdays [5] and no knock-out mode calls loadMatchesForMatchdays. A null list from
        // either call gives null.
        return when {
            (round.mode == RoundModeModel.KNOCK_OUT && (round.modeType == RoundModeTypeModel.KNOCK_OUT_ONE_LEG || leg?.number != null)) -> {
                legacyHomeFeedRepository.loadMatchesForGivenRound(
                    competition.competitionId.orEmpty(),
                    teaser,
                    mutableList,
                    wrapper,
                    round,
                    leg?.number
                )
            }

            data.matchdays.isNotEmpty() -> {
                legacyHomeFeedRepository.loadMatchesForMatchdays(
                    competition.competitionId.orEmpty(),
                    mutableList,
                    teaser,
                    wrapper,
                    data.matchdays
                )
            }

            else -> {
                // With neither a round to load nor matchdays, the teaser is dropped from the copy.
                // The identity lookup then finds nothing unless another item holds the same
                // object, and the result is null.
                mutableList.remove(teaser)
                mutableList
            }
        }?.firstOrNull { it.teaser is TmpAllMatcherCardWrapper && it.teaser === teaser.teaser }
            ?.let { (it.teaser as TmpAllMatcherCardWrapper).allMatchesWrapper?.uiModel }
    }

    /**
     * Always hands out the same flow object; each collector gets its own run of the mapping.
     */
    override fun getMatchUnitFlow(): Flow<Any?> = matchUnitFlow

    /**
     * Builds the single-match card with its mini cards for matchWrapperId. It returns null when
     * the list has no MATCH item for that id, when the repository's result holds no MatchWrapper,
     * or when label is null. The teasers in feedItemTeasers are changed in place, so the caller's
     * items carry the new match data afterwards.
     */
    override suspend fun loadMatchCardUiModel(
        matchData: MatchDataModelImpl,
        competition: Competition,
        matchWrapperId: String?,
        feedItemTeasers: List<FeedItemTeaser>,
        label: CompetitionLabelUiModel?,
        uiResources: CoreUiResources,
        selritiaPostsTracking: SelritiaPostsTracking
    ): HFMatchCardUiModel.HFSimpleMatchCardUiModel? {
        return withContext(dispatcher) {
            // True only when the remote settings hold standings content for this competition with
            // the league format enabled; missing content counts as false.
            val isStandingsFormat = rsRepository.getContent2(
                CoreContent.Type.STANDINGS,
                competition.competitionId
            )?.standingsLeagueFormat?.enabled == true
            // Update match data in the feedItemTeasers list before refresh UI
            val teasers = feedItemTeasers

            // Only MatchV2Teaser items whose id equals matchWrapperId are replaced, each by its
            // own new MatchWrapper built from matchData.
            teasers.forEach {
                val matchTeaser = it.teaser
                if (matchTeaser is MatchV2Teaser) {
                    if (matchTeaser.id == matchWrapperId) {
                        it.teaser = MatchWrapper.create(matchData)
                    }
                }
            }
            // Replace the teasers of the same match with a wrapper of the given match data
            val matchWrapperIds = listOf(
                matchWrapperId
            )
            if (matchWrapperIds.isNotEmpty()) {
                // One wrapper is shared by every MATCH item whose wrapper has the same match id,
                // including items just replaced above. They all end up pointing at the same
                // object.
                val newWrapper = MatchWrapper.create(matchData)
                teasers.filter { item ->
                    item.type == FeedItemTeaser.Type.MATCH && item.teaser is MatchWrapper && (item.teaser as MatchWrapper).matchData.id == newWrapper.matchData.id
                }.onEach { item ->
                    item.teaser = newWrapper
                }
            }

            // Update and get UI model
            val updatedTeaser = teasers
                .firstOrNull { it.type == FeedItemTeaser.Type.MATCH && it.teaser is MatchWrapper && (it.teaser as MatchWrapper).matchData.id == matchWrapperId }
                ?.let {
                    // The repository attaches this match's sub-cards to the item. Its result is
                    // used from here on instead of the list item.
                    legacyHomeFeedRepository.handleFeedItemSubCards(
                        it,
                        isStandingsFormat,
                    )
                }
            // A missing MATCH item and a repository result whose teaser is not a MatchWrapper both
            // end the call with null.
            val wrapper = updatedTeaser?.teaser as? MatchWrapper ?: return@withContext null

            // Sub-cards are used only for a match that is not live, abandoned, postponed,
            // cancelled or suspended. For a live match subCardTeasers is null, both passes below
            // are skipped, and the card gets an empty mini card list.
            val subCardTeasers =
                if (!wrapper.isLive && wrapper.status != MatchStatusModel.ABANDONED && !wrapper.isPostponed && wrapper.status != MatchStatusModel.CANCELED && wrapper.status != MatchStatusModel.SUSPENDED)
                    updatedTeaser?.subCards
                else null
            val isStandingsLeagueFormat = isStandingsFormat
            // With notifications on, both passes run whatever the match state, and isTypeSupported
            // accepts every type. The type arrays only limit the passes when notifications are
            // off.
            val isNotificationsEnabled = appPreferences.isNotificationsEnabled()
            val miniCards = mutableListOf<Any>()

            val upcomingTypes: Array<FeedItemTeaser.Type> =
                MatchGroupMiniCardModelBuilder.upcomingSubCardTypes
            val finishedTypes: Array<FeedItemTeaser.Type> =
                MatchGroupMiniCardModelBuilder.finishedSubCardTypes

            fun isTypeSupported(teaser: FeedItemTeaser, supportedTypes: Array<FeedItemTeaser.Type>) =
                isNotificationsEnabled || supportedTypes.contains(teaser.type)

            // Upcoming pass: with notifications off, it runs only for an upcoming match and keeps
            // sub-cards of the upcoming types. Cards are added in sub-card order, and
            // miniCards.size at the moment of adding becomes each card's tracking index.
            if ((isNotificationsEnabled || wrapper.isUpcoming) && subCardTeasers != null) {
                subCardTeasers.filter { isTypeSupported(it, upcomingTypes) }.forEach { subCard ->
                    when (subCard.type) {
                        FeedItemTeaser.Type.ARTICLE ->
                            MatchGroupMiniCardModelBuilder.addArticleCard(miniCards, subCard)

                        FeedItemTeaser.Type.VIDEO ->
                            MatchGroupMiniCardModelBuilder.addVideoCard(miniCards, subCard)

                        FeedItemTeaser.Type.LINEUP -> {
                            // Captured before the add, so the first card gets index 0. The click
                            // lambda uses this value, not the list's size at click time.
                            val position = miniCards.size
                            miniCards.add(
                                MiniCardLineupViewModelImpl(uiResources.getMiniCardLineup()) {
                                    // The click is tracked before the line-up opens.
                                    trackMiniCardClick(wrapper, position, "Lineup - ", " vs ")
                                    UefaCoreConfiguration.getInstance().openers.matchLineUpOpener.openLineUp(
                                        wrapper.toLineUpFragmentArgs(SettingsHelperV2.getInstance(), false),
                                        wrapper.lineupStatus ?: LineupStatusModel.AVAILABLE
                                    )
                                }
                            )
                        }

                        FeedItemTeaser.Type.GROUP_STANDINGS -> {
                            MatchGroupMiniCardModelBuilder.addGroupStandingsCard(
                                miniCards,
                                subCard,
                                wrapper,
                                isStandingsLeagueFormat
                            )
                        }

                        // Nothing is added when the teaser is not a FormGuideTeaser or has no
                        // matchFormGuide.
                        FeedItemTeaser.Type.FORM_GUIDE -> {
                            val position = miniCards.size
                            (subCard.teaser as? FormGuideTeaser)?.let { formTeaser ->
                                formTeaser.matchFormGuide?.also { model ->
                                    miniCards.add(
                                        MiniCardFormGuideViewModel(model, {
                                            val builder = CardTrackingModel.Builder(
                                                TrackingNamingHelper.buildMatchNameWithSeparator(
                                                    "Form guide - ",
                                                    model.homeTeam.name,
                                                    model.awayTeam.name,
                                                    " vs "
                                                ),
                                                "match grouped mini card",
                                                CardTrackingModelFactory.competition.competitionId.orEmpty()
                                            )
                                            builder.itemId = wrapper.matchData.id
                                            builder.index = position
                                            CardClickTracker.trackCardClick(builder.build())
                                            // openMedia opens the form guide page of the match
                                            // group details.
                                            UefaCoreConfiguration.getInstance().openers.matchGroupDetailOpener
                                                .openMedia(wrapper.toMatchGroupDetailsArgs())
                                        })
                                    )
                                }
                            }
                        }

                        FeedItemTeaser.Type.HEAD_TO_HEAD -> {
                            val position = miniCards.size
                            (subCard.teaser as? TmpHeadToHeadTeaserWrapper)?.viewModel
                                ?.also { model ->
                                    miniCards.add(
                                        HeadToHeadMiniCardViewModel(model, {
                                            // The list's size before the add is tracked as the
                                            // card's index. title and homeTeamName are the home and
                                            // away team names (see HeadToHeadViewModelImpl).
                                            CardClickTracker.trackCardClick(
                                                SelritiaPostsTracking.buildHeadToHeadCard(
                                                    position,
                                                    wrapper.matchData.id,
                                                    CardTrackingModelFactory.competition.competitionId.orEmpty(),
                                                    model.title,
                                                    model.homeTeamName
                                                )
                                            )
                                            // openLineups opens the head-to-head page of the match
                                            // group details.
                                            UefaCoreConfiguration.getInstance().openers.matchGroupDetailOpener
                                                .openLineups(wrapper.toMatchGroupDetailsArgs())
                                        })
                                    )
                                }
                        }

                        // subCard.teaser must be an InjuriesTeaser or the cast throws. The second
                        // call is given miniCards.size after the first call's additions, so the
                        // two cards get consecutive positions if each call adds one card.
                        FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS -> {
                            // create two injury views
                            MatchGroupMiniCardModelBuilder.addInjuriesCard(
                                miniCards,
                                true,
                                subCard.teaser as InjuriesTeaser,
                                wrapper,
                                miniCards.size
                            )
                            MatchGroupMiniCardModelBuilder.addInjuriesCard(
                                miniCards,
                                false,
                                subCard.teaser as InjuriesTeaser,
                                wrapper,
                                miniCards.size
                            )
                        }

                        else -> {
                            // unknown type
                        }
                    }
                }
            }
            // Finished pass: with notifications off, it runs only for a finished match.
            // MATCH_STATS is handled only here; LINEUP, FORM_GUIDE, HEAD_TO_HEAD and injuries only
            // in the upcoming pass. With notifications on, both passes add ARTICLE, VIDEO and
            // GROUP_STANDINGS sub-cards, so the same content can appear twice before
            // de-duplication.
            if ((isNotificationsEnabled || wrapper.isFinished) && subCardTeasers != null) {
                subCardTeasers.filter { isTypeSupported(it, finishedTypes) }.forEach { subCard ->
                    when (subCard.type) {
                        FeedItemTeaser.Type.ARTICLE ->
                            MatchGroupMiniCardModelBuilder.addArticleCard(miniCards, subCard)

                        FeedItemTeaser.Type.VIDEO ->
                            MatchGroupMiniCardModelBuilder.addVideoCard(miniCards, subCard)

                        FeedItemTeaser.Type.GROUP_STANDINGS -> {
                            MatchGroupMiniCardModelBuilder.addGroupStandingsCard(
                                miniCards,
                                subCard,
                                wrapper,
                                isStandingsLeagueFormat
                            )
                        }

                        FeedItemTeaser.Type.MATCH_STATS -> {
                            // The index is taken before the add, as in the upcoming pass. The
                            // click is tracked with "Stats - " as prefix and "-" between the team
                            // names.
                            val position = miniCards.size
                            miniCards.add(
                                MiniCardStatisticsViewModelImpl(uiResources.getMiniCardStats()) {
                                    trackMiniCardClick(wrapper, position, "Stats - ", "-")
                                    // openSummary opens the statistics page of the match group
                                    // details.
                                    UefaCoreConfiguration.getInstance().openers.matchGroupDetailOpener
                                        .openSummary(wrapper.toMatchGroupDetailsArgs())
                                }
                            )
                        }
                        else ->
                            Unit // unknown type
                    }
                }
            }

            // Remove duplicate articles/videos
            val modelsWithoutDuplications =
                if (isNotificationsEnabled) {
                    // HashSet.add returns false for a key already seen, so filterTo keeps only the
                    // first card per key. The key is the content id for articles and videos, the
                    // team name for not-playing cards, and the class for every other card. For
                    // example, of two standings cards only the first is kept, and two not-playing
                    // cards with the same team name keep one. With notifications off, no card is
                    // dropped.
                    val uniqueContentIds = HashSet<Any>()
                    miniCards.filterTo(mutableListOf()) { model ->
                        uniqueContentIds.add(
                            when (model) {
                                is MiniCardArticleViewModelImpl -> model.contentTeaser.id
                                is CardVideoViewModelImpl -> model.content.id
                                is MiniCardNotPlayingViewModel -> model.getTeamName()
                                else -> model.javaClass
                            }
                        )
                    }
                } else {
                    miniCards
                }
            // Uses the polled match unit for this id if there is one. Otherwise the wrapper is
            // mapped as an L card.
            // The card needs a competition label: none given, no card.
            val competitionLabel = label ?: return@withContext null
            val uiModel = HFMatchCardUiModel.HFSimpleMatchCardUiModel(
                competition,
                matchPollingService.getMatchUnit(wrapper.matchData.id) ?: run {
                    compositionMapper.buildUnit(wrapper, cardType = CardType.L)
                },
                ArrayList(mapToMiniCardUiModel(modelsWithoutDuplications)),
                competitionLabel
            )

            uiModel
        }
    }

    /**
     * Turns each mini card view model into its Compose UI model, keeping the list order. A view
     * model of any type not matched below maps to null and is left out. Click callbacks are
     * lambdas that call the view model's listener at click time.
     */
    private fun mapToMiniCardUiModel(
        miniCards: List<Any>
    ): List<MiniCardUiModel> {
        val models = mutableListOf<MiniCardUiModel>()

        for (miniCard in miniCards) {
            val model = when (miniCard) {
                is MiniCardLineupViewModelImpl -> {
                    val icon = MiniCardWithImageType.LINEUPS
                    val title = ComposeStringBuilder(R.string.match_card_mini_card_lineup)
                    val imageRes = miniCard.drawableResId
                    val clickCallback = { miniCard.clickListener() }
                    MiniCardWithImageUiModel(
                        icon,
                        title,
                        imageRes,
                        clickCallback
                    )
                }

                is CardViewGroupStandingsMiniModel -> {
                    val standings = miniCard.IGroupStandingsDataModel
                    // The league format adds each team's rank, qualification colours and the
                    // ranking flag, and uses its own title. Otherwise only logo, name and points
                    // are shown.
                    if (miniCard.isStandingsLeagueFormat) {
                        val title = ComposeStringBuilder(
                            R.string.all_standings_title_club_men
                        )
                        val shortName = standings.groupShortName
                        val rankingEnabled = standings.config.isRankingEnabled
                        // Only team rows are taken from the standings. Any other entry is
                        // skipped.
                        val teams = standings.standings
                            .filterIsInstance<StandingsTeamRowDataModel>()
                            .mapTo(ArrayList()) {
                                val team = it.teamInfo
                                val stats = it.standingStats
                                // With no qualification indicator, the colours passed on are null.
                                val indicatorUI = it.qualificationIndicatorUI
                                StandingsMiniTeamUiModel.LeagueStandingsMiniTeamUiModel(
                                    team.clubLogoData,
                                    team.teamNameLocalized,
                                    stats.points,
                                    team.rank,
                                    indicatorUI?.colorsResId
                                )
                            }
                        StandingsMiniCardUiModel.LeagueStandingsMiniCardUiModel(
                            title,
                            shortName,
                            teams,
                            miniCard.clickListener,
                            rankingEnabled
                        )
                    } else {
                        val title = ComposeStringBuilder(
                            R.string.core_lib_all_standings_title
                        )
                        val shortName = standings.groupShortName
                        val teams = standings.standings
                            .filterIsInstance<StandingsTeamRowDataModel>()
                            .mapTo(ArrayList()) {
                                StandingsMiniTeamUiModel.GroupStandingsMiniTeamUiModel(
                                    it.teamInfo.clubLogoData,
                                    it.teamInfo.teamNameLocalized,
                                    it.standingStats.points
                                )
                            }
                        StandingsMiniCardUiModel.GroupStandingsMiniCardUiModel(
                            title,
                            shortName,
                            teams,
                            miniCard.clickListener
                        )
                    }
                }

                is MiniCardStatisticsViewModelImpl -> {
                    val type = MiniCardWithImageType.STATS
                    val title = ComposeStringBuilder(R.string.match_card_mini_card_stats)
                    val imageRes = miniCard.drawableResId
                    val clickCallback = { miniCard.clickListener() }
                    MiniCardWithImageUiModel(
                        type,
                        title,
                        imageRes,
                        clickCallback
                    )
                }

                is MiniCardNotPlayingViewModel -> {
                    val title = ComposeStringBuilder(R.string.match_group_card_injuries_not_playing)
                    // The status text, team name and player message all come from the view model.
                    // buildMessage is called once here, when the UI model is built.
                    val sectionTitle = miniCard.getStatusText()
                    val teamName = miniCard.getTeamName()
                    val players = miniCard.buildMessage()
                    val clickCallback = { miniCard.onClick() }
                    InjuriesMiniCardUiModel(
                        title,
                        sectionTitle,
                        teamName,
                        players,
                        clickCallback
                    )
                }

                is CardArticleViewModel -> {
                    ArticleVideoMiniCardUiModel(
                        miniCard.styledTitle.toString(),
                        miniCard.getImageUrl(EidosImage.Size.SQUARE),
                        false,
                        { miniCard.openArticle() }
                    )
                }

                is CardVideoViewModel -> {
                    ArticleVideoMiniCardUiModel(
                        miniCard.getTitle().toString(),
                        miniCard.getImageUrl(EidosImage.Size.SQUARE),
                        true,
                        { miniCard.onClick() }
                    )
                }

                is MiniCardFormGuideViewModel -> {
                    val formGuideModel = miniCard.formGuideModel
                    val homeTeam = formGuideModel.homeTeam
                    val awayTeam = formGuideModel.awayTeam
                    val phase = formGuideModel.phase
                    val seasonYear = formGuideModel.seasonYear
                    // The logo URL is looked up by competition, season and phase. When none is
                    // found, an empty string is handed to buildClubLogoData.
                    val homeImage = TeamLogoLoader.getLogoUrl(homeTeam.competitionId, seasonYear, phase) ?: ""
                    // Null matches are dropped before both the circles and the match list are
                    // made, so the two stay index-aligned. For example, [A, null, B] gives the
                    // circles of A and B and the matches A and B.
                    val homeTeamModel = FormGuideTeamUiModel(
                        homeTeam.buildClubLogoData(homeImage),
                        homeTeam.teamId,
                        homeTeam.name,
                        formGuideModel.homeTeamMatches.filterNotNull().mapTo(ArrayList()) { it.circle },
                        formGuideModel.homeTeamMatches.filterNotNull()
                    )
                    val awayImage = TeamLogoLoader.getLogoUrl(awayTeam.competitionId, seasonYear, phase) ?: ""
                    val awayTeamModel = FormGuideTeamUiModel(
                        awayTeam.buildClubLogoData(awayImage),
                        awayTeam.teamId,
                        awayTeam.name,
                        formGuideModel.awayTeamMatches.filterNotNull().mapTo(ArrayList()) { it.circle },
                        formGuideModel.awayTeamMatches.filterNotNull()
                    )
                    FormGuideMiniCardUiModel(
                        ComposeStringBuilder(R.string.core_lib_club_stats_last_matches),
                        homeTeamModel,
                        awayTeamModel,
                        { miniCard.onClickListener() }
                    )
                }

                is HeadToHeadMiniCardViewModel -> {
                    val h2hUiModel = miniCard.headToHeadViewModel
                    // The home line passes home wins, draws and away wins. The away line swaps the
                    // two win counts. For example, 3 home wins, 2 draws and 1 away win give (3, 2,
                    // 1) for home and (1, 2, 3) for away. The view model's members hold other
                    // values than their names say (see HeadToHeadViewModelImpl): title is the home
                    // team's name and homeTeamName the away team's; homeTeamScore is the home
                    // wins, awayTeamScore the draws and drawCount the away wins.
                    val homeTeamUiModel = H2HTeamUiModel(
                        h2hUiModel.homeClubLogo ?: ClubLogoData.EMPTY,
                        h2hUiModel.title,
                        ComposeStringBuilder(
                            ComposeStringBuilder.FormattedString(
                                R.string.match_card_mini_card_h2h_wdl, arrayOf(
                                    h2hUiModel.homeTeamScore,
                                    h2hUiModel.awayTeamScore,
                                    h2hUiModel.drawCount
                                )
                            )
                        ),
                        miniCard.buildStats(true),
                        { miniCard.clickListener() }
                    )
                    val awayTeamUiModel = H2HTeamUiModel(
                        h2hUiModel.awayClubLogo ?: ClubLogoData.EMPTY,
                        h2hUiModel.homeTeamName,
                        ComposeStringBuilder(
                            ComposeStringBuilder.FormattedString(
                                R.string.match_card_mini_card_h2h_wdl, arrayOf(
                                    h2hUiModel.drawCount,
                                    h2hUiModel.awayTeamScore,
                                    h2hUiModel.homeTeamScore
                                )
                            )
                        ),
                        miniCard.buildStats(false),
                        { miniCard.clickListener() }

                    )
                    // The home line, the whole card and the away line share the card's click.
                    // The no-match-played text is set only when the view model is not compact.
                    H2HMiniCardUiModel(
                        ComposeStringBuilder(R.string.match_card_mini_card_headTohead),
                        homeTeamUiModel,
                        awayTeamUiModel,
                        if (h2hUiModel.isCompact) {
                            null
                        } else {
                            ComposeStringBuilder(
                                R.string.match_card_mini_card_h2h_no_match_played
                            )
                        },
                        { miniCard.clickListener() }
                    )
                }

                else -> {
                    null
                }
            }
            // Null results from the else branch are skipped, so the output can be shorter than the
            // input.
            model?.let {
                models.add(it)
            }
        }
        return models
    }

    /**
     * Null when the repository has no match for the id. Otherwise the match becomes a
     * MatchDataModelImpl built with the default locale.
     */
    override suspend fun loadMatchData(matchId: String) =
        withContext(dispatcher) {
            matchRepository.getMatch(matchId)?.let { match ->
                MatchDataModelImpl.createFromMatchDefaultLocale(context, match)
            }
        }

    /**
     * Polls the match's live blog for its post count and hands each count to the post counter
     * service (whose flow the match cards follow), every [SELRITIA_COUNTER_POLLING_INTERVAL] ms
     * until stopped. A match already polled is not polled twice; a match without a live blog
     * gives no count.
     */
    override fun updatePollingForSelriTiaCounter(matchId: String) {
        // The check and the launch happen under the same lock, so two calls for one id cannot both
        // start a job.
        synchronized(selriTiaCounterJobs) {
            // Only an active job blocks a new one; a cancelled or finished job for the id is
            // replaced.
            if (selriTiaCounterJobs[matchId]?.isActive == true) return
            selriTiaCounterJobs[matchId] = selriTiaCounterScope.launch {
                while (isActive) {
                    // A failure in one round is caught, and the loop waits and tries again.
                    // Cancellation still ends the loop, since isActive turns false and delay
                    // throws once the job is cancelled.
                    runCatching {
                        // The current language is read on every round, so a language change
                        // applies from the next poll.
                        selriTiaContentProvider.loadSelriTiaInfo(LanguageHelper.getCurrentLanguageString(), matchId)
                            ?.let { info ->
                                // The first page of posts gives the live blog's total.
                                val paging = SelriTiaPaging()
                                // postCount is read from the same paging object handed to the
                                // load, and only when the load returns non-null.
                                selriTiaContentProvider.loadSelriTiaPosts(info.selriTiaId, paging)?.let {
                                    selriTiaPostCounterService.updatePostCount(paging.postCount, matchId)
                                }
                            }
                    }
                    // The first poll runs as soon as the job starts, and the wait follows each
                    // round, success or failure. Rounds therefore start about 60 s apart, plus the
                    // time the loads take.
                    delay(SELRITIA_COUNTER_POLLING_INTERVAL)
                }
            }
        }
    }

    /** Stops polling every live blog post counter. */
    override fun stopPollingForSelriTiaCounter() {
        synchronized(selriTiaCounterJobs) {
            // After clearing, a later updatePollingForSelriTiaCounter call starts a fresh job for
            // its match.
            selriTiaCounterJobs.values.forEach { it.cancel() }
            selriTiaCounterJobs.clear()
        }
    }

    /** Tracks a click on the match's stats or line-up mini card at [position]. */
    private fun trackMiniCardClick(wrapper: MatchWrapper, position: Int, prefix: String, separator: String) {
        // The card name is built from prefix, the home and away international names, and
        // separator. The item id is the match id and the index is the card's position in the mini
        // card list.
        val builder = CardTrackingModel.Builder(
            TrackingNamingHelper.buildMatchNameWithSeparator(
                prefix,
                wrapper.matchData.homeTeam.internationalName,
                wrapper.matchData.awayTeam.internationalName,
                separator
            ),
            "match grouped mini card",
            CardTrackingModelFactory.competition.competitionId.orEmpty()
        )
        builder.itemId = wrapper.matchData.id
        builder.index = position
        CardClickTracker.trackCardClick(builder.build())
    }

    override fun openLoginPage(type: LoginType, regCampaignConstants: RegCampaignConstants) {
        // The when is exhaustive over LoginType, so a new LoginType value will not compile until
        // it is mapped here.
        val loginPageType = when (type) {
            LoginType.LOGIN -> LoginManagerProvider.LoginPageType.LOGIN
            LoginType.SIGNUP -> LoginManagerProvider.LoginPageType.SIGNUP
        }
        loginManagerProvider.startLoginFlow(loginPageType, regCampaignConstants)
    }

    private companion object {
        /** How often a match card's live blog post count is polled (the live blog screen's slow rate). */
        const val SELRITIA_COUNTER_POLLING_INTERVAL = 60_000L
    }
}
