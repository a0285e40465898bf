/*
 * Builds and updates the UI state of a player's season statistics screen. loadData stores the
 * player, the competition and the per-competition phase statistics, then puts one season stats
 * item, followed by an optional related players item, into uiState. showSeasonStats assembles that
 * item from the stored statistics, the phase dropdown, the competition switcher list, the player's
 * first top scorer video and the ranking history graph. onCompetitionSelected and onPhaseSelected
 * rebuild that item inside the current Success list. onVideoCardClicked waits for a login emission
 * before playing a pending video. loadData must run first, because the lateinit fields it sets are
 * read by every other path, including the first access to competitionsLazy.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.rankgraph.GraphItemData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.feature.playerpages.api.model.PlayerSeasonPhaseStatistics
import com.bradara.feature.playerpages.models.PlayerSeasonStatsData
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats
import com.bradara.feature.playerpages.ui.stats.seasonstats.model.PlayerDetailsSeasonStatsUiModel
import com.bradara.feature.playerpages.ui.stats.seasonstats.model.PlayerDetailsSeasonStatsUiModels
import com.bradara.feature.playerpages.ui.stats.seasonstats.model.PlayerStatsRelatedPlayersUiModel
import com.bradara.feature.playerpages.ui.overview.model.RelatedPlayer
import com.bradara.feature.playerpages.ui.stats.seasonstats.loginprovider.StatsLoginManagerProvider
import com.bradara.feature.stats.hub.di.IStatsConfiguration
import kotlinx.coroutines.flow.StateFlow
import com.bradara.feature.playerpages.utils.PlayerStatsCreator
import com.bradara.feature.playerpages.utils.resolveContentForCompetition
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.stats.common.models.PlayerStatisticsGroupingHelper
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.topscorer.data.TopScorerRepository
import com.bradara.features.eidos.api.models.ContentTeaser
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt creates this view model with its repositories and helpers; the constructor properties
 * marked internal are visible to the rest of the module.
 */
@HiltViewModel
internal class PlayerSeasonStatsViewModel @Inject constructor(
    private val topScorerRepository: TopScorerRepository,
    internal val competitionSwitcher: CompetitionSwitcher,
    private val seasonConfig: IStatsConfiguration,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val playerStatsCreator: PlayerStatsCreator,
    private val playerRankingRepository: PlayerRankingRepository,
    internal val statsLoginManagerProvider: StatsLoginManagerProvider,
    internal val rsRepository: RSRepository,
    private val environment: Environment,
    internal val videoOpeners: VideosOpener,
    private val compStructureRepo: CompetitionStructureRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
) : ViewModel() {

    /**
     * Maps a competition id to that player's statistics for each phase. loadData sets it; reading
     * it before loadData throws UninitializedPropertyAccessException.
     */
    private lateinit var seasonStatsForCompetitions: Map<String, List<PlayerSeasonPhaseStatistics>>

    /**
     * Player id, used to filter top scorer videos and to request ranking history.
     */
    internal lateinit var playerId: String
    /**
     * May be null; it is passed unchanged to the statistics grouping helper and to the player
     * stats creator.
     */
    private var playerFieldPosition: PlayerFieldPosition? = null

    /**
     * Competition id given to loadData, used as the context id for remote content lookups and for
     * createPhaseDropDownItem.
     */
    internal lateinit var themeCompetitionId: String

    /**
     * Set only when loadData receives a non-null list.
     */
    internal var relatedPlayers: List<RelatedPlayer>? = null

    /**
     * Starts as Loading; a Success holds a list whose season stats item is rebuilt and put at
     * index 0.
     */
    private val uiStateFlow = MutableStateFlow<UIState<PlayerSeasonStatsState>>(UIState.Loading)
    internal val uiState: StateFlow<UIState<PlayerSeasonStatsState>> = uiStateFlow

    /**
     * This class only compares this id against the clicked video and clears it after starting
     * playback.
     */
    var pendingVideoId: String? = null

    /**
     * The login collector started by the latest video click; the next click cancels it.
     */
    private var videoLoginJob: Job? = null

    // The phases that the player detail content lists as competitions of their own.
    private val competitionsLazy = lazy {
        // Computed once on first access, so themeCompetitionId must already be set. A null or
        // empty result switches getAvailableCompetitions to one entry per competition and gives
        // showSeasonStats a phase dropdown; a non-empty result gives one switcher entry per phase
        // and an empty dropdown.
        rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, themeCompetitionId)?.phasesAsCompetitions
    }

    /**
     * Four phase items with an empty competition id; showSeasonStats uses only the last one, ALL,
     * as its final fallback.
     */
    private val defaultPhasesLazy = lazy {
        listOf(
            StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                title = ComposeStringBuilder(R.string.stats_hub_prequalifying_phase),
                phase = CompetitionPhaseModel.PREQUALIFYING,
                competitionId = "",
            ),
            StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                title = ComposeStringBuilder(R.string.stats_hub_qualifying_phase),
                phase = CompetitionPhaseModel.QUALIFYING,
                competitionId = "",
            ),
            StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                title = ComposeStringBuilder(R.string.stats_hub_tournament_phase),
                phase = CompetitionPhaseModel.TOURNAMENT,
                competitionId = "",
            ),
            StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                title = ComposeStringBuilder(R.string.stats_hub_all_phase),
                phase = CompetitionPhaseModel.ALL,
                competitionId = "",
            ),
        )
    }

    /**
     * With no phasesAsCompetitions list, it returns one item per player detail competition, named
     * with the season from the competition structure and the statistics phase from remote
     * settings, and passes no phase. Otherwise it returns one item per stored phase of each
     * competition, with the phase set, and mapNotNull drops competitions missing from
     * seasonStatsForCompetitions. For example, stored QUALIFYING and TOURNAMENT data for one
     * competition gives two items with the same id. Each call repeats the repository lookups.
     */
    private suspend fun getAvailableCompetitions() =
        if (competitionsLazy.value.isNullOrEmpty()) {
            rsRepository.getCompetitionsByType(CoreContent.Type.PLAYER_DETAIL, themeCompetitionId).map { competition: Competition ->
                val competitionId = competition.competitionId.orEmpty()
                val activeSeason = compStructureRepo.getStructureModel(competitionId).seasonYear
                val statsPhase = rsRepository.getStatisticsPhase(competitionId)
                CompetitionSwitcherItem(
                    competitionId = competitionId,
                    competitionName = competition.competitionNameForLang(
                        season = activeSeason,
                        phase = statsPhase
                    ),
                    competitionIcon = competitionThemeFactory.create(
                        themeContextCompetitionId = competitionId,
                        phase = ThemeCompetitionPhase.fromName(statsPhase),
                    ).uiResources.getCompetitionLogo(null),
                )
            }
        } else {
            rsRepository.getCompetitionsByType(CoreContent.Type.PLAYER_DETAIL, themeCompetitionId).mapNotNull { competition ->
                val competitionId = competition.competitionId.orEmpty()
                // In this branch the season comes from the statistics configuration, not from the
                // competition structure.
                val lcpSeason = seasonConfig.getActiveSeason(competitionId)
                seasonStatsForCompetitions[competitionId]?.map { playerSeasonPhaseStatistics ->
                    CompetitionSwitcherItem(
                        competitionId = competitionId,
                        competitionName = competition.competitionNameForLang(
                            season = lcpSeason,
                            phase = playerSeasonPhaseStatistics.phase.phase.name,
                        ),
                        competitionIcon = competitionThemeFactory.create(
                            themeContextCompetitionId = competitionId,
                            phase = ThemeCompetitionPhase.fromName(playerSeasonPhaseStatistics.phase.phase.name),
                        ).uiResources.getCompetitionLogo(null),
                        phase = playerSeasonPhaseStatistics.phase.phase.name,
                    )
                }
            }.flatten()
        }

    /**
     * Tries three matches in order: same competition and same phase name, then any item of that
     * competition, then the last item of the whole list. For example, asking for competition A in
     * TOURNAMENT against [A/QUALIFYING, A/TOURNAMENT] returns the second item. The result is null
     * only when the list is empty.
     */
    private suspend fun getSelectedCompetition(competitionId: String, phase: CompetitionPhaseModel?) =
        getAvailableCompetitions().firstOrNull { it.competitionId == competitionId && it.phase == phase?.name }
            ?: getAvailableCompetitions().firstOrNull { it.competitionId == competitionId }
            ?: getAvailableCompetitions().lastOrNull()

    /**
     * The competition id comes from the competition found for themeCompetitionId, not from the
     * phase's own data.
     */
    private fun createPhaseDropDownItem(phase: String): StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem {
        val competition = competitionGetterHelper.getCompetitionByContextId(themeCompetitionId)
        // valueOf throws IllegalArgumentException for a name that is not a constant of the enum.
        val phaseModel = CompetitionPhaseModel.valueOf(phase)
        // The when has no else branch, so these four cases cover every constant of the enum.
        val phaseName = when (phaseModel) {
            CompetitionPhaseModel.PREQUALIFYING -> ComposeStringBuilder(R.string.stats_hub_prequalifying_phase)
            CompetitionPhaseModel.QUALIFYING -> ComposeStringBuilder(R.string.stats_hub_qualifying_phase)
            CompetitionPhaseModel.TOURNAMENT -> ComposeStringBuilder(R.string.stats_hub_tournament_phase)
            CompetitionPhaseModel.ALL -> ComposeStringBuilder(R.string.stats_hub_all_phase)
        }
        return StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
            title = phaseName,
            phase = phaseModel,
            competitionId = competition.competitionId.orEmpty(),
        )
    }

    /**
     * The fields are assigned before the coroutine starts, so they hold the new values even when
     * no rebuild happens.
     */
    fun loadData(
        competitionId: String,
        playerId: String,
        playerFieldPosition: PlayerFieldPosition?,
        seasonStatsData: PlayerSeasonStatsData,
        relatedPlayers: List<RelatedPlayer>?,
    ) {
        this.themeCompetitionId = competitionId
        this.playerId = playerId
        this.playerFieldPosition = playerFieldPosition
        this.seasonStatsForCompetitions = seasonStatsData.seasonStatsForCompetitions

        viewModelScope.launch {
            val uiState = uiStateFlow.value
            // Rebuilds only when no successful data is shown yet; a repeated call after a Success
            // updates the fields but keeps the current items.
            if (uiState !is UIState.Success || uiState.data == null) {
                uiStateFlow.emit(UIState.Loading)

                val items = mutableListOf<PlayerDetailsSeasonStatsUiModels>()
                // A null phase lets showSeasonStats choose the phase from the data.
                items.add(
                    0,
                    showSeasonStats(seasonStatsData.competionIdToShow, null)
                )

                // An empty list still adds a related players item; only null skips it.
                relatedPlayers?.let {
                    this@PlayerSeasonStatsViewModel.relatedPlayers = relatedPlayers
                    items.add(PlayerStatsRelatedPlayersUiModel(it))
                }
                uiStateFlow.emit(UIState.Success(PlayerSeasonStatsState(items)))
            }
        }
    }

    /**
     * The tracking event is sent before the state check, so it fires even while loading. With a
     * null item, the label becomes the text "null", giving the action "Open filter - null".
     */
    fun onCompetitionSelected(selectedCompetitionSwitcherItem: CompetitionSwitcherItem?) {
        val selectedLabel = selectedCompetitionSwitcherItem?.competitionName.toString()
        val action = "Open filter - [PLACEHOLDER_FILTER_VALUE]"
            .replace("[PLACEHOLDER_FILTER_VALUE]", selectedLabel)

        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = "player_page_filter",
                action = action,
                label = "player page"
            )
        )

        val uiState: UIState<PlayerSeasonStatsState> = uiStateFlow.value
        // Selections made while loading or after an error are ignored apart from tracking.
        if (uiState !is UIState.Success) return

        // Works on a copy taken now, so the list emitted later is built from the items present at
        // click time.
        val newList: MutableList<PlayerDetailsSeasonStatsUiModels> = uiState.data.items.toMutableList()
        val index = newList.indexOfFirst { it is PlayerDetailsSeasonStatsUiModel }
        if (index != -1) {
            val listItem = newList[index] as PlayerDetailsSeasonStatsUiModel
            // Uses equals, so choosing the item that is already selected triggers no rebuild. A
            // null selection passes this check, but the let block below then does nothing.
            if (listItem.selectedCompetition != selectedCompetitionSwitcherItem) {
                viewModelScope.launch {
                    selectedCompetitionSwitcherItem?.let {
                        // The stored phase name is turned back into the enum with valueOf; a null
                        // phase lets showSeasonStats pick one.
                        val item = showSeasonStats(
                            competitionId = selectedCompetitionSwitcherItem.competitionId,
                            phase = selectedCompetitionSwitcherItem.phase?.let { CompetitionPhaseModel.valueOf(it) }
                        )

                        // The old item is removed and the rebuilt one is always put first.
                        // showSeasonStats emits Loading first, so the screen shows loading until
                        // this Success.
                        newList.removeAt(index)
                        newList.add(0, item)
                        uiStateFlow.emit(UIState.Success(PlayerSeasonStatsState(newList)))
                    }
                }
            }
        }
    }

    /**
     * Only a Success state passes this check; the launched block checks again because the state
     * may change before it runs.
     */
    fun onPhaseSelected(selectedPhase: StatsPhaseDropDownSelectorData) {
        when (val uiState = uiStateFlow.value) {
            is UIState.Error, is UIState.Loading -> return

            is UIState.Success -> {}
        }

        // Nothing is fetched here: the item's stored competitionData is regrouped for the new
        // phase, and no Loading state is emitted.
        viewModelScope.launch {
            val uiState: UIState<PlayerSeasonStatsState> = uiStateFlow.value
            if (uiState !is UIState.Success) return@launch

            val innerData = uiState.data
            if (innerData != null) {
                val newList: MutableList<PlayerDetailsSeasonStatsUiModels> = innerData.items.toMutableList()
                val index = newList.indexOfFirst { it is PlayerDetailsSeasonStatsUiModel }
                if (index != -1) {
                    val playerDetailsUIModel = newList[index] as PlayerDetailsSeasonStatsUiModel
                    // A phase missing from competitionData yields null stats for the grouping
                    // helper.
                    val groups = PlayerStatisticsGroupingHelper.buildCollapsibleGroups(
                        StatsContext.SEASON_STATS,
                        playerDetailsUIModel.competitionData
                            .find { it.phase.phase.name == selectedPhase.phase.name }?.stats,
                        playerFieldPosition,
                    )

                    newList.removeAt(index)

                    val playerStats = playerStatsCreator.createPlayerStats(
                        position = playerFieldPosition,
                        data = groups,
                        theme = competitionThemeFactory.create(playerDetailsUIModel.competitionId).theme,
                        showAvgPerMatchStats = true,
                    )
                    // Copies every field of the old item except the stats, which are rebuilt, and
                    // selectedPhase, which becomes the new selection.
                    val item = PlayerDetailsSeasonStatsUiModel(
                        competitionId = playerDetailsUIModel.competitionId,
                        selectedCompetition = playerDetailsUIModel.selectedCompetition,
                        availableCompetitions = playerDetailsUIModel.availableCompetitions,
                        competitionData = playerDetailsUIModel.competitionData,
                        playerSeasonStats = playerStats,
                        historicalCardData = playerDetailsUIModel.historicalCardData,
                        topScorerVideoCardModel = playerDetailsUIModel.topScorerVideoCardModel,
                        showDropdownForSingleItem = playerDetailsUIModel.showDropdownForSingleItem,
                        availablePhases = playerDetailsUIModel.availablePhases,
                        selectedPhase = selectedPhase,
                    )
                    newList.add(0, item)
                    uiStateFlow.emit(UIState.Success(PlayerSeasonStatsState(newList)))
                }
            }
        }
    }

    /**
     * Emits Loading on entry and returns the item without emitting Success; both callers emit
     * Success themselves.
     */
    private suspend fun showSeasonStats(
        competitionId: String,
        phase: CompetitionPhaseModel?,
    ): PlayerDetailsSeasonStatsUiModel {
        uiStateFlow.emit(UIState.Loading)
        // An unknown competition id gives an empty list, so the grouping below receives null
        // stats.
        val competitionData = seasonStatsForCompetitions[competitionId].orEmpty()

        // When phases are listed as competitions, the phase choice lives in the competition
        // switcher and the dropdown is empty. Otherwise it lists each distinct phase in data
        // order, so QUALIFYING then TOURNAMENT data with a null phase selects TOURNAMENT.
        val availablePhasesByCompetitionData = if (!competitionsLazy.value.isNullOrEmpty()) {
            emptyList()
        } else {
            competitionData.map { it.phase }
                .distinct().map { season ->
                    createPhaseDropDownItem(season.phase.name)
                }
        }

        // Explicit phase first, then the last available phase, then the first phase with data, then the default
        val selectedPhase = phase?.let { createPhaseDropDownItem(it.name) }
            ?: availablePhasesByCompetitionData.lastOrNull()?.phase?.name?.let { createPhaseDropDownItem(it) }
            ?: competitionData.firstOrNull()?.phase?.phase?.name?.let { createPhaseDropDownItem(it) }
            ?: defaultPhasesLazy.value.last()

        val phaseStats: PlayerStats
        // Groups the selected phase's statistics; if they are empty, the competition switcher list
        // below is left empty.
        val groups = PlayerStatisticsGroupingHelper.buildCollapsibleGroups(
            StatsContext.SEASON_STATS,
            competitionData.find { it.phase.phase.name == selectedPhase.phase.name }?.stats,
            playerFieldPosition,
        )

        val season = topScorerRepository.getSeason(competitionId)

        val statsContent = rsRepository.resolveContentForCompetition(
            CoreContent.Type.STATISTICS,
            competitionId,
            competitionSwitcher.selectedCompetition.competitionId.orEmpty()
        )

        // The video lookup uses the active phase from the statistics content, not the selected
        // phase; it falls back to TOURNAMENT when the content or its active phase is missing, and
        // valueOf throws on an unknown name.
        val phaso = statsContent?.activePhase
            ?.let { CompetitionPhaseModel.valueOf(it) }
            ?: CompetitionPhaseModel.TOURNAMENT

        // Videos are requested only for this player, and only the first one is shown.
        val topScorerVideos = topScorerRepository.getTopScorerVideos(
            competitionSeason = season,
            competitionPhaseStatistic = phaso.name,
            applicationId = competitionId,
            personIds = listOf(playerId)
        )

        val topScorerVideo = topScorerVideos.firstOrNull()

        // Ranking history is requested only when the player ranking content exists and enabled is
        // exactly true; any response other than NetworkResponse.Success also gives null.
        val rankingEvolution = if (rsRepository.getContent2(CoreContent.Type.PLAYER_RANKING, competitionId)?.enabled != true) {
            null
        } else {
            playerRankingRepository.getPlayerRankings(
                personId = playerId,
                season = "current",
                competitionGroup = rsRepository.resolveContentForCompetition(
                    CoreContent.Type.PLAYER_RANKING,
                    competitionId,
                    competitionSwitcher.selectedCompetition.competitionId.orEmpty()
                )?.competitionGroup.orEmpty(),
            ).let {
                if (it is NetworkResponse.Success) it.body else null
            }
        }

        // Receives the caller's phase argument, which may be null, not the resolved selectedPhase.
        val selectedCompetitionSwitchItem = getSelectedCompetition(competitionId, phase)
        phaseStats = playerStatsCreator.createPlayerStats(
            position = playerFieldPosition,
            data = groups,
            theme = competitionThemeFactory.create(competitionId).theme,
            showAvgPerMatchStats = true,
        )
        // No video means no video card.
        val topScorerVideoCardModel = if (topScorerVideo == null) {
            null
        } else {

            val teaser = ContentTeaser.fromVideoDetail(
                topScorerVideo,
                environment
            )
            // A locked video gets a two-line title and a login button; an unlocked one gets three
            // lines and no button.
            val isLocked = !videoOpeners.isAvailableOn(teaser.subType, teaser.publicationDate)
            // Titles for competition "14" get a black background
            val blackNeeded = competitionSwitcher.selectedCompetition?.competitionId == "14"
            // Prefers summary, then subtitle, then title, and strips HTML before building the
            // title.
            val headline = teaser.summary ?: teaser.subtitle ?: teaser.title
            val headlineText = headline.htmlToTrimmedText()
            val title = SpannableString(headlineText)
            if (headlineText != null && blackNeeded) {
                title.setSpan(
                    BackgroundColorSpan(Color.BLACK),
                    0,
                    headlineText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The click action holds this view model, the teaser, the lock flag and the styled
            // title.
            TopScorerVideoCardModel(

                topScorerVideoCardUiModel = VideoCardUiModel(
                    id = teaser.id,
                    videoTitleModel = VideoTitleUiModel(
                        title = title.toString(),
                        titleMaxLines = if (isLocked) 2 else 3,
                        showLoginButton = isLocked,
                        loginButtonIcon = R.drawable.ic_play_small,
                    ),
                    isPlaying = false,
                    videoAsset = teaser.toVideoAsset(null, null),
                    videoDuration = teaser.formatDuration(),
                    isLocked = isLocked,
                    subType = teaser.subType,
                    showTitle = true,
                    sponsorLogoUrl = teaser.primaryTag
                ),
                onVideoClicked = VideoCardClickAction(
                    viewModel = this,
                    teaser = teaser,
                    isLocked = isLocked,
                    title = title
                )
            )
        }

        // If a competition id occurs more than once, distinctBy keeps only its first item; in
        // per-phase mode that is the competition's first stored phase.
        val availableCompetitions: List<CompetitionSwitcherItem> = if (groups.isEmpty()) {
            emptyList()
        } else {
            getAvailableCompetitions()
                .filter { seasonStatsForCompetitions.keys.contains(it.competitionId) }
                .distinctBy { it.competitionId }
        }

        val graphItemData: List<GraphItemData>? = if (rankingEvolution == null) {
            null
        } else {
            val result: MutableList<GraphItemData> = mutableListOf()
            // Ranks are reversed before plotting. previousValue and nextValue are the
            // neighbouring ranks in this reversed order, so the first point has no before value
            // and the last has no after value. A missing filteredRank plots as 0 but stays null
            // when it is used as a neighbour.
            val ranks = rankingEvolution.ranks.reversed()
            // Each date is parsed with a year-month-day pattern; line one shows the day of month
            // and line two the short month name in the default locale. A date that cannot be
            // parsed makes SimpleDateFormat.parse throw ParseException.
            ranks.forEachIndexed { index, rankDate ->
                result.add(
                    GraphItemData(
                        currentValue = rankDate.rank.filteredRank ?: 0,
                        previousValue = ranks.getOrNull(index - 1)?.rank?.filteredRank,
                        nextValue = ranks.getOrNull(index + 1)?.rank?.filteredRank,
                        subtitleLineOne = SimpleDateFormat("yyyy-MM-d").parse(rankDate.date)!!.let {
                            SimpleDateFormat("d").format(it)
                        },
                        subtitleLineTwo = SimpleDateFormat("yyyy-MM-d").parse(rankDate.date)!!.let {
                            SimpleDateFormat("MMM").format(it)
                        }
                    )
                )
            }
            // An empty ranking history gives null, so no graph data is passed on.
            if (result.isEmpty()) {
                null
            } else {
                result
            }
        }

        // The dropdown shows even for a single item only when the selected competition's type is
        // NATIONAL.
        val isImportantDev = competitionSwitcher.selectedCompetition.type == CompetitionType.NATIONAL

        // selectedCompetition is null only when getAvailableCompetitions returned no items.
        return PlayerDetailsSeasonStatsUiModel(
            competitionId = competitionId,
            selectedCompetition = selectedCompetitionSwitchItem,
            availableCompetitions = availableCompetitions,
            competitionData = competitionData,
            playerSeasonStats = phaseStats,
            historicalCardData = graphItemData,
            topScorerVideoCardModel = topScorerVideoCardModel,
            showDropdownForSingleItem = isImportantDev,
            availablePhases = availablePhasesByCompetitionData,
            selectedPhase = selectedPhase
        )
    }

    fun onVideoCardClicked(
        contentData: ContentTeaser
    ) {
        // Each click starts a collector that replaces the previous one. Playback happens
        // only when a logged-in emission arrives while pendingVideoId still equals this video's
        // id.
        videoLoginJob?.cancel()
        // The collector lives in viewModelScope, so it also stops when the view model is cleared.
        videoLoginJob = viewModelScope.launch {
            // Plays the pending video once the user is logged in
            statsLoginManagerProvider.loginState().collectLatest {
                // Emissions that are not logged in are skipped. After playback the collector keeps
                // running, but later emissions find pendingVideoId cleared and play nothing.
                if (!it) return@collectLatest
                if (pendingVideoId == contentData.id) {
                    pendingVideoId = null
                    // The application id is the teaser's competition id, or the selected
                    // competition's id when the teaser has none.
                    videoOpeners.playVideo(
                        VideoParams(
                            videoId = contentData.id,
                            applicationId = contentData.competitionId ?: competitionSwitcher.selectedCompetition.competitionId
                        )
                    )
                }
            }
        }
    }
}
