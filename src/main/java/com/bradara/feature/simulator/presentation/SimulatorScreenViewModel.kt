package com.bradara.feature.simulator.presentation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RSDividers
import com.bradara.feature.common.datamodels.general.SimulatorFeatureContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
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
import com.bradara.feature.match.presentation.bracket.service.BracketService
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.feature.match.ui.data.BaseScoreData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelRowUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableFakeStickyHeaderUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRoundTitleUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorToastMessage
import com.bradara.feature.simulator.data.SimulatorCalculator
import com.bradara.feature.simulator.data.data.SimulatorDataRow
import com.bradara.feature.simulator.data.storage.UserSimulationDataManager
import com.bradara.feature.simulator.data.storage.UserSimulationDataStorage
import com.bradara.feature.simulator.presentation.tracking.SimulatorTrackingHelper
import com.bradara.ucl.di.EventCompanionPreferences
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SimulatorScreenViewModel @AssistedInject constructor(
    @Assisted private val competitionId: String,
    @Assisted private val linkNavigationHandler: LinkNavigationHandler,
    private val navigator: Navigator,
    private val matchRepository: MatchRepository,
    private val rsRepository: RSRepository,
    private val eidosVideoService: EidosVideoService,
    private val preferences: EventCompanionPreferences,
    private val videosOpener: VideosOpener,
    private val userSimulationDataStorage: UserSimulationDataStorage,
    private val bracketServiceMapper: BracketServiceMapper,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val competitionRepository: CompetitionRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val matchPollingService: IMatchPollingService,
    private val themeProvider: ThemeProvider,
    private val bracketService: BracketService,
    private val coroutineScope: CoroutineScope
) : ViewModel(), ISimulatorScreenViewModel {

    private val seasonProvider = SeasonProvider
    private val _state: MutableStateFlow<UIState<SimulatorUiStateData>> =
        MutableStateFlow(UIState.Loading)

    /**
     * The remote settings values below are read once, on first use, and cached for the lifetime of
     * this ViewModel.
     */
    private val featureContent: SimulatorFeatureContent? by lazy {
        rsRepository.getData(RSDataKey.SIMULATOR_FEATURE_CONTENT)
    }

    private val dividers: RSDividers? by lazy {
        rsRepository.getData(RSDataKey.DIVIDERS)
    }

    private val matchdayConfig by lazy {
        rsRepository.getData(RSDataKey.SIMULATOR_MATCHDAY_CONFIGURATION)
    }

    private val shareText: String? by lazy {
        rsRepository.getData(RSDataKey.SIMULATOR_SHARE_APP)
    }

    /**
     * How long a SUCCESS toast stays visible: 5000 ms, that is 5 seconds.
     */
    private val toastDurationMillis = 5000L

    /**
     * The three lateinit fields are assigned in the init coroutine. User actions return early
     * while getCurrentState() is null, so they do not reach these fields before that point.
     */
    lateinit var simulatorCalculator: SimulatorCalculator

    lateinit var simulatorBracketMapper: SimulatorBracketUiMapper

    lateinit var userSimulationDataManager: UserSimulationDataManager

    override val state: MutableStateFlow<UIState<SimulatorUiStateData>>
        get() = _state

    private var toastJob: Job? = null

    /**
     * Order matters: the manager must exist before SimulatorCalculator is built, and the bracket
     * mapper before the first updateUiState.
     */
    init {
        val currentCompetition = competitionGetterHelper.getCompetitionByContextId(competitionId)
        SimulatorTrackingHelper.trackStandingsScreen(competition = currentCompetition)

        coroutineScope.launch {
            val seasonYear = seasonProvider.getSeasonYear(competitionId)
            val matches = matchRepository.getMatches(competitionId, seasonYear)
            initUserSimulationDataManager(matches)
            initSimulatorBracket(matches, seasonYear)
            simulatorCalculator = SimulatorCalculator(matches, userSimulationDataManager)
            val footerData = buildFooterData()
            updateUiState(
                SimulatorUiStateData(
                    tableData = buildTableRows(simulatorCalculator.getSimulationTable()),
                    footerData = footerData
                )
            )
            // collect does not return while updates keep coming, so this coroutine lasts as long
            // as the injected scope. Updates are handled only after the first Success state is
            // set.
            matchPollingService.matchUpdates.collect { onMatchUpdateReceived(it) }
        }
    }

    /**
     * Opens the share chooser only when share text is configured in remote settings.
     */
    override fun initialize(context: Context) {
        shareText?.let { shareData ->
            context.startActivity(ShareHelper.createShareIntent(shareData, context.getString(R.string.core_lib_share_app_chooser), context.getString(R.string.simulator_share_text)
            )
            )
        }
    }

    /**
     * Null while the state is Loading or any other non-Success state.
     */
    private fun getCurrentState(): SimulatorUiStateData? {
        return (_state.value as? UIState.Success)?.data
    }

    /**
     * Every state change goes through here so the toast timer, the conflict impression event and
     * the bracket data stay in step with the new state. Calling it before init has assigned
     * simulatorBracketMapper throws UninitializedPropertyAccessException.
     */
    private fun updateUiState(newStateData: SimulatorUiStateData) {

        val newToastStatus = newStateData.simulatorPageData.toastMessage
        val previousToastStatus = getCurrentState()?.simulatorPageData?.toastMessage?.status

        // The 5-second dismiss timer is armed only on the transition into SUCCESS. Later updates
        // that keep SUCCESS leave the running timer alone, so the toast still goes after 5 seconds
        // in all. CONFLICT or no toast cancels any pending timer, so a conflict toast stays until
        // the conflict is resolved.
        when (newToastStatus?.status) {
            SimulatorToastMessage.Status.SUCCESS -> {
                if (previousToastStatus != SimulatorToastMessage.Status.SUCCESS) {
                    toastJob?.cancel()
                    toastJob = viewModelScope.launch {
                        delay(toastDurationMillis)
                        // Clearing the toast re-enters this method with a null toast, which takes
                        // the null branch and resets toastJob.
                        updateUiState(
                            getCurrentState()!!.copy(
                                simulatorPageData = getCurrentState()!!.simulatorPageData.copy(
                                    toastMessage = null,
                                )
                            )
                        )
                    }
                }
            }

            SimulatorToastMessage.Status.CONFLICT -> {
                toastJob?.cancel()
                toastJob = null
            }

            null -> {
                toastJob?.cancel()
                toastJob = null
            }
        }

        // The impression event fires once per move into CONFLICT, from no toast or from SUCCESS.
        // While a CONFLICT toast is already shown, further updates do not repeat it.
        val currentToast: SimulatorToastMessage? =
            getCurrentState()?.simulatorPageData?.toastMessage
        if (currentToast == null || currentToast.status == SimulatorToastMessage.Status.SUCCESS) {
            val impressionToast = newStateData.simulatorPageData.toastMessage
            if (impressionToast?.status == SimulatorToastMessage.Status.CONFLICT) {

                //track toast impression
                val eventModel = Bundle().apply {
                    putString("section_reference", "simulator")
                    putString("interaction", "Impression sync button")
                }
                GlobalTrackerHelper.trackAppEvent(eventModel, "simulator_sync_live_results_impression")
            }
        }

        // Bracket data is always rebuilt from tableData, so any bracketData passed in by the
        // caller is replaced.
        val updatedBracketData = simulatorBracketMapper.map(newStateData.tableData)
        val finalData = newStateData.copy(bracketData = updatedBracketData)

        _state.value = UIState.Success(finalData)
    }

    /**
     * The footer video appears only when a localized id is configured and the service returns an
     * asset. A missing id, title or thumbnail becomes an empty string.
     */
    private suspend fun buildFooterData(): SimulatorUiStateData.FooterData {
        val footerVideo = featureContent?.footerVideoId
            ?.let { LanguageHelper.getLocalized(it) }
            ?.let { videoId -> eidosVideoService.getVideo(videoId) }
            ?.let { asset ->
                VideoCardUiModel(
                    asset.id ?: "",
                    VideoTitleUiModel(2, false, null, asset.title ?: ""),
                    false,
                    VideoAsset.Builder(asset.id ?: "").apply {
                        thumbnailUrl = asset.thumbnailUrl ?: ""
                        duration = asset.duration
                        tags = asset.tags
                        title = asset.title
                    }.build(),
                    null,
                    false,
                    asset.formattedDuration
                )
            }

        // Each pair goes with one table column, in the same order as the values built in
        // buildTableRows.
        val legend = listOf(
            ComposeStringBuilder(textRes = R.string.league_standings_legend_points) to
                ComposeStringBuilder(textRes = R.string.core_lib_standings_table_points),
            ComposeStringBuilder(textRes = R.string.core_lib_club_stats_goal_difference) to
                ComposeStringBuilder(textRes = R.string.core_lib_standings_table_goal_difference),
            ComposeStringBuilder(textRes = R.string.league_standings_legend_goals_scored) to
                ComposeStringBuilder(textRes = R.string.core_lib_standings_table_goals_scored),
            ComposeStringBuilder(textRes = R.string.league_standings_legend_away_goals) to
                ComposeStringBuilder(textRes = R.string.core_lib_standings_table_away_goals),
            ComposeStringBuilder(textRes = R.string.league_standings_legend_wins) to
                ComposeStringBuilder(textRes = R.string.core_lib_standings_table_won),
            ComposeStringBuilder(textRes = R.string.league_standings_legend_away_wins) to
                ComposeStringBuilder(textRes = R.string.core_lib_standings_table_away_wins)
        )

        return SimulatorUiStateData.FooterData(
            legend,
            LanguageHelper.getLocalized(featureContent?.primaryFooterHTML),
            LanguageHelper.getLocalized(featureContent?.secondaryFooterHTML),
            footerVideo
        )
    }

    /**
     * Rounds without an id are dropped, and a null bracket gives an empty round list.
     */
    private suspend fun initSimulatorBracket(matches: List<Match>, seasonYear: String) {
        val competitionStructure =
            competitionStructureRepository.getCompetitionStructure(competitionId, seasonYear)
        val teams = competitionRepository.getTeams(competitionId, seasonYear)
        val bracket = bracketService.getBracket(competitionId, seasonYear)

        val roundIds = bracket?.rounds?.mapNotNull { it.id } ?: emptyList()

        simulatorBracketMapper = SimulatorBracketUiMapper(
            bracketServiceMapper, matches, competitionStructure, teams, competitionId, seasonYear, roundIds
        )
    }

    /**
     * Live matches without a stored simulation are seeded and saved. Storage keeps every
     * simulation, but the manager leaves out finished matches. Ids with no matching match are
     * kept. Example: stored {A: 1-0}, A finished, B live at 2-1 and unstored, so storage holds {A:
     * 1-0, B: 2-1} and the manager holds {B: 2-1}.
     */
    private suspend fun initUserSimulationDataManager(matches: List<Match>) {
        val simulations = userSimulationDataStorage.getSimulations().toMutableMap()

        // live matches without a stored simulation start from their current score
        matches.filter { it.status == MatchStatus.LIVE }.forEach { match ->
            if (simulations.keys.none { it == match.id }) {
                val total = match.score?.total
                simulations[match.id] = Pair(total?.home ?: 0, total?.away ?: 0)
            }
        }
        userSimulationDataStorage.saveSimulations(simulations)

        userSimulationDataManager = UserSimulationDataManager(
            simulations.filter { (matchId, _) ->
                matches.find { it.id == matchId }?.status != MatchStatus.FINISHED
            }.toMutableMap()
        )
    }

    private suspend fun onMatchUpdateReceived(matchUnitUiModel: MatchUnitUiModel) {

        suspend fun updateMatchdayWithMatches(): Map<SimulatorMatchdaySelectorUiModel, List<SimulatorPanelRowUiModel>> {

            // Maps the incoming match status to the score the panel row should show. Only the LIVE
            // branch writes to the simulation manager and to storage.
            suspend fun buildNewSimulationValue(
                matchId: String,
                newMatchState: MatchStatusModel,
                simulationData: BaseScoreData?,
                match: SimulatorPanelMatchUiModel
            ): SimulatorPanelMatchUiModel.SimulationScore = when (newMatchState) {
                // A final score is set only once. Later FINISHED updates keep the existing
                // FinalSimulationScore, and missing scores fall back to 0.
                MatchStatusModel.FINISHED -> {
                    val currentScore = match.simulationScore
                    if (currentScore is SimulatorPanelMatchUiModel.SimulationScore.FinalSimulationScore) {
                        currentScore
                    } else {
                        SimulatorPanelMatchUiModel.SimulationScore.FinalSimulationScore(
                            simulationData?.homeScore ?: 0, simulationData?.awayScore ?: 0
                        )
                    }
                }

                MatchStatusModel.UPCOMING -> match.simulationScore

                // If a simulation is already stored, the user's numbers are kept and shown as
                // predicted. Otherwise the live score becomes the simulation and the manager's
                // whole map is persisted. Example: no stored value, live 1-0, so the row shows 1-0
                // and it is saved.
                MatchStatusModel.LIVE -> {
                    if (userSimulationDataStorage.getSimulation(matchId) != null) {
                        SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(
                            match.simulationScore.homeScore, match.simulationScore.awayScore
                        )
                    } else {
                        userSimulationDataManager.addSimulation(
                            matchId, simulationData?.homeScore ?: 0, simulationData?.awayScore ?: 0
                        )
                        userSimulationDataStorage.saveSimulations(userSimulationDataManager.simulations)
                        SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(
                            simulationData?.homeScore ?: 0, simulationData?.awayScore ?: 0
                        )
                    }
                }

                else -> match.simulationScore
            }

            val matchId = matchUnitUiModel.id
            val eventModel = matchUnitUiModel.generalInfo
            val result = matchUnitUiModel.score

            val currentState = getCurrentState()

            val realMatchdays: Map<SimulatorMatchdaySelectorUiModel, List<SimulatorPanelRowUiModel>>

            realMatchdays =
                currentState?.simulatorPageData?.matchesByMatchDays
                    ?: emptyMap()

            val updatedMatchdays = realMatchdays.toMutableMap()

            // Finds the first matchday whose rows contain this match. If none does, the panel is
            // returned unchanged from the inner function, but the team live flags above have
            // already been updated.
            val correctMatchDayId = realMatchdays.mapValues {
                it.value
            }.toList().find { isInCurrentMatchDay ->
                isInCurrentMatchDay.second.any {
                    it is SimulatorPanelMatchUiModel && it.id == matchId
                }
            }?.first ?: return realMatchdays

            val currentMatches = realMatchdays[correctMatchDayId]?.toList() ?: emptyList()
            val finishedMatches: MutableList<SimulatorPanelRowUiModel> = mutableListOf()
            finishedMatches.addAll(currentMatches)

            val clickedMatchIndex = finishedMatches.indexOfFirst { row ->
                row is SimulatorPanelMatchUiModel && row.id == matchId
            }

            if (clickedMatchIndex == -1) {
                updatedMatchdays[correctMatchDayId] = finishedMatches
                return updatedMatchdays
            }

            val initialSimulationMatch = (finishedMatches[clickedMatchIndex] as SimulatorPanelMatchUiModel)

            val matchScore = result as? BaseScoreData

            // The live score exists only while the match is LIVE and carries a BaseScoreData.
            // Otherwise it is null, which clears liveScore on the row once the match ends.
            val eScore: SimulatorPanelMatchUiModel.LiveScore? = if (eventModel.status == MatchStatusModel.LIVE && matchScore != null) {
                SimulatorPanelMatchUiModel.LiveScore(
                    matchScore.homeScore, matchScore.awayScore
                )
            } else {
                null
            }

            val newMatchState = eventModel.status

            val simulationData = result as? BaseScoreData

            val updatedSimulationNull1 = buildNewSimulationValue(
                matchId = matchId,
                newMatchState = newMatchState,
                simulationData = simulationData,
                match = initialSimulationMatch
            )

            // The conflict is judged on the score the row will show, before the calculator is
            // changed below.
            val isConflict = simulatorCalculator.hasConflict(eScore, updatedSimulationNull1)

            // The calculator receives the real result, not the kept simulated final. Here result
            // must be a BaseScoreData and both teams MatchUnitTeamData, or the casts throw
            // ClassCastException.
            if (updatedSimulationNull1 is SimulatorPanelMatchUiModel.SimulationScore.FinalSimulationScore) {
                val homeTeamId = (matchUnitUiModel.teams.homeTeam as MatchUnitTeamData).teamId
                val awayTeamId = (matchUnitUiModel.teams.awayTeam as MatchUnitTeamData).teamId
                val finalScore = result as BaseScoreData
                simulatorCalculator.setMatchFinished(
                    matchId, homeTeamId, awayTeamId, finalScore.homeScore, finalScore.awayScore
                )
            }

            // Unpredicted clears the calculator's simulation and score. Predicted pushes the new
            // numbers. A final score needs nothing more here because setMatchFinished has already
            // run.
            when (updatedSimulationNull1) {
                is SimulatorPanelMatchUiModel.SimulationScore.UnpredictedSimulationScore -> {
                    simulatorCalculator.removeSimulation(matchId)
                    simulatorCalculator.updateMatchScore(null, matchId, null)
                }

                is SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore -> {
                    simulatorCalculator.updateMatchScore(
                        homeScore = updatedSimulationNull1.homeScore,
                        matchId = matchId,
                        awayScore = updatedSimulationNull1.awayScore
                    )
                }

                else -> {
                    Unit
                }
            }

            // Rank info is refreshed only for the updated row. The score fields are then
            // overridden because updateRankInfo is given the row as it was before this update.
            val updatedRankInfo = simulatorCalculator.updateRankInfo(
                finishedMatches[clickedMatchIndex] as SimulatorPanelMatchUiModel
            )
            val finalUpdatedMatch = updatedRankInfo.copy(
                simulationScore = updatedSimulationNull1, liveScore = eScore, hasConflict = isConflict,
                scoreChanged = simulatorCalculator.isScoreChanged(eScore, updatedSimulationNull1)
            )
            finishedMatches[clickedMatchIndex] = finalUpdatedMatch


            updatedMatchdays[correctMatchDayId] = finishedMatches


            return updatedMatchdays

        }

        // Both teams' live flags follow every update, so they return to false once the match
        // leaves LIVE.
        val isLive = matchUnitUiModel.generalInfo.status == MatchStatusModel.LIVE
        val teams = matchUnitUiModel.teams
        val homeTeamId = (teams.homeTeam as MatchUnitTeamData).teamId
        val awayTeamId = (teams.awayTeam as MatchUnitTeamData).teamId
        simulatorCalculator.updateTeamLiveStatus(homeTeamId, isLive)
        simulatorCalculator.updateTeamLiveStatus(awayTeamId, isLive)

        // When this match is not live, other live teams may remain. The table is checked after
        // both teams' flags are cleared above. Example: this match finishes while another is live,
        // so the result is still true.
        val anyLiveMatch = if (matchUnitUiModel.generalInfo.status != MatchStatusModel.LIVE) {
            simulatorCalculator.simulationTable.any { it.isLive }
        } else {
            true
        }

        val updatedMatchdays = updateMatchdayWithMatches()
        val toastMessage = buildToastMessage(updatedMatchdays)

        // With no Success state the update is dropped, although the calculator has already been
        // changed above.
        getCurrentState()?.let { currentState ->
            val pageData = currentState.simulatorPageData
            // The three headerInfo values are passed by position, so they must match the order of
            // the first three copy parameters.
            updateUiState(
                currentState.copy(
                    anyLiveMatch = anyLiveMatch,
                    tableData = buildTableRows(simulatorCalculator.getSimulationTable()),
                    simulatorPageData = pageData.copy(
                        headerInfo = pageData.headerInfo.copy(
                            countUnfinishedScores(updatedMatchdays),
                            countPredictedScores(updatedMatchdays),
                            buildHeaderButton(updatedMatchdays)
                        ),
                        matchesByMatchDays = updatedMatchdays,
                        toastMessage = toastMessage
                    )
                )
            )
        }
    }

    override fun onSimulateClicked() {
        val dialogData = AlertDialogComposeData(builder = null,
            message = ComposeStringBuilder(
                textRes = R.string.simulator_reset_dialog_text
            ), negativeAction = AlertDialogComposeData.Action(
                text = ComposeStringBuilder(
                    textRes = R.string.core_lib_cancel
                ), action = {
                    getCurrentState()?.let { state -> updateUiState(state.copy(alertDialogComposeData = null)) }
                }), positiveAction = AlertDialogComposeData.SelectionAction(
                text = ComposeStringBuilder(
                    textRes = R.string.simulator_reset_dialog_confirm_button
                ), isSourceChecked = { _ ->
                    getCurrentState()?.let { state -> updateUiState(state.copy(alertDialogComposeData = null)) }
                }), neutralAction = null
        )
        getCurrentState()?.let { state ->
            updateUiState(
                state.copy(
                    alertDialogComposeData = dialogData
                )
            )
        }
    }

    /**
     * The url serves both as the link target and as the tracking id.
     */
    override fun onMatchPicked(
        text: String, url: String
    ) {
        val navigationParams = TrackingParams(
            id = url, name = text
        )

        linkNavigationHandler.navigateToLink(
            href = url,
            navigationParams = navigationParams
        )
    }

    override fun onTeamClicked(videoId: String) {
        val videoParams = VideoParams(
            videoId = videoId, competitionId = competitionId, isHlsActive = true

        )
        videosOpener.playVideo(videoParams)
    }

    override fun refresh() {
        navigator.goHome()
    }

    /**
     * Previous and next follow the key order of matchesByMatchDays and stop at the ends. Example:
     * keys [MD1, MD2, MD3] with MD1 selected and PREVIOUS stays on MD1. The selected matchday is
     * expected to be one of the keys.
     */
    override fun onMatchdaySelected(triggeredAction: SimulatorMatchdaySelectorUiModel.Type) {
        val currentState = getCurrentState() ?: return
        val s = currentState.simulatorPageData
        val allKeys = s.matchesByMatchDays.keys.toList()
        val index = allKeys.indexOf(s.selectedMatchDay)
        val newIndex: Int = when (triggeredAction) {
            SimulatorMatchdaySelectorUiModel.Type.PREVIOUS -> {
                if (index > 0) index - 1 else index
            }

            SimulatorMatchdaySelectorUiModel.Type.NEXT -> {
                if (index < allKeys.lastIndex) index + 1 else index
            }
        }
        val newSelected = allKeys[newIndex]
        updateUiState(
            currentState.copy(
                simulatorPageData = s.copy(
                    selectedMatchDay = newSelected
                ),
                latestInteractedMatchTeams = null
            )
        )
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                "simulator_change_matchday", "Change matchday", "simulator",
                mapOf("interaction" to "Change matchday")
            )
        )
    }

    /**
     * In the matchday holding matchId, that match takes its live score when it has one, or else
     * its simulation is removed. The other match rows there get fresh rank info, and other
     * matchdays are returned unchanged.
     */
    override fun onSearchChanged(matchId: String) {
        val currentState = getCurrentState() ?: return
        val pageData = currentState.simulatorPageData

        // Cleared first for the same reason as in onScoreAction: a repeat of the same highlighted
        // pair must still be emitted.
        updateUiState(
            currentState.copy(
                latestInteractedMatchTeams = null
            )
        )

        var highlightedMatchPair: Pair<String?, String?>? = null

        // In the matchday that holds matchId, only SimulatorPanelMatchUiModel rows are kept.
        val finalUpdatedMatches = pageData.matchesByMatchDays.mapValues { entry ->
            val list = entry.value
            val containsTarget =
                list.any { it is SimulatorPanelMatchUiModel && it.id == matchId }

            if (containsTarget) {
                list.filterIsInstance<SimulatorPanelMatchUiModel>().map { model1: SimulatorPanelMatchUiModel ->
                    if (model1.id == matchId) {
                        highlightedMatchPair = model1.homeTeam.teamNameLocalized to model1.awayTeam.teamNameLocalized
                        val simulationNull: SimulatorPanelMatchUiModel.SimulationScore
                        val score = model1.liveScore
                        if (score != null) {
                            val awayScore = score.awayScore
                            val homeScore = score.homeScore
                            simulatorCalculator.updateMatchScore(
                                homeScore = homeScore, matchId = matchId,
                                awayScore = awayScore
                            )
                            simulationNull =
                                SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(

                                    homeScore, awayScore
                                )
                        } else {

                            // Without a live score the match goes back to unpredicted in the
                            // calculator and in the row.
                            simulatorCalculator.removeSimulation(matchId)
                            simulatorCalculator.updateMatchScore(
                                homeScore = null,
                                matchId = matchId,
                                awayScore = null
                            )
                            simulationNull =
                                SimulatorPanelMatchUiModel.SimulationScore.UnpredictedSimulationScore
                        }
                        val updatedRankInfo = simulatorCalculator.updateRankInfo(model1)
                        updatedRankInfo.copy(
                            simulationScore = simulationNull, hasConflict = false, scoreChanged = false
                        )
                    } else {
                        simulatorCalculator.updateRankInfo(model1)
                    }
                }
            } else {
                list
            }
        }

        val count = countPredictedScores(finalUpdatedMatches)
        var newTable = simulatorCalculator.getSimulationTable()
        val newHeaderButton = buildHeaderButton(finalUpdatedMatches)
        val newToastMessage = buildToastMessage(finalUpdatedMatches)
        val newPageData = pageData.copy(
            headerInfo = pageData.headerInfo.copy(
                simulationMatchesCount = count, button = newHeaderButton
            ), matchesByMatchDays = finalUpdatedMatches, toastMessage = newToastMessage
        )
        updateUiState(
            currentState.copy(
                tableData = buildTableRows(newTable),
                simulatorPageData = newPageData, latestInteractedMatchTeams = highlightedMatchPair
            )
        )
    }

    /**
     * Tab 0 tracks the standings screen, and any other index tracks the bracket screen.
     */
    override fun selectTab(index: Int) {
        val currentCompetition = competitionGetterHelper.getCompetitionByContextId(competitionId)
        when (index) {
            0 -> {
                SimulatorTrackingHelper.trackStandingsScreen(competition = currentCompetition)
            }

            else -> {
                val args = ScreenTrackingDefinition(
                    bookingName = "simulator", pageId = "bracket", parent = "simulator",
                    contextScreenTabTag = "bracket", competition = currentCompetition,
                    screenUrl = "simulator/bracket/"
                )
                GlobalTrackerHelper.trackScreenWithConfig(definition = args)
            }
        }
    }

    override fun onSyncAllClick() {
        val currentState = getCurrentState() ?: return

        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                "simulator_sync_live_results_click", "Sync live results", "simulator",
                mapOf("interaction" to "Sync live results")
            )
        )

        // The calculator is updated inside this call, so the table read next already reflects the
        // synced scores.
        val finalUpdatedMatches = updateMatchdayForResetSimulation(currentState)
        val updatedSimulationTableState = simulatorCalculator.getSimulationTable()

        viewModelScope.launch {
            val pageData = currentState.simulatorPageData
            updateUiState(
                currentState.copy(
                    tableData = buildTableRows(updatedSimulationTableState),
                    simulatorPageData = pageData.copy(
                        headerInfo = pageData.headerInfo.copy(
                            simulationMatchesCount = countPredictedScores(finalUpdatedMatches),
                            button = buildHeaderButton(finalUpdatedMatches)
                        ),
                        matchesByMatchDays = finalUpdatedMatches,
                        toastMessage = buildToastMessage(finalUpdatedMatches)
                    )
                )
            )
        }
    }

    override fun onScoreAction(
        matchId: String, scoreAction: SimulatorPanelMatchUiModel.ScoreAction
    ) {
        val currentState = getCurrentState() ?: return

        val s = currentState.simulatorPageData

        // latestInteractedMatchTeams is first set to null, so the pair set at the end counts as a
        // change. StateFlow skips a value equal to the current one, so repeating the same pair
        // would not be emitted otherwise.
        updateUiState(
            currentState.copy(
                latestInteractedMatchTeams = null
            )
        )

        val realMatchdays = s.matchesByMatchDays.mapValues { it.value.toMutableList() }

        val newMatchdays = realMatchdays.toMutableMap()
        val groupedDays = newMatchdays.filter { (_, list) ->
            list.any { it is SimulatorPanelMatchUiModel && it.id == matchId }
        }

        // matchId must be a match row in some matchday. Otherwise first() throws
        // NoSuchElementException and the index lookup below gives -1.
        val selectedMatchDay = groupedDays.keys.first()

        val updatedList = newMatchdays[selectedMatchDay]?.toMutableList() ?: mutableListOf()

        val i = updatedList.indexOfFirst { it is SimulatorPanelMatchUiModel && it.id == matchId }

        val e = updatedList[i] as SimulatorPanelMatchUiModel

        // The first tap on an unpredicted match gives 0-0 whichever button is pressed. Decrements
        // stop at 0. A final score is never edited.
        val updatedSimulationNull1: SimulatorPanelMatchUiModel.SimulationScore = when (val currentScore = e.simulationScore) {

            is SimulatorPanelMatchUiModel.SimulationScore.UnpredictedSimulationScore -> {
                SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(0, 0)
            }

            is SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore -> {
                when (scoreAction) {
                    SimulatorPanelMatchUiModel.ScoreAction.ADD_HOME -> {
                        SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(
                            currentScore.homeScore + 1,
                            currentScore.awayScore
                        )
                    }

                    SimulatorPanelMatchUiModel.ScoreAction.REMOVE_HOME -> {
                        val newSimulationScoreHome: Int = if (currentScore.homeScore > 0) {
                            currentScore.homeScore - 1
                        } else {
                            0
                        }
                        SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(
                            newSimulationScoreHome,
                            currentScore.awayScore
                        )
                    }

                    SimulatorPanelMatchUiModel.ScoreAction.ADD_AWAY -> {
                        SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(
                            currentScore.homeScore,
                            currentScore.awayScore + 1
                        )
                    }

                    SimulatorPanelMatchUiModel.ScoreAction.REMOVE_AWAY -> {
                        val newSimulationScoreAway: Int = if (currentScore.awayScore > 0) {
                            currentScore.awayScore - 1
                        } else {
                            0
                        }
                        SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(
                            currentScore.homeScore,
                            newSimulationScoreAway
                        )
                    }
                }
            }

            else -> {
                currentScore
            }
        }


        val updatedSimulationMatch = e.copy(
            simulationScore = updatedSimulationNull1
        )

        val finalSimulationNull = updatedSimulationMatch.simulationScore

        updatedList[i] = updatedSimulationMatch
        newMatchdays[selectedMatchDay] = updatedList

        val count = countPredictedScores(newMatchdays)

        // The return value of updateMatchScore is used as the table state for this update.
        val updatedSimulationTableState = simulatorCalculator.updateMatchScore(
            homeScore = finalSimulationNull.homeScore, matchId = matchId,
            awayScore = finalSimulationNull.awayScore
        )

        val isConflict = simulatorCalculator.hasConflict(updatedSimulationMatch.liveScore, finalSimulationNull)

        // One edited score can change every team's standing, so rank info is refreshed on every
        // match row in all matchdays. Only the edited match gets a recomputed conflict flag.
        for ((matchDay, rows) in newMatchdays) {

            val updatedRows = rows.map { row ->
                when (row) {
                    is SimulatorPanelMatchUiModel -> {
                        val updatedRankInfo = simulatorCalculator.updateRankInfo(row)
                        if (updatedRankInfo.id == matchId) {

                            updatedRankInfo.copy(
                                hasConflict = isConflict,
                                scoreChanged = simulatorCalculator.isScoreChanged(row.liveScore, row.simulationScore)
                            )
                        } else {
                            updatedRankInfo
                        }
                    }

                    else -> {
                        row
                    }
                }
            }

            newMatchdays[matchDay] = updatedRows.toMutableList()
        }

        val newToastMessage = buildToastMessage(newMatchdays)
        val newHeaderButton = buildHeaderButton(newMatchdays)
        val newPageData = s.copy(
            headerInfo = s.headerInfo.copy(
                simulationMatchesCount = count, button = newHeaderButton
            ), matchesByMatchDays = newMatchdays, toastMessage = newToastMessage
        )

        updateUiState(
            currentState.copy(
                tableData = buildTableRows(updatedSimulationTableState),
                simulatorPageData = newPageData,
                latestInteractedMatchTeams = updatedSimulationMatch.homeTeam.teamNameInternational to updatedSimulationMatch.awayTeam.teamNameInternational
            )
        )
    }

    private fun countPredictedScores(matchdaysData: Map<SimulatorMatchdaySelectorUiModel, List<SimulatorPanelRowUiModel>>) =
        matchdaysData.values.flatten().filterIsInstance<SimulatorPanelMatchUiModel>().count { match ->
            match.simulationScore is SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore
        }

    /**
     * Counts match rows whose simulation is not final, across all matchdays.
     */
    private fun countUnfinishedScores(matchdaysData: Map<SimulatorMatchdaySelectorUiModel, List<SimulatorPanelRowUiModel>>): Int {
        var count = 0

        matchdaysData.forEach { matchId ->

            val countUnfinishedScores =
                matchId.value.filterIsInstance<SimulatorPanelMatchUiModel>().count { match ->
                    match.simulationScore !is SimulatorPanelMatchUiModel.SimulationScore.FinalSimulationScore
                }

            count += countUnfinishedScores
        }

        return count
    }

    /**
     * Transitions: no toast with a conflict gives CONFLICT, and CONFLICT that is resolved gives
     * SUCCESS. SUCCESS followed by a conflict goes back to CONFLICT. An unchanged status returns
     * the previous instance, so the dismiss timer is not re-armed. No conflict and no toast gives
     * null.
     */
    private fun buildToastMessage(newMatchdays: Map<SimulatorMatchdaySelectorUiModel, List<SimulatorPanelRowUiModel>>): SimulatorToastMessage? {

        val isThereConflict =
            newMatchdays.values.flatten().filterIsInstance<SimulatorPanelMatchUiModel>().any {
                it.hasConflict
            }

        val previousToast = getCurrentState()?.simulatorPageData?.toastMessage
        val previousToastStatus = previousToast?.status

        val newToastMessage = when {
            previousToastStatus == null && isThereConflict -> buildConflictToast()

            previousToastStatus == SimulatorToastMessage.Status.SUCCESS && !isThereConflict -> previousToast

            previousToastStatus == SimulatorToastMessage.Status.SUCCESS && isThereConflict -> buildConflictToast()

            previousToastStatus == SimulatorToastMessage.Status.CONFLICT && !isThereConflict -> {

                SimulatorToastMessage(
                    status = SimulatorToastMessage.Status.SUCCESS, icon = R.drawable.ic_check_circle,
                    message = ComposeStringBuilder(
                        textRes = R.string.simulator_conflict_solved_message

                    ),
                    borderColor = getThemeForCompetition(
                        themeProvider = themeProvider,
                        contextCompetitionId = competitionId
                    ).colors.status.success
                )

            }

            previousToastStatus == SimulatorToastMessage.Status.CONFLICT && isThereConflict -> previousToast

            else -> null
        }
        return newToastMessage
    }

    private fun buildConflictToast(): SimulatorToastMessage {
        val conflictToast = SimulatorToastMessage(
            status = SimulatorToastMessage.Status.CONFLICT, icon = R.drawable.ic_warning, message = ComposeStringBuilder(
                textRes = R.string.simulator_conflict_message
            ), borderColor = getThemeForCompetition(
                themeProvider = themeProvider, contextCompetitionId = competitionId
            ).colors.status.warning
        )
        return conflictToast
    }

    /**
     * If any row has a live score, the sync button appears only when one of them conflicts, and
     * there is no reset button. With no live rows, the reset button appears when at least one
     * score is predicted.
     */
    private fun buildHeaderButton(newMatchdays: Map<SimulatorMatchdaySelectorUiModel, List<SimulatorPanelRowUiModel>>): SimulatorPageData.HeaderInfoData.Button? {
        val matches = newMatchdays.values.flatten().filterIsInstance<SimulatorPanelMatchUiModel>()
        val liveMatches = matches.filter { it.liveScore != null }

        return if (liveMatches.isNotEmpty()) {
            if (liveMatches.any { it.hasConflict }) {
                SimulatorPageData.HeaderInfoData.SycnAllButton(
                    ComposeStringBuilder(
                        textRes = R.string.simulator_result_sync_live_scores_button
                    ), false
                )
            } else {
                null
            }
        } else {
            matches.filter { match ->
                match.simulationScore is SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore
            }.takeIf { it.isNotEmpty() }?.let {

                SimulatorPageData.HeaderInfoData.ResetAllButton(
                    ComposeStringBuilder(textRes = R.string.simulator_result_reset_all_button)
                )
            }
        }
    }

    /**
     * The numbers follow the legend order: points, goal difference, goals scored, away goals,
     * wins, away wins. Goal difference is goals scored at home and away minus goals conceded.
     * Example: 3 + 2 scored and 4 conceded gives "1".
     */
    private fun buildTableRows(predictedTableState: List<SimulatorDataRow>): List<Any> {
        val tableRows = predictedTableState.map {

            SimulatorTableRowTeamUiModel(
                it.teamId, it.teamInfo, it.points.toString(),
                (it.homeGoalsScored + it.awayGoalsScored - it.goalsConceded).toString(),
                (it.homeGoalsScored + it.awayGoalsScored).toString(),
                it.awayGoalsScored.toString(), (it.homeWins + it.awayWins).toString(), it.awayWins.toString(),
                it.rankTrend, it.tiebreakerIndicator, it.isLive
            )
        }.toMutableList<Any>()

        val tempTable = tableRows

        // Dividers apply only when enabled is exactly true. Hidden dividers are removed before
        // indexing, so they do not shift the others.
        if (dividers != null && dividers!!.enabled == true) {

            dividers?.dividerItems?.filter { !it.isHidden
            }?.forEachIndexed { index, divider ->

                val titleRow =
                    SimulatorTableRoundTitleUiModel(
                        LanguageHelper.getLocalized(divider.title)
                            ?: "", divider.isPrimaryDivider
                    )

                // Adding index allows for dividers already inserted, so startPosition counts team
                // rows only. Example: start positions 8 and 24 are inserted at 8 and 25. A
                // position past the end of the list throws IndexOutOfBoundsException.
                tempTable.add(
                    divider.startPosition + index, titleRow
                )
            }
        }

        // The sticky header marker is always the last row.
        tempTable.add(SimulatorTableFakeStickyHeaderUiModel)

        return tempTable.toList()
    }

    /**
     * Rows in conflict take the higher of the simulated and live score on each side. Example:
     * simulated 1-3, live 2-1, so the result is 2-3, and the conflict flag is cleared. Only
     * SimulatorPanelMatchUiModel rows are kept in each matchday.
     */
    private fun updateMatchdayForResetSimulation(currentState: SimulatorUiStateData): Map<SimulatorMatchdaySelectorUiModel, List<SimulatorPanelRowUiModel>> {

        val s = currentState.simulatorPageData
        val unfinishedMatchdays = s.matchesByMatchDays.mapValues {

            it.value.filterIsInstance<SimulatorPanelMatchUiModel>().map { item ->
                when (item.hasConflict) {
                    true -> {
                        val liveScore = item.liveScore
                        val homeScore = liveScore?.homeScore ?: 0
                        val awayScore = liveScore?.awayScore ?: 0
                        val homeSimulationScore = item.simulationScore.homeScore
                        val awaySimulationScore = item.simulationScore.awayScore

                        val finalHomeSimulationScore = if (homeSimulationScore < homeScore) {
                            homeScore
                        } else {
                            homeSimulationScore
                        }
                        val finalAwaySimulationScore = if (awaySimulationScore < awayScore) {
                            awayScore
                        } else {
                            awaySimulationScore
                        }

                        simulatorCalculator.updateMatchScore(
                            homeScore = finalHomeSimulationScore,
                            matchId = item.id,
                            awayScore = finalAwaySimulationScore
                        )

                        val newScore = SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore(
                            finalHomeSimulationScore, finalAwaySimulationScore
                        )

                        val updatedRankInfoItemTrue = simulatorCalculator.updateRankInfo(item)

                        updatedRankInfoItemTrue.copy(
                            hasConflict = false,
                            scoreChanged = simulatorCalculator.isScoreChanged(item.liveScore, newScore),
                            simulationScore = newScore
                        )
                    }

                    false -> {
                        val updatedRankInfoItemFals = simulatorCalculator.updateRankInfo(item)
                        updatedRankInfoItemFals
                    }
                }
            }
        }

        val finalUnfinishedMatchdays = unfinishedMatchdays.toMutableMap()

        return finalUnfinishedMatchdays
    }

    /**
     * Polling is stopped on the injected scope when the view is disposed.
     */
    override fun onViewDisposed() {
        coroutineScope.launch {
            matchPollingService.stopPolling()
        }
    }

    companion object

    /**
     * Only competitionId and linkNavigationHandler are supplied at creation. All other
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(competitionId: String, linkNavigationHandler: LinkNavigationHandler): SimulatorScreenViewModel
    }
}
