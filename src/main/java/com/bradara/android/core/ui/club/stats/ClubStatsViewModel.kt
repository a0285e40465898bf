package com.bradara.android.core.ui.club.stats

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.blockingResult
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ClubStatsViewModel @Inject constructor(
    application: Application,
    private val settingsHelper: SettingsHelperV2,
    private val statsCreator: StatsCreator,
    private val rsRepository: RSRepository,
    private val contextStringsHelper: ContextStringsHelper,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val resources: Resources,
) : AndroidViewModel(application) {

    /**
     * Field-injected after construction, so it cannot be used from the constructor.
     */
    @Inject lateinit var competitionThemeFactory: CompetitionTheme.Factory

    /**
     * Read once when the view model is created.
     */
    private val configValue: String = UefaCoreConfiguration.getInstance().statsConfig
    private val disposables = CompositeDisposable()

    /**
     * Must be set before stats load, since team id and nextCompetitionId are read from it.
     */
    lateinit var clubDetailState: ClubDetailState

    /**
     * Assigned on a successful load. Reading it earlier throws.
     */
    lateinit var seasonStatsForAllCompetitions: Map<String, List<ClubPhaseStatistics>>

    val uiState = MutableStateFlow<UIState>(UIState.Loading)

    // Falls back to any phase of the competition, then to the last available competition.
    private suspend fun getSelectedCompetition(
        competitionId: String,
        phase: String?,
    ): CompetitionSwitcherItem? = getAvailableCompetitions(competitionId).find { it.competitionId == competitionId && it.phase == phase }
        ?: getAvailableCompetitions(competitionId).find { it.competitionId == competitionId }
        ?: getAvailableCompetitions(competitionId).lastOrNull()

    private fun showSeasonStats(competitionId: String, phase: String?) {
        // A competition missing from the map is treated as having no stats.
        val seasonStats = seasonStatsForAllCompetitions[competitionId] ?: emptyList()
        val content = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, competitionId)

        // With phasesAsCompetitions set, each phase is offered as its own competition entry (see
        // getAvailableCompetitions), so the phase list is left empty.
        val availablePhases = if (content?.phasesAsCompetitions.isNullOrEmpty()) {
            seasonStats.map { it.phase }.distinct()
        } else {
            emptyList()
        }

        val defaultPhase = phase?.let { StatsPhaseDataModel.fromName(resources, it) }
        // A phase given by name wins. Otherwise the last distinct phase, then the first stat's
        // phase, then the last known phase.
        val selectedPhaseData = defaultPhase ?: availablePhases.lastOrNull() ?: seasonStats.firstOrNull()?.phase ?: StatsPhaseDataModel.asList(resources).last()
        val selectedPhase = seasonStats.find { it.phase == selectedPhaseData }

        val grouping = ClubStatisticsGroupingHelper.buildGroupedStats(selectedPhase)

        viewModelScope.launch {
            val allData = seasonStatsForAllCompetitions.values.flatten()
            val selectedCompetition = getSelectedCompetition(competitionId, phase)
            // With no grouped stats, no competition switcher entries are offered.
            val availableCompetitions = if (grouping.isEmpty()) {
                emptyList()
            } else {
                val competitions = getAvailableCompetitions(competitionId)
                // Offers only competitions that have loaded stats. Entries sharing a display name
                // collapse to the first one.
                competitions.filter { it.competitionId in seasonStatsForAllCompetitions.keys }.distinctBy { it.competitionName }
            }

            val stats = statsCreator.createClubStats(
                grouping,
                competitionThemeFactory.create(competitionId, null, null).theme,
                competitionId,
                contextStringsHelper,
            )

            // The dropdown is shown even for a single entry only when the configured competition
            // type is NATIONAL.
            val state = ClubStatsState(
                competitionId = competitionId,
                data = allData,
                availableCompetitions = availableCompetitions,
                availablePhases = availablePhases,
                isEmpty = grouping.isEmpty(),
                selectedPhase = selectedPhaseData,
                selectedCompetition = selectedCompetition,
                statsData = stats,
                showDropdownForSingleItem = UefaCoreConfiguration.getInstance().competition.type == CompetitionType.NATIONAL,
            )

            uiState.emit(UIState.Success(state))
        }
    }

    private fun getTeamCompetitionItems(): List<CompetitionSwitcherItem> {
        // The competition list is keyed on the club's next competition.
        val items = settingsHelper.getCompetitions(CoreContent.Type.TEAM_DETAIL, clubDetailState.nextCompetitionId)

        return items.map { competition ->
            val competitionStructure = competitionStructureRepository.getStructure(competition.competitionId)
            val competitionStage = ThemeCompetitionPhase.fromName(competitionStructure.phase)

            CompetitionSwitcherItem(
                competitionId = competition.competitionId,
                competitionName = competition.competitionNameForLang(competitionStructure.seasonYear, competitionStructure.phase),
                themeData = competitionThemeFactory.create(
                    competition.competitionId,
                    competitionStructure.seasonYear,
                    competitionStage,
                ).color.resolve(null),
            )
        }
    }

    /**
     * Without phasesAsCompetitions, this returns one item per team competition. Otherwise it
     * returns one item per loaded phase, and competitions without loaded stats are skipped by
     * mapNotNull.
     */
    private suspend fun getAvailableCompetitions(seasonId: String): List<CompetitionSwitcherItem> {
        val content = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, seasonId)
        if (content?.phasesAsCompetitions.isNullOrEmpty()) {
            return getTeamCompetitionItems()
        }

        val items = settingsHelper.getCompetitions(CoreContent.Type.TEAM_DETAIL, seasonId)

        return items.mapNotNull { competition ->
            val season = SeasonProvider.getSeason(getApplication(), competition.competitionId)
            val statsPhaseData = seasonStatsForAllCompetitions[competition.competitionId]?.map { it.phase }

            statsPhaseData?.map { phase ->
                CompetitionSwitcherItem(
                    competitionId = competition.competitionId,
                    competitionName = competition.competitionNameForLang(season?.seasonYear, phase.phase.name),
                    themeData = competitionThemeFactory.create(competition.competitionId, season?.seasonYear, ThemeCompetitionPhase.fromName(phase.phase.name)).color.resolve(null),
                    phase = phase.phase.name,
                )
            }
        }.flatten()
    }

    /**
     * Waits for the statistics via blockingResult. A Failure emits Error, a Success stores the
     * filtered map and shows the stats, and a null result changes nothing, so uiState stays as it
     * was.
     */
    private suspend fun loadCompetitionStats(
        scope: CoroutineScope,
        competitions: List<Competition>,
        seasonCompetitions: List<Competition>,
        phaseNames: List<String>,
        selectedCompetitionId: String,
        selectedPhase: String?,
    ): ApiResponse<*>? =
        ClubStatsService
            .loadTeamStatistics(getApplication(), competitions, seasonCompetitions, configValue, clubDetailState.team.id, phaseNames)
            .blockingResult(scope)
            ?.also { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.Failure -> viewModelScope.launch { uiState.emit(UIState.Error()) }

                    is ApiResponse.Success<*> -> {
                        val data = apiResponse.data as Map<String, List<ClubPhaseStatistics>>
                        // When phasesAsCompetitions is set for a competition, only its listed
                        // phases are kept. Phases without stats are dropped next, and only then
                        // are competitions left with no phases removed, so a competition whose
                        // phases all lack stats disappears.
                        seasonStatsForAllCompetitions = data
                            .mapValues { entry ->
                                val content = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, entry.key)
                                val phases = content?.phasesAsCompetitions

                                if (phases == null) {
                                    entry.value
                                } else {
                                    entry.value.filter { phase -> phase.phase.phase.name in phases }
                                }
                            }
                            .mapValues { (_, phases) -> phases.filter { it.stats != null } }
                            .filterValues { it.isNotEmpty() }
                        // Prefers the requested competition if it survived filtering, then the
                        // first remaining one. If the map is empty, the requested id is used
                        // anyway and shows empty stats.
                        showSeasonStats(seasonStatsForAllCompetitions.entries.find { it.key == selectedCompetitionId }?.key ?: seasonStatsForAllCompetitions.entries.firstOrNull()?.key ?: selectedCompetitionId, selectedPhase)
                    }
                }
            }

    fun onCompetitionSelected(selectedCompetition: CompetitionSwitcherItem) {
        // Only a Success state is acted on. The cast below relies on this check.
        if (uiState.value is UIState.Error || uiState.value is UIState.Loading || uiState.value !is UIState.Success<*>) {
            return
        }

        viewModelScope.launch {
            val state = (uiState.value as UIState.Success<ClubStatsState>).data
            // Reselecting the current competition and phase does nothing, so the state is not
            // rebuilt.
            if (
                selectedCompetition.competitionId == state.competitionId &&
                selectedCompetition.phase == state.selectedPhase?.phase?.name
            ) {
                return@launch
            }

            showSeasonStats(selectedCompetition.competitionId, selectedCompetition.phase)
        }
    }

    fun onPhaseSelected(model: StatsPhaseDataModel) {
        if (uiState.value is UIState.Error || uiState.value is UIState.Loading || uiState.value !is UIState.Success<*>) {
            return
        }

        viewModelScope.launch {
            val state = (uiState.value as UIState.Success<ClubStatsState>).data
            // state.data holds the phases of every competition. The first entry with an equal
            // phase is used.
            val grouping = ClubStatisticsGroupingHelper.buildGroupedStats(state.data.find { it.phase == model })
            val isEmpty = grouping.isEmpty()
            // The theme is built from the competition id alone, with no season or phase.
            val defaultCompetitionTheme = competitionThemeFactory.create(state.competitionId, null, null).theme
            val stats = statsCreator.createClubStats(grouping, defaultCompetitionTheme, state.competitionId, contextStringsHelper)

            uiState.emit(
                UIState.Success(
                    state.copy(
                        selectedPhase = model,
                        isEmpty = isEmpty,
                        statsData = stats,
                    ),
                ),
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.e()
    }
}
