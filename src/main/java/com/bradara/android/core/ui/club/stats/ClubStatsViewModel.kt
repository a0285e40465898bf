/*
 * Loads a club's current-season statistics for a set of competitions and phases, filters them, and
 * publishes a ClubStatsState to uiState for the stats screen. The list-taking
 * onCompetitionSelected runs first: it fetches through statsDataService, stores the result in
 * seasonStatsForAllCompetitions, then calls showSeasonStats to choose a competition and phase and
 * build the state. The single-item onCompetitionSelected and onPhaseSelected act only once uiState
 * holds Success, and they work from that stored map. clubDetailState must be assigned before the
 * load, because the load reads the team id and the competition list reads the club's next
 * competition.
 */
package com.bradara.android.core.ui.club.stats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsDataService
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsCreator
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsGroupingHelper
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubPhaseStatistics
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ClubStatsViewModel @Inject constructor(
    application: Application,
    private val settingsHelper: SettingsHelperV2,
    private val statsCreator: StatsClubStatsCreator,
    private val rsRepository: RSRepository,
    private val contextStringsHelper: ContextStringsHelper,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val statsDataService: StatsDataService,
) : AndroidViewModel(application) {

    // The graph binds no Resources: they are the application's.
    private val resources = application.resources

    /**
     * Field-injected by Hilt after the constructor runs, so it is not usable inside the
     * constructor.
     */
    @Inject lateinit var competitionThemeFactory: CompetitionTheme.Factory

    private val disposables = CompositeDisposable()

    /**
     * Set by the caller before any load; the lateinit read of team.id or nextCompetitionId throws
     * if it is still unassigned.
     */
    lateinit var clubDetailState: ClubDetailState

    /**
     * Maps a competition id to its phase statistics. After the load's filtering, every list is
     * non-empty and every entry has non-null stats; until the first successful load, reading it
     * throws.
     */
    lateinit var seasonStatsForAllCompetitions: Map<String, List<ClubPhaseStatistics>>

    /**
     * Starts as Loading, becomes Error if the load fails, and Success each time a state is built;
     * the selection handlers ignore input in any other state.
     */
    val uiState = MutableStateFlow<UIState<ClubStatsState>>(UIState.Loading)

    // Falls back to any phase of the competition, then to the last available competition.
    private suspend fun getSelectedCompetition(
        competitionId: String,
        phase: String?,
    ): CompetitionSwitcherItem? = getAvailableCompetitions(competitionId).find { it.competitionId == competitionId && it.phase == phase }
        ?: getAvailableCompetitions(competitionId).find { it.competitionId == competitionId }
        ?: getAvailableCompetitions(competitionId).lastOrNull()

    /**
     * Chooses a phase synchronously, then builds and emits the full state in a coroutine. An id
     * with no stats gives an empty list rather than failing.
     */
    private fun showSeasonStats(competitionId: String, phase: String?) {
        val seasonStats = seasonStatsForAllCompetitions[competitionId] ?: emptyList()
        val content = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, competitionId)

        // When the content defines phases as competitions, each phase appears as its own
        // competition entry (see getAvailableCompetitions), so no separate phase list is offered.
        val availablePhases = if (content?.phasesAsCompetitions.isNullOrEmpty()) {
            seasonStats.map { it.phase }.distinct()
        } else {
            emptyList()
        }

        val defaultPhase = phase?.let { StatsPhaseDataModel.fromName(resources, it) }
        // Precedence example: with phase null and availablePhases [GROUP, KNOCKOUT], KNOCKOUT is
        // chosen; when phases are competitions the list is empty, so the first stats entry's phase
        // wins; with no stats at all, the last phase of StatsPhaseDataModel.asList is used.
        val selectedPhaseData = defaultPhase ?: availablePhases.lastOrNull() ?: seasonStats.firstOrNull()?.phase ?: StatsPhaseDataModel.asList(resources).last()
        // Is null when no stats match the chosen phase; the grouping helper receives that null.
        val selectedPhase = seasonStats.find { it.phase == selectedPhaseData }

        // An empty grouping sets areStatsForPhaseEmpty and also empties the competition switcher
        // below.
        val grouping = StatsClubStatsGroupingHelper.groupStatistics(selectedPhase)

        viewModelScope.launch {
            // Flattens the phases of every competition, not just the selected one.
            val allData = seasonStatsForAllCompetitions.values.flatten()
            // Matches on the phase argument as passed, not on selectedPhaseData, so a null phase
            // falls back to any item of the competition.
            val selectedCompetition = getSelectedCompetition(competitionId, phase)
            val availableCompetitions = if (grouping.isEmpty()) {
                emptyList()
            } else {
                val competitions = getAvailableCompetitions(competitionId)
                // Keeps only competitions that still have stats after filtering; distinctBy keeps
                // the first item for each name, collapsing entries that share a display name.
                competitions.filter { it.competitionId in seasonStatsForAllCompetitions.keys }.distinctBy { it.competitionName }
            }

            val stats = statsCreator.createClubStats(
                grouping,
                competitionThemeFactory.create(competitionId, null, null).theme,
                competitionId,
                contextStringsHelper,
            )

            val state = ClubStatsState(
                competitionId = competitionId,
                data = allData,
                availableCompetitions = availableCompetitions,
                availablePhases = availablePhases,
                areStatsForPhaseEmpty = grouping.isEmpty(),
                selectedPhase = selectedPhaseData,
                selectedCompetition = selectedCompetition,
                stats = stats,
                showDropdownForSingleItem = UefaCoreConfiguration.getInstance().competition.type == CompetitionType.NATIONAL,
            )

            uiState.emit(UIState.Success(state))
        }
    }

    /**
     * Builds one switcher item per competition, with no phase set. The name and the logo stage
     * come from the competition structure's season year and phase.
     */
    fun getTeamCompetitionItems(): List<CompetitionSwitcherItem> {
        // The competition list is keyed on the club's next competition. A competition without an
        // id has no stats.
        val items = rsRepository.getCompetitionsByType(CoreContent.Type.TEAM_DETAIL, clubDetailState.nextCompetitionId)

        return items.mapNotNull { competition ->
            val competitionId = competition.competitionId ?: return@mapNotNull null
            val competitionStructure = competitionStructureRepository.getStructureModel(competitionId)
            // The structure's phase selects the themed logo variant.
            val competitionStage = ThemeCompetitionPhase.fromName(competitionStructure.phase)

            CompetitionSwitcherItem(
                competitionId = competitionId,
                competitionName = competition.competitionNameForLang(competitionStructure.seasonYear, competitionStructure.phase),
                competitionIcon = competitionThemeFactory.create(
                    competitionId,
                    competitionId,
                    competitionStage,
                ).uiResources.getCompetitionLogo(null),
            )
        }
    }

    /**
     * The argument is used as a competition id for the content lookup. Without
     * phasesAsCompetitions, it delegates to getTeamCompetitionItems, which keys on the club's next
     * competition, not on this argument.
     */
    private suspend fun getAvailableCompetitions(seasonId: String): List<CompetitionSwitcherItem> {
        val content = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, seasonId)
        if (content?.phasesAsCompetitions.isNullOrEmpty()) {
            return getTeamCompetitionItems()
        }

        val items = rsRepository.getCompetitionsByType(CoreContent.Type.TEAM_DETAIL, seasonId)

        // Yields one item per loaded phase of each competition, e.g. a competition with GROUP and
        // KNOCKOUT stats gives two items that carry those phase names. Competitions with no loaded
        // stats return null and are dropped before flatten.
        return items.mapNotNull { competition ->
            val competitionId = competition.competitionId ?: return@mapNotNull null
            // The season year comes from SeasonProvider here, not from the competition structure.
            val seasonYear = SeasonProvider.getSeasonYear(competitionId)
            val statsPhaseData = seasonStatsForAllCompetitions[competitionId]?.map { it.phase }

            statsPhaseData?.map { phase ->
                CompetitionSwitcherItem(
                    competitionId = competitionId,
                    competitionName = competition.competitionNameForLang(seasonYear, phase.phase.name),
                    competitionIcon = competitionThemeFactory.create(competitionId, competitionId, ThemeCompetitionPhase.fromName(phase.phase.name)).uiResources.getCompetitionLogo(null),
                    phase = phase.phase.name,
                )
            }
        }.flatten()
    }

    /**
     * Loads the club's statistics for the given competitions and phases (the current season). A
     * failure emits Error; a success stores the filtered map and shows the stats of the selected
     * competition.
     */
    fun onCompetitionSelected(
        competitionIds: List<String>,
        phases: List<StatsPhaseDataModel>,
        statTypes: ArrayList<Type>,
        selectedCompetitionId: String,
        selectedPhase: String? = null,
    ) {
        viewModelScope.launch {
            // Any exception ends the coroutine after emitting Error, which leaves the previously
            // stored map in place.
            val data = try {
                statsDataService.loadTeamStatistics(competitionIds, phases, "current", clubDetailState.team.id, statTypes)
            } catch (e: Exception) {
                uiState.emit(UIState.Error())
                return@launch
            }
            // Filters in three steps. When the content lists phase names, only those phases are
            // kept; a null list keeps every phase, while a non-null empty list keeps none. Entries
            // with null stats are then dropped, and competitions left with nothing are removed.
            seasonStatsForAllCompetitions = data
                .mapValues { entry ->
                    val content = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, entry.key)
                    val phaseNames = content?.phasesAsCompetitions

                    if (phaseNames == null) {
                        entry.value
                    } else {
                        entry.value.filter { phase -> phase.phase.phase.name in phaseNames }
                    }
                }
                .mapValues { (_, phaseStats) -> phaseStats.filter { it.stats != null } }
                .filterValues { it.isNotEmpty() }
            // Uses the requested competition if it survived filtering, otherwise the first
            // remaining key in the map's order. If nothing remains, it falls back to the requested
            // id, which then shows empty stats.
            showSeasonStats(seasonStatsForAllCompetitions.entries.find { it.key == selectedCompetitionId }?.key ?: seasonStatsForAllCompetitions.entries.firstOrNull()?.key ?: selectedCompetitionId, selectedPhase)
        }
    }

    fun onCompetitionSelected(selectedCompetition: CompetitionSwitcherItem) {
        // Only a Success state lets the selection through; before the first load completes, the
        // call does nothing.
        if (uiState.value is UIState.Error || uiState.value is UIState.Loading || uiState.value !is UIState.Success<*>) {
            return
        }

        viewModelScope.launch {
            val state = (uiState.value as UIState.Success<ClubStatsState>).data
            // Re-selecting the competition and phase already shown skips rebuilding the state.
            if (
                selectedCompetition.competitionId == state.competitionId &&
                selectedCompetition.phase == state.selectedPhase?.phase?.name
            ) {
                return@launch
            }

            // Rebuilds the whole state, including the competition list and the phase choice, from
            // the stored map.
            showSeasonStats(selectedCompetition.competitionId, selectedCompetition.phase)
        }
    }

    /**
     * Keeps the current competition and switcher lists, and replaces only the phase, the empty
     * flag and the built stats.
     */
    fun onPhaseSelected(model: StatsPhaseDataModel) {
        if (uiState.value is UIState.Error || uiState.value is UIState.Loading || uiState.value !is UIState.Success<*>) {
            return
        }

        viewModelScope.launch {
            val state = (uiState.value as UIState.Success<ClubStatsState>).data
            // state.data holds the phases of every competition, so the phase is looked up among
            // the selected competition's stats.
            val grouping = StatsClubStatsGroupingHelper.groupStatistics(seasonStatsForAllCompetitions[state.competitionId]?.find { it.phase == model })
            val isEmpty = grouping.isEmpty()
            val defaultCompetitionTheme = competitionThemeFactory.create(state.competitionId, null, null).theme
            val stats = statsCreator.createClubStats(grouping, defaultCompetitionTheme, state.competitionId, contextStringsHelper)

            uiState.emit(
                UIState.Success(
                    state.copy(
                        selectedPhase = model,
                        areStatsForPhaseEmpty = isEmpty,
                        stats = stats,
                    ),
                ),
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the composite when the ViewModel is cleared.
        disposables.dispose()
    }
}
