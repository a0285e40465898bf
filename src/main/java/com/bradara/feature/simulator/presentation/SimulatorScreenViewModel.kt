/*
 * A view model for a group-stage score simulator: it loads the group matches, builds a standings
 * table from real results and user-entered scores through SimulatorCalculator, and exposes one
 * UIState flow holding the matchday panel, the table, the footer and the knockout bracket. The
 * init block launches run(), which assigns the three lateinit collaborators, publishes the first
 * Success state and then collects polled match updates. User actions read the current Success
 * state, change match rows and the calculator, persist the simulations and end in publish and
 * updateUiState, which rebuild the table, header, toast and bracket from the result. The
 * calculator must be changed before publish runs, because publish reads its table.
 */
package com.bradara.feature.simulator.presentation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eidos.video.service.EidosVideoService
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchStatus
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.presentation.bracket.mapper.BracketServiceMapper
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.feature.match.ui.data.BaseScoreData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelDividerUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel.SimulationScore
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelRowUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelTitleUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableFakeStickyHeaderUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRoundTitleUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorToastMessage
import com.bradara.feature.simulator.data.SimulatorCalculator
import com.bradara.feature.simulator.data.data.SimulatorDataRow
import com.bradara.feature.simulator.data.data.applyFinishedMatches
import com.bradara.feature.simulator.data.data.toTeamInfoDataModel
import com.bradara.feature.simulator.data.storage.UserSimulationDataManager
import com.bradara.feature.simulator.data.storage.UserSimulationDataStorage
import com.bradara.feature.simulator.presentation.tracking.SimulatorTrackingHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Keys are the matchday selectors in display order, because buildMatchdays fills a LinkedHashMap;
 * values mix title, divider and match rows for that matchday.
 */
private typealias Matchdays = Map<SimulatorMatchdaySelectorUiModel, List<SimulatorPanelRowUiModel>>

/**
 * competitionId and linkNavigationHandler are supplied per screen through the Factory below; every
 * other dependency comes from injection.
 */
class SimulatorScreenViewModel @AssistedInject constructor(
    @Assisted val competitionId: String,
    @Assisted private val linkNavigationHandler: LinkNavigationHandler,
    private val navigator: Navigator,
    private val matchRepository: MatchRepository,
    private val rsRepository: RSRepository,
    private val eidosVideoService: EidosVideoService,
    private val preferences: ISimulatorPreferences,
    private val videosOpener: VideosOpener,
    private val userSimulationDataStorage: UserSimulationDataStorage,
    private val bracketServiceMapper: BracketServiceMapper,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val competitionRepository: CompetitionRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val matchPollingService: IMatchPollingService,
    private val themeProvider: ThemeProvider,
    private val coroutineScope: CoroutineScope,
) : ViewModel(), ISimulatorScreenViewModel {

    // Stays Loading until run publishes; run sets Error when no usable matches or no matchdays
    // exist, and afterwards only updateUiState writes a Success value.
    private val _state: MutableStateFlow<UIState<SimulatorUiStateData>> = MutableStateFlow(UIState.Loading)

    override val state: StateFlow<UIState<SimulatorUiStateData>>
        get() = _state

    // Read once, on first use; when remote settings give no simulator content this is null, so the
    // share URL, footer texts and footer video are all absent.
    private val featureContent by lazy {
        rsRepository.getContent(CoreContent.Type.SIMULATOR_V2, competitionId)?.simulatorContent
    }

    // The standings content, not the simulator content, supplies the table's round titles used in
    // buildTableRows.
    private val dividers by lazy {
        rsRepository.getContent(CoreContent.Type.STANDINGS, competitionId)?.standingsLeagueFormat?.divider
    }

    // Missing standings content counts as disabled; the value is handed to the calculator as
    // includeFinished.
    private val isTiebreakerEnabled by lazy {
        rsRepository.getContent(CoreContent.Type.STANDINGS, competitionId)?.isTiebreakerEnabled ?: false
    }

    // The localized share URL is tried first, then the English entry.
    private val shareUrl by lazy {
        val urls = featureContent?.shareUrl
        // An empty localized string also falls through to the English entry; with neither,
        // shareUrl is null and initialize does nothing.
        LanguageHelper.getLocalized(urls)?.takeIf { it.isNotEmpty() } ?: urls?.get(Language.EN)
    }

    // How long a SUCCESS toast stays before updateUiState's timer removes it.
    private val toastDurationMillis = 5000L

    /**
     * Assigned in the init coroutine. User actions return early while getCurrentState() is null,
     * so they do not reach these fields before that point.
     */
    lateinit var simulatorCalculator: SimulatorCalculator

    // Used by updateUiState on every state write, so it must be assigned in run before the first
    // updateUiState call.
    lateinit var simulatorBracketMapper: SimulatorBracketUiMapper

    // release checks whether this was initialized, because the screen can be left before run
    // reaches it.
    lateinit var userSimulationDataManager: UserSimulationDataManager

    // Holds the pending toast dismissal, so a new SUCCESS or a CONFLICT can cancel it.
    private var toastJob: Job? = null
    // Holds the whole run() coroutine, so cancelling it in release stops both the loading and the
    // update collection.
    private var pollingJob: Job? = null

    init {
        // The same standings screen event that selectTab sends for index 0.
        SimulatorTrackingHelper.trackStandingsScreen(competitionGetterHelper.getCompetitionByContextId(competitionId))
        // Launched on the injected scope rather than viewModelScope, so it is tied to release
        // through pollingJob.
        pollingJob = coroutineScope.launch { run() }
    }

    /**
     * Loads the matches, builds the real and the simulated table, publishes the first state and
     * then follows the match updates. Without matches the state becomes an error.
     */
    private suspend fun run() {
        // Only tournament-phase group matches are loaded; knockout rounds come from the
        // competition structure in initSimulatorBracket.
        val seasonYear = SeasonProvider.getSeasonYear(competitionId)
        // Matches missing either team are dropped here, which is what makes the later homeTeam!!
        // and awayTeam!! uses hold.
        val matches = matchRepository.getMatches(
            competitionId = competitionId, seasonYear = seasonYear, phase = "TOURNAMENT", roundMode = "GROUP"
        )?.filter { it.homeTeam != null && it.awayTeam != null }
        // A null response and an empty list both end in the error state, and nothing else in run
        // is set up.
        if (matches.isNullOrEmpty()) {
            _state.value = UIState.Error()
            return
        }
        // Must run before the calculator is built, since the calculator receives the manager.
        initUserSimulationDataManager(matches)
        // Only the first emission of the follow preferences is used; no emission gives an empty
        // list, so no match is grouped as followed.
        val followedTeamIds = preferences.getTeamNotificationFollowing().firstOrNull().orEmpty().map { it.id }
        val calculator = SimulatorCalculator(
            leagueMatches = matches,
            competitionId = competitionId,
            favouriteTeamIds = emptyList(),
            followedTeamIds = followedTeamIds,
            userSimulationDataManager = userSimulationDataManager,
            includeFinished = isTiebreakerEnabled,
        )
        // Taken from the loaded statuses; these ids set the rows' initial live flags and
        // anyLiveMatch in the first state.
        val liveTeamIds = matches.filter { it.status == MatchStatus.LIVE }
            .flatMap { listOfNotNull(it.homeTeam?.id, it.awayTeam?.id) }
        // Each team once, with no points: the finished results are then applied on top.
        val teamRows = matches.flatMap { listOfNotNull(it.homeTeam, it.awayTeam) }.distinctBy { it.id }.map { team ->
            SimulatorDataRow(
                team.id, team.toTeamInfoDataModel(null), com.bradara.feature.common.datamodels.RankTrend.STABLE,
                0, 0, 0, 0, 0, 0, 0, 0, null, team.id in liveTeamIds
            )
        }
        // Finished matches without a total score are left out, so they add nothing to the starting
        // table.
        val finished = matches.filter { it.status == MatchStatus.FINISHED }.mapNotNull { match ->
            match.score?.total?.let { total ->
                SimulatorCalculator.SimulatorFinishedMatch(match.id, match.homeTeam!!.id, match.awayTeam!!.id, total.home, total.away)
            }
        }
        // The rows are copied into an ArrayList before the finished results are applied to them.
        calculator.initTables(ArrayList(teamRows).applyFinishedMatches(finished))
        // From here the field is set, but user actions still return early until updateUiState
        // publishes a Success state below.
        simulatorCalculator = calculator
        // Must come before updateUiState, which maps the table into bracket data through
        // simulatorBracketMapper.
        initSimulatorBracket(seasonYear)

        // Reads simulatorCalculator and userSimulationDataManager, so both assignments above must
        // come first.
        val matchdays = buildMatchdays(matches, followedTeamIds)
        // The first matchday that still has a match without a final score is shown first.
        val selectedMatchday = matchdays.entries.firstOrNull { (_, rows) ->
            rows.any { it is SimulatorPanelMatchUiModel && it.simulationScore !is SimulationScore.FinalSimulationScore }
        }?.key ?: matchdays.keys.lastOrNull() ?: run {
            // No match has a matchday: there is no panel to show.
            _state.value = UIState.Error()
            return
        }
        val tableRows = buildTableRows(calculator.getSimulationTable())
        // bracketData is null here because updateUiState fills it; with no previous state,
        // buildToastMessage gives a conflict toast only if a live score already conflicts with a
        // stored simulation.
        updateUiState(
            SimulatorUiStateData(
                shareURl = shareUrl,
                anyLiveMatch = liveTeamIds.isNotEmpty(),
                tableData = tableRows,
                footer = buildFooterData(),
                bracketData = null,
                simulatorPageData = SimulatorPageData(
                    SimulatorPageData.HeaderInfoData(
                        countUnfinishedScores(matchdays), countPredictedScores(matchdays), buildHeaderButton(matchdays)
                    ),
                    selectedMatchday,
                    matchdays,
                    buildToastMessage(matchdays)
                ),
                alertDialogComposeData = null,
                latestInteractedMatchTeams = null
            )
        )
        // collect suspends for as long as updates arrive, so run keeps its coroutine until
        // pollingJob is cancelled.
        matchPollingService.subscribeAllMatches().collect { onMatchUpdateReceived(it) }
    }

    /**
     * Live matches without a stored simulation are seeded with their score and saved. Storage
     * keeps every simulation, but the manager leaves out finished matches. Example: stored
     * {A: 1-0}, A finished, B live at 2-1 and unstored, so storage holds {A: 1-0, B: 2-1} and the
     * manager holds {B: 2-1}.
     */
    private suspend fun initUserSimulationDataManager(matches: List<Match>) {
        // Copied into a LinkedHashMap so the stored order is kept and the seeding below does not
        // write into the storage's own map.
        val simulations = LinkedHashMap(userSimulationDataStorage.getSimulations())
        matches.filter { it.status == MatchStatus.LIVE && it.id !in simulations }.forEach { match ->
            val total = match.score?.total
            simulations[match.id] = Pair(total?.home ?: 0, total?.away ?: 0)
        }
        userSimulationDataStorage.storeLocally(simulations)
        val finishedIds = matches.filter { it.status == MatchStatus.FINISHED }.map { it.id }.toSet()
        userSimulationDataManager = UserSimulationDataManager(
            LinkedHashMap(simulations.filterKeys { it !in finishedIds })
        )
    }

    /** The knockout rounds of the competition, in their order, give the bracket's rounds. */
    private suspend fun initSimulatorBracket(seasonYear: String) {
        // A null structure leaves roundIds empty; the structure itself is still passed to the
        // mapper.
        val structure = competitionStructureRepository.loadCompetitionStructure(competitionId, seasonYear)
        val roundIds = structure?.rounds.orEmpty()
            .filter { it.mode == Round.Mode.KNOCK_OUT || it.mode == Round.Mode.FINAL }
            .sortedBy { it.orderInCompetition }
            .map { it.id }
        val teams = competitionRepository.loadTeamsForCompetition(competitionId, seasonYear)
        simulatorBracketMapper = SimulatorBracketUiMapper(
            bracketServiceMapper, emptyList(), structure, teams, competitionId, seasonYear, roundIds
        )
    }

    /**
     * The panel's matchdays in their order. In each, the matches of followed teams come first
     * under their own title, the others after a second title; matches are split by dividers.
     */
    private fun buildMatchdays(matches: List<Match>, followedTeamIds: List<String>): Matchdays {
        // Team ranks in the match rows come from this table as it stands when the panel is built.
        val table = simulatorCalculator.getSimulationTable()
        // Matches without a matchday never appear in the panel. Numeric sequence numbers sort
        // ascending and any non-numeric one goes last, ties broken by id: "2", "10", "x" sort as
        // 2, 10, x.
        val byMatchday = matches.filter { it.matchday != null }.groupBy { it.matchday!! }
            .toSortedMap(compareBy({ it.sequenceNumber.toIntOrNull() ?: Int.MAX_VALUE }, { it.id }))
        val days = byMatchday.keys.toList()
        val result = LinkedHashMap<SimulatorMatchdaySelectorUiModel, List<SimulatorPanelRowUiModel>>()
        days.forEachIndexed { dayIndex, matchDay ->
            val isFollowed = { match: Match -> match.homeTeam!!.id in followedTeamIds || match.awayTeam!!.id in followedTeamIds }
            // Sorting on !isFollowed puts followed matches first, since false sorts before true;
            // within each group, by match id.
            val sorted = byMatchday.getValue(matchDay).sortedWith(compareBy({ !isFollowed(it) }, { it.id }))
            val followedCount = sorted.count(isFollowed)
            val rows = ArrayList<SimulatorPanelRowUiModel>()
            // Example with three matches, one followed: index 0 gets the followed title, index 1
            // the other title, index 2 a divider. With none followed no titles appear; with all
            // followed no other title appears.
            sorted.forEachIndexed { index, match ->
                when {
                    index == 0 && followedCount > 0 -> rows += SimulatorPanelTitleUiModel(R.string.simulator_match_divider_title_followed)
                    index == followedCount && followedCount > 0 -> rows += SimulatorPanelTitleUiModel(R.string.simulator_match_divider_title_other)
                    index > 0 -> rows += SimulatorPanelDividerUiModel
                }
                rows += buildMatchRow(match, table)
            }
            // Title fallback: localized name, then English name, then the sequence number; empty
            // names count as missing.
            val title = LanguageHelper.getLocalizedStringMap(matchDay.translations?.name)?.takeIf { it.isNotEmpty() }
                ?: LanguageHelper.getLocalizedStringMap(matchDay.translations?.name, Language.EN)?.takeIf { it.isNotEmpty() }
                ?: matchDay.sequenceNumber
            // Previous is enabled on every matchday but the first, next on every matchday but the
            // last.
            result[SimulatorMatchdaySelectorUiModel(matchDay.id, dayIndex > 0, title, dayIndex < days.lastIndex)] = rows
        }
        return result
    }

    /**
     * A finished match shows its result, a simulated one the stored simulation; a live match also
     * carries its score, and whether the simulation conflicts with it.
     */
    private fun buildMatchRow(match: Match, table: List<SimulatorDataRow>): SimulatorPanelMatchUiModel {
        // The rank is the team's 1-based position in the table; the first row is rank 1.
        fun rankInfo(teamId: String): TeamRankInfoDataModel {
            val index = table.indexOfFirst { it.teamId == teamId }
            val row = table[index]
            return TeamRankInfoDataModel(
                teamNameInternational = row.team.abbreviation,
                teamNameLocalized = row.team.name,
                countryName = null,
                clubLogoData = row.team.logoData,
                rank = index + 1,
                rankTrend = row.rankTrend
            )
        }
        val total = match.score?.total
        val prediction = userSimulationDataManager.simulations[match.id]
        // The order decides the case: a finished match with a total always shows the real result,
        // even if a simulation is stored; a finished match without a total falls through to the
        // stored simulation.
        val simulationScore = when {
            match.status == MatchStatus.FINISHED && total != null -> SimulationScore.FinalSimulationScore(total.home, total.away)
            prediction != null -> SimulationScore.PredictedSimulationScore(prediction.first, prediction.second)
            else -> SimulationScore.UnpredictedSimulationScore
        }
        // A live match with no total shows 0-0; every other status has no live score.
        val liveScore = if (match.status == MatchStatus.LIVE) {
            SimulatorPanelMatchUiModel.LiveScore(total?.home ?: 0, total?.away ?: 0)
        } else {
            null
        }
        // Both flags come from SimulatorCalculator comparing the live score with the simulation
        // score.
        return SimulatorPanelMatchUiModel(
            match.id, rankInfo(match.homeTeam!!.id), rankInfo(match.awayTeam!!.id), simulationScore, liveScore,
            SimulatorCalculator.hasConflict(liveScore, simulationScore),
            SimulatorCalculator.isScoreChanged(liveScore, simulationScore)
        )
    }

    /**
     * Shares the simulator's link, when remote settings give one.
     */
    override fun initialize(context: Context) {
        shareUrl?.let { url ->
            context.startActivity(
                ShareHelper.createShareIntent(
                    url, context.getString(R.string.core_lib_share_app_chooser), context.getString(R.string.simulator_share_text)
                )
            )
        }
    }

    // Null while Loading or Error, and every user action returns early on null.
    fun getCurrentState(): SimulatorUiStateData? {
        return (_state.value as? UIState.Success)?.data
    }

    /**
     * Every state change goes through here so the toast timer, the conflict impression event and
     * the bracket data stay in step with the new state.
     */
    private fun updateUiState(newStateData: SimulatorUiStateData) {
        // Both statuses are read before the state is overwritten, since the toast and impression
        // rules depend on the change between them.
        val newToastStatus = newStateData.simulatorPageData.toastMessage?.status
        val previousToastStatus = getCurrentState()?.simulatorPageData?.toastMessage?.status

        // The 5-second dismiss timer is armed only on the transition into SUCCESS. Later updates
        // that keep SUCCESS leave the running timer alone. CONFLICT or no toast cancels any
        // pending timer, so a conflict toast stays until the conflict is resolved.
        when (newToastStatus) {
            SimulatorToastMessage.Status.SUCCESS -> if (previousToastStatus != SimulatorToastMessage.Status.SUCCESS) {
                toastJob?.cancel()
                toastJob = viewModelScope.launch {
                    delay(toastDurationMillis)
                    getCurrentState()?.let {
                        // Clearing the toast goes back through updateUiState, which takes the null
                        // branch and drops toastJob; the next publish then builds the toast from
                        // no previous toast.
                        updateUiState(it.copy(simulatorPageData = it.simulatorPageData.copy(toastMessage = null)))
                    }
                }
            }

            SimulatorToastMessage.Status.CONFLICT, null -> {
                toastJob?.cancel()
                toastJob = null
            }
        }

        // The impression event fires once per move into CONFLICT, from no toast or from SUCCESS.
        if (newToastStatus == SimulatorToastMessage.Status.CONFLICT && previousToastStatus != SimulatorToastMessage.Status.CONFLICT) {
            val eventModel = Bundle().apply {
                putString("section_reference", "simulator")
                putString("interaction", "Impression sync button")
            }
            GlobalTrackerHelper.trackAppEvent(eventModel, "simulator_sync_live_results_impression")
        }

        // Bracket data is always rebuilt from tableData.
        _state.value = UIState.Success(newStateData.copy(bracketData = simulatorBracketMapper.map(newStateData.tableData)))
    }

    /**
     * The footer video appears only when a localized id is configured and the service returns an
     * asset.
     */
    private suspend fun buildFooterData(): SimulatorUiStateData.FooterData {
        // An empty localized id skips the lookup; with no asset from the service the footer has no
        // video, and a missing id or title becomes an empty string.
        val footerVideo = LanguageHelper.getLocalized(featureContent?.footerVideoId)?.takeIf { it.isNotEmpty() }
            ?.let { videoId -> eidosVideoService.loadVideoById(videoId) }
            ?.let { asset ->
                VideoCardUiModel(
                    id = asset.videoId ?: "",
                    videoTitleModel = VideoTitleUiModel(asset.title ?: "", 2, false, null),
                    isPlaying = false,
                    videoAsset = asset,
                    videoDuration = null,
                    isLocked = false,
                    subType = asset.subtype
                )
            }

        // Each pair holds two string resources; their order matches the number columns built in
        // buildTableRows.
        val legend = listOf(
            ComposeStringBuilder(R.string.league_standings_legend_points) to
                ComposeStringBuilder(R.string.core_lib_standings_table_points),
            ComposeStringBuilder(R.string.core_lib_club_stats_goal_difference) to
                ComposeStringBuilder(R.string.core_lib_standings_table_goal_difference),
            ComposeStringBuilder(R.string.league_standings_legend_goals_scored) to
                ComposeStringBuilder(R.string.core_lib_standings_table_goals_scored),
            ComposeStringBuilder(R.string.league_standings_legend_away_goals) to
                ComposeStringBuilder(R.string.core_lib_standings_table_away_goals),
            ComposeStringBuilder(R.string.league_standings_legend_wins) to
                ComposeStringBuilder(R.string.core_lib_standings_table_won),
            ComposeStringBuilder(R.string.league_standings_legend_away_wins) to
                ComposeStringBuilder(R.string.core_lib_standings_table_away_wins)
        )

        // Either footer text is null when remote settings give no localized value for it.
        return SimulatorUiStateData.FooterData(
            legend,
            LanguageHelper.getLocalized(featureContent?.primaryFooterHTML),
            LanguageHelper.getLocalized(featureContent?.secondaryFooterHTML),
            footerVideo
        )
    }

    /**
     * A match update from polling: live flags of both teams, the row's live score and, once the
     * match is over, its result in the calculator.
     */
    private fun onMatchUpdateReceived(matchUnitUiModel: MatchUnitUiModel) {
        // Updates are dropped before the first Success state, when either team is not a
        // MatchUnitTeamData, or when the match id is in no matchday of the panel.
        val currentState = getCurrentState() ?: return
        val homeTeam = matchUnitUiModel.matchTeamData.homeTeam as? MatchUnitTeamData ?: return
        val awayTeam = matchUnitUiModel.matchTeamData.awayTeam as? MatchUnitTeamData ?: return
        val matchId = matchUnitUiModel.matchId
        val pageData = currentState.simulatorPageData
        val matchday = pageData.matchesByMatchDays.entries.firstOrNull { (_, rows) ->
            rows.any { it is SimulatorPanelMatchUiModel && it.id == matchId }
        }?.key ?: return

        val status = matchUnitUiModel.generalInfo.status
        val isLive = status == MatchStatusModel.LIVE
        // Both teams' flags are set to false for any status but LIVE, so the flags clear once a
        // match ends.
        simulatorCalculator.updateTeamFlag(homeTeam.id, isLive)
        simulatorCalculator.updateTeamFlag(awayTeam.id, isLive)

        val score = matchUnitUiModel.scoreData as? BaseScoreData
        // A live score needs a LIVE status and BaseScoreData; otherwise the row's live score is
        // cleared.
        val liveScore = if (isLive && score != null) {
            SimulatorPanelMatchUiModel.LiveScore(score.homeTeamScore, score.awayTeamScore)
        } else {
            null
        }
        val rows = pageData.matchesByMatchDays.getValue(matchday)
        val row = rows.first { it is SimulatorPanelMatchUiModel && it.id == matchId } as SimulatorPanelMatchUiModel
        val simulationScore = when (status) {
            // A final score is set only once; the calculator then counts the real result.
            MatchStatusModel.FINISHED -> if (row.simulationScore is SimulationScore.FinalSimulationScore || score == null) {
                row.simulationScore
            } else {
                simulatorCalculator.setMatchFinished(matchId, homeTeam.id, awayTeam.id, score.homeTeamScore, score.awayTeamScore)
                SimulationScore.FinalSimulationScore(score.homeTeamScore, score.awayTeamScore)
            }

            // A live match without a simulation takes its live score as the simulation.
            MatchStatusModel.LIVE -> if (row.simulationScore is SimulationScore.UnpredictedSimulationScore && liveScore != null) {
                simulatorCalculator.updateMatchScore(liveScore.homeScore, matchId, liveScore.awayScore)
                SimulationScore.PredictedSimulationScore(liveScore.homeScore, liveScore.awayScore)
            } else {
                row.simulationScore
            }

            else -> row.simulationScore
        }
        // Conflict and change flags are recomputed, since either score may have changed.
        val updatedRow = row.copy(
            simulationScore = simulationScore, liveScore = liveScore,
            hasConflict = SimulatorCalculator.hasConflict(liveScore, simulationScore),
            scoreChanged = SimulatorCalculator.isScoreChanged(liveScore, simulationScore)
        )
        // Only the update's matchday is rebuilt, and the old row is found by identity; ranks are
        // then refreshed on every matchday, because one result can move teams shown elsewhere.
        val matchdays = refreshRanks(pageData.matchesByMatchDays.mapValues { (day, dayRows) ->
            if (day == matchday) dayRows.map { if (it === row) updatedRow else it } else dayRows
        })
        // The manager's whole map is stored on every update, changed or not.
        persistSimulations()
        // The interacted team pair is passed on unchanged.
        publish(currentState, matchdays, currentState.latestInteractedMatchTeams)
    }

    /** Fresh ranks on every match row, from the calculator's current table. */
    private fun refreshRanks(matchdays: Matchdays): Matchdays = matchdays.mapValues { (_, rows) ->
        rows.map { if (it is SimulatorPanelMatchUiModel) simulatorCalculator.updateRankInfo(it) else it }
    }

    /** The new matchdays with the table, header, toast and live flag that follow from them. */
    private fun publish(currentState: SimulatorUiStateData, matchdays: Matchdays, interactedTeams: Pair<String, String>?) {
        val pageData = currentState.simulatorPageData
        // Read after the caller has changed the calculator, so the table, live flag and ranks
        // reflect those changes.
        val table = simulatorCalculator.getSimulationTable()
        updateUiState(
            currentState.copy(
                anyLiveMatch = table.any { it.isLive },
                tableData = buildTableRows(table),
                simulatorPageData = pageData.copy(
                    headerInfo = SimulatorPageData.HeaderInfoData(
                        countUnfinishedScores(matchdays), countPredictedScores(matchdays), buildHeaderButton(matchdays)
                    ),
                    selectedMatchDay = matchdays.keys.firstOrNull { it == pageData.selectedMatchDay } ?: pageData.selectedMatchDay,
                    matchesByMatchDays = matchdays,
                    toastMessage = buildToastMessage(matchdays)
                ),
                latestInteractedMatchTeams = interactedTeams
            )
        )
    }

    private fun persistSimulations() {
        // Copied before the launch, so the stored map is the manager's content at call time, not
        // at write time.
        val simulations = LinkedHashMap(userSimulationDataManager.simulations)
        coroutineScope.launch { userSimulationDataStorage.storeLocally(simulations) }
    }

    override fun onSimulateClicked() {
        // Ends in Unit so the same lambda fits every dialog action.
        val dismiss = { getCurrentState()?.let { updateUiState(it.copy(alertDialogComposeData = null)) }; Unit }
        val dialogData = AlertDialogComposeData(
            text = ComposeStringBuilder(R.string.simulator_reset_dialog_text),
            primaryAction = AlertDialogComposeData.SelectionAction(
                ComposeStringBuilder(R.string.simulator_reset_dialog_confirm_button), null
            ) {
                // The dialog is cleared first, so resetSimulation reads a state without it and
                // publishes that.
                dismiss()
                resetSimulation()
            },
            secondaryAction = AlertDialogComposeData.Action(ComposeStringBuilder(R.string.core_lib_cancel), dismiss),
            onDismissAction = dismiss
        )
        // The reset dialog is shown by putting its data in the state; nothing happens before the
        // first Success state.
        getCurrentState()?.let { updateUiState(it.copy(alertDialogComposeData = dialogData)) }
    }

    /**
     * Every match that is not over goes back: to its live score while it is played, else to no
     * simulation.
     */
    override fun resetSimulation() {
        val currentState = getCurrentState() ?: return
        val matchdays = currentState.simulatorPageData.matchesByMatchDays.mapValues { (_, rows) ->
            rows.map { if (it is SimulatorPanelMatchUiModel) resetMatch(it) else it }
        }
        persistSimulations()
        publish(currentState, refreshRanks(matchdays), null)
    }

    private fun resetMatch(row: SimulatorPanelMatchUiModel): SimulatorPanelMatchUiModel {
        // Final rows keep their real result.
        if (row.simulationScore is SimulationScore.FinalSimulationScore) return row
        val live = row.liveScore
        val simulationScore = if (live != null) {
            // For a live match the live score becomes the simulation in the calculator as well.
            simulatorCalculator.updateMatchScore(live.homeScore, row.id, live.awayScore)
            SimulationScore.PredictedSimulationScore(live.homeScore, live.awayScore)
        } else {
            // Without a live score the simulation is removed and the calculator's score for the
            // match cleared to null.
            simulatorCalculator.removeSimulation(row.id)
            simulatorCalculator.updateMatchScore(null, row.id, null)
            SimulationScore.UnpredictedSimulationScore
        }
        // Both flags are false, since the simulation now equals the live score or there is none.
        return row.copy(simulationScore = simulationScore, hasConflict = false, scoreChanged = false)
    }

    override fun onMatchPicked(home: String, away: String) {
        linkNavigationHandler.navigateToLink(away, TrackingParams(away, home))
    }

    override fun onTeamClicked(teamId: String) {
        videosOpener.playVideo(VideoParams(competitionId = competitionId, videoId = teamId))
    }

    override fun refresh() {
        navigator.goHome()
    }

    /**
     * Previous and next follow the key order of matchesByMatchDays and stop at the ends. Example:
     * keys [MD1, MD2, MD3] with MD1 selected and PREVIOUS stays on MD1.
     */
    override fun onMatchdaySelected(type: SimulatorMatchdaySelectorUiModel.Type) {
        val currentState = getCurrentState() ?: return
        val pageData = currentState.simulatorPageData
        val allKeys = pageData.matchesByMatchDays.keys.toList()
        // A selection not among the keys gives -1, so both PREVIOUS and NEXT move to the first
        // matchday.
        val index = allKeys.indexOf(pageData.selectedMatchDay)
        val newIndex = when (type) {
            SimulatorMatchdaySelectorUiModel.Type.PREVIOUS -> (index - 1).coerceAtLeast(0)
            SimulatorMatchdaySelectorUiModel.Type.NEXT -> (index + 1).coerceAtMost(allKeys.lastIndex)
        }
        // Clears the interacted team pair, so changing matchday is not reported as a score
        // interaction.
        updateUiState(
            currentState.copy(
                simulatorPageData = pageData.copy(selectedMatchDay = allKeys[newIndex]),
                latestInteractedMatchTeams = null
            )
        )
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                "simulator_change_matchday", "Change matchday", "simulator",
                extraMetadata = mapOf("interaction" to "Change matchday")
            )
        )
    }

    /**
     * Resets the match with this id: to its live score while it is played, else to no simulation.
     */
    override fun onSearchChanged(query: String) {
        val currentState = getCurrentState() ?: return
        var interactedTeams: Pair<String, String>? = null
        val matchdays = currentState.simulatorPageData.matchesByMatchDays.mapValues { (_, rows) ->
            rows.map { row ->
                if (row is SimulatorPanelMatchUiModel && row.id == query) {
                    interactedTeams = row.homeTeam.teamNameInternational to row.awayTeam.teamNameInternational
                    resetMatch(row)
                } else {
                    row
                }
            }
        }
        persistSimulations()
        // Cleared first, so a repeat of the same pair is still emitted.
        updateUiState(currentState.copy(latestInteractedMatchTeams = null))
        // The !! holds because updateUiState just wrote a Success state.
        publish(getCurrentState()!!, refreshRanks(matchdays), interactedTeams)
    }

    override fun selectTab(index: Int) {
        val competition = competitionGetterHelper.getCompetitionByContextId(competitionId)
        // Index 0 counts as the standings tab; any other index sends the bracket screen event.
        if (index == 0) {
            SimulatorTrackingHelper.trackStandingsScreen(competition)
        } else {
            GlobalTrackerHelper.trackScreenWithConfig(
                ScreenTrackingDefinition(
                    pageType = "simulator",
                    innerPageSubType = "bracket",
                    contentSection2 = "simulator",
                    contentSection3 = "bracket",
                    competition = competition,
                    screenNameSuffix = "simulator/bracket/"
                )
            )
        }
    }

    /**
     * Rows in conflict take the higher of the simulated and live score on each side. Example:
     * simulated 1-3, live 2-1, so the result is 2-3, and the conflict is cleared. The button
     * spins for 2.5 seconds before the synced scores show.
     */
    override fun onSyncAllClick() {
        // Captured before the spin, as the fallback if the state is gone when the delay ends.
        val currentState = getCurrentState() ?: return
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                "simulator_sync_live_results_click", "Sync live results", "simulator",
                extraMetadata = mapOf("interaction" to "Sync live results")
            )
        )
        viewModelScope.launch {
            val header = currentState.simulatorPageData.headerInfo
            (header.button as? SimulatorPageData.HeaderInfoData.SycnAllButton)?.let { button ->
                updateUiState(
                    currentState.copy(
                        simulatorPageData = currentState.simulatorPageData.copy(
                            headerInfo = header.copy(button = button.copy(animating = true))
                        )
                    )
                )
            }
            delay(2500L)
            // The rows are read once the spin ends, so updates and taps made during it are kept.
            val latestState = getCurrentState() ?: currentState
            val matchdays = refreshRanks(latestState.simulatorPageData.matchesByMatchDays.mapValues { (_, rows) ->
                rows.map { row ->
                    val live = row.takeIf { it is SimulatorPanelMatchUiModel && it.hasConflict }?.let { (it as SimulatorPanelMatchUiModel).liveScore }
                    if (row is SimulatorPanelMatchUiModel && live != null) {
                        val score = SimulationScore.PredictedSimulationScore(
                            maxOf(row.simulationScore.homeScore, live.homeScore), maxOf(row.simulationScore.awayScore, live.awayScore)
                        )
                        simulatorCalculator.updateMatchScore(score.homeScore, row.id, score.awayScore)
                        // scoreChanged is recomputed against the live score, while the conflict
                        // flag is cleared directly.
                        row.copy(simulationScore = score, hasConflict = false, scoreChanged = SimulatorCalculator.isScoreChanged(live, score))
                    } else {
                        row
                    }
                }
            })
            persistSimulations()
            // Published on the latest state, with the interacted team pair cleared.
            publish(latestState, matchdays, null)
        }
    }

    /**
     * One goal more or less on a side. The first tap on an unpredicted match gives 0-0 whichever
     * button is pressed; decrements stop at 0 and a final score is never edited.
     */
    override fun onScoreAction(matchId: String, action: SimulatorPanelMatchUiModel.ScoreAction) {
        val currentState = getCurrentState() ?: return
        // The match is searched across every matchday; an unknown id does nothing.
        val row = currentState.simulatorPageData.matchesByMatchDays.values.flatten()
            .firstOrNull { it is SimulatorPanelMatchUiModel && it.id == matchId } as? SimulatorPanelMatchUiModel ?: return
        val score = when (val current = row.simulationScore) {
            is SimulationScore.UnpredictedSimulationScore -> SimulationScore.PredictedSimulationScore(0, 0)
            is SimulationScore.PredictedSimulationScore -> when (action) {
                SimulatorPanelMatchUiModel.ScoreAction.ADD_HOME -> current.copy(homeScore = current.homeScore + 1)
                // A decrement at zero keeps zero: 0 - 1 is coerced to 0.
                SimulatorPanelMatchUiModel.ScoreAction.REMOVE_HOME -> current.copy(homeScore = (current.homeScore - 1).coerceAtLeast(0))
                SimulatorPanelMatchUiModel.ScoreAction.ADD_AWAY -> current.copy(awayScore = current.awayScore + 1)
                SimulatorPanelMatchUiModel.ScoreAction.REMOVE_AWAY -> current.copy(awayScore = (current.awayScore - 1).coerceAtLeast(0))
            }

            is SimulationScore.FinalSimulationScore -> return
        }
        // The calculator gets the new score before publish reads its table.
        simulatorCalculator.updateMatchScore(score.homeScore, matchId, score.awayScore)
        val updatedRow = row.copy(
            simulationScore = score,
            hasConflict = SimulatorCalculator.hasConflict(row.liveScore, score),
            scoreChanged = SimulatorCalculator.isScoreChanged(row.liveScore, score)
        )
        // The old row is replaced by identity, then ranks on every matchday are refreshed from the
        // updated table.
        val matchdays = refreshRanks(currentState.simulatorPageData.matchesByMatchDays.mapValues { (_, rows) ->
            rows.map { if (it === row) updatedRow else it }
        })
        persistSimulations()
        // Cleared first: StateFlow skips a value equal to the current one, so a repeat of the same
        // pair would not be emitted otherwise.
        updateUiState(currentState.copy(latestInteractedMatchTeams = null))
        publish(getCurrentState()!!, matchdays, row.homeTeam.teamNameInternational to row.awayTeam.teamNameInternational)
    }

    // Counts only user or seeded simulations across all matchdays; final and unpredicted rows are
    // excluded.
    private fun countPredictedScores(matchdays: Matchdays) =
        matchdays.values.flatten().count { it is SimulatorPanelMatchUiModel && it.simulationScore is SimulationScore.PredictedSimulationScore }

    // Counts every match row without a real final result, unpredicted ones included.
    private fun countUnfinishedScores(matchdays: Matchdays) =
        matchdays.values.flatten().count { it is SimulatorPanelMatchUiModel && it.simulationScore !is SimulationScore.FinalSimulationScore }

    // Example: a conflict appears, so CONFLICT shows and stays while any row conflicts; once none
    // does it turns into SUCCESS, which updateUiState removes after five seconds. With no previous
    // toast and no conflict the result stays null.
    private fun buildToastMessage(matchdays: Matchdays): SimulatorToastMessage? {
        val isThereConflict = matchdays.values.flatten().any { it is SimulatorPanelMatchUiModel && it.hasConflict }
        val previousToast = getCurrentState()?.simulatorPageData?.toastMessage
        return when (previousToast?.status) {
            null, SimulatorToastMessage.Status.SUCCESS -> if (isThereConflict) conflictToast() else previousToast
            SimulatorToastMessage.Status.CONFLICT -> if (isThereConflict) {
                previousToast
            } else {
                SimulatorToastMessage(
                    SimulatorToastMessage.Status.SUCCESS, R.drawable.ic_check_circle,
                    ComposeStringBuilder(R.string.simulator_conflict_solved_message), themeProvider.theme.colors.support.support01
                )
            }
        }
    }

    private fun conflictToast() = SimulatorToastMessage(
        SimulatorToastMessage.Status.CONFLICT, R.drawable.ic_warning,
        ComposeStringBuilder(R.string.simulator_conflict_message), themeProvider.theme.colors.support.support03
    )

    // Live matches take priority: while any is live, the sync button shows only if one conflicts
    // and the reset button never shows. Example: one live match without conflict plus several
    // predicted matches gives no button.
    private fun buildHeaderButton(matchdays: Matchdays): SimulatorPageData.HeaderInfoData.Button? {
        val matches = matchdays.values.flatten().filterIsInstance<SimulatorPanelMatchUiModel>()
        val liveMatches = matches.filter { it.liveScore != null }
        return if (liveMatches.isNotEmpty()) {
            if (liveMatches.any { it.hasConflict }) {
                SimulatorPageData.HeaderInfoData.SycnAllButton(
                    ComposeStringBuilder(R.string.simulator_result_sync_live_scores_button), false
                )
            } else {
                null
            }
        } else if (matches.any { it.simulationScore is SimulationScore.PredictedSimulationScore }) {
            SimulatorPageData.HeaderInfoData.ResetAllButton(ComposeStringBuilder(R.string.simulator_result_reset_all_button))
        } else {
            null
        }
    }

    /**
     * The numbers follow the legend order: points, goal difference, goals scored, away goals,
     * wins, away wins. Example: 3 + 2 scored and 4 conceded gives a goal difference of "1".
     */
    private fun buildTableRows(table: List<SimulatorDataRow>): List<SimulatorTableRowUiModel> {
        // Goal difference uses goals allowed over home and away together; wins add home and away
        // wins.
        val rows: MutableList<SimulatorTableRowUiModel> = table.map {
            SimulatorTableRowTeamUiModel(
                it.teamId, it.team, it.points.toString(),
                (it.goalsScoredHome + it.goalsScoredAway - it.goalsAllowed).toString(),
                (it.goalsScoredHome + it.goalsScoredAway).toString(),
                it.goalsScoredAway.toString(), (it.matchesWonHome + it.matchesWonAway).toString(), it.matchesWonAway.toString(),
                it.rankTrend, it.tiebreakerIndicator, it.isLive
            )
        }.toMutableList()

        // Hidden dividers are removed before indexing, so they do not shift the others. Adding
        // index allows for the titles already inserted: start positions 8 and 24 go in at 8
        // and 25.
        val dividers = dividers
        if (dividers != null && dividers.enabled) {
            dividers.dividerItems.filter { !it.isHidden }.forEachIndexed { index, divider ->
                val position = divider.startPosition + index
                // A position past the end is skipped; a position equal to the size appends the
                // title at the end.
                if (position <= rows.size) {
                    rows.add(
                        position,
                        SimulatorTableRoundTitleUiModel(LanguageHelper.getLocalized(divider.title) ?: "", divider.isPrimaryDivider)
                    )
                }
            }
        }

        // The column header opens the table, unless a round title does.
        if (rows.firstOrNull() !is SimulatorTableRoundTitleUiModel) {
            rows.add(0, SimulatorTableFakeStickyHeaderUiModel)
        }
        return rows
    }

    /**
     * Stops the match polling and stores the simulations when the screen leaves composition.
     */
    override fun release() {
        // Stops run's coroutine, whether it is still loading or already collecting updates.
        pollingJob?.cancel()
        // Before run has created the manager there are no simulations to store.
        if (!::userSimulationDataManager.isInitialized) return
        persistSimulations()
    }

    @AssistedFactory
    interface Factory {
        /**
         * Supplies the two per-screen values that injection does not provide.
         */
        fun create(competitionId: String, linkNavigationHandler: LinkNavigationHandler): SimulatorScreenViewModel
    }
}
