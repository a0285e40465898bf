/*
 * Backs a team's statistics tab by keeping statistics per competition id, choosing which
 * competition phase to show, and publishing the result as one StatsState through a state flow.
 * updateState must run first, because it stores the statistics and sets screenTheme, which
 * selectPhase reads. After that, selectPhase can be called again to switch. Each selectPhase call
 * builds the phase dropdown, the switcher list, the theme resources and the grouped club stats
 * from the stored map and from remote-settings content, then replaces the flow's value.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.competition.CompetitionAndPhase
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.stats.StatsCompetitionPhase
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.models.initResources
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsCreator
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsGroupingHelper
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubPhaseStatistics
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Between calls the class keeps only the statistics map and the two themes, and it queries the
 * repositories again on every selectPhase.
 */
@HiltViewModel
internal class StatsViewModel @Inject constructor(
    private val rsRepository: RSRepository,
    private val playerDetailOpener: PlayerDetailOpener,
    internal val statsClubStatsCreator: StatsClubStatsCreator,
    internal val contextHelper: ContextStringsHelper,
    private val compStructureRepo: CompetitionStructureRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    @ApplicationContext context: Context,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val statsOpener: StatsHubOpener,
    private val uiResourcesProvicer: UefaUiResourcesProvider<CoreUiResources>,
    private val themeProvider: ThemeProvider,
) : ViewModel() {
    // The graph binds no Resources: they are the application's.
    private val resources = context.resources


    /**
     * Set by updateState from the allowed competition theme and handed to the club stats creator,
     * so calling selectPhase before updateState throws UninitializedPropertyAccessException.
     */
    lateinit var screenTheme: Theme
    /**
     * Recreated at the start of every selectPhase for the requested competition and phase, so
     * reading it before the first selectPhase throws.
     */
    lateinit var competitionTheme: CompetitionTheme

    /**
     * Each list holds one competition's phase entries. The map stays empty until updateState, so
     * any earlier lookup finds nothing.
     */
    private var phaseStatisticsByCompetition: Map<String, List<ClubPhaseStatistics>> = emptyMap()

    /**
     * Starts as Loading; selectPhase replaces it with Success. The phase dropdown's callback also
     * emits into it.
     */
    internal val uiStateFlow = MutableStateFlow<UIState<StatsState>>(UIState.Loading)
    /**
     * Read-only view of uiStateFlow for observers.
     */
    internal val uiState: StateFlow<UIState<StatsState>> = uiStateFlow

    /**
     * Takes the tab's statistics and the theme of the allowed competition, then shows the first of
     * the next and the previous competition phase that has statistics, else the fallback one.
     */
    fun updateState(data: StatsTabInitialData) {
        // Stored before the phase search below, because hasPhaseStatistics reads this map.
        phaseStatisticsByCompetition = data.statsData
        // Must be set before selectPhase, which passes screenTheme to the club stats creator.
        screenTheme = competitionThemeFactory.create(data.allowedCompetitionThemeId).theme
        // Example: if the next phase has no entry but the previous one does, the previous phase is
        // shown. If neither matches, fallbackCompetition is selected even though it has no
        // statistics.
        selectPhase(
            listOf(data.nextCompetition, data.previousCompetition).firstOrNull { hasPhaseStatistics(it) }
                ?: data.fallbackCompetition
        )
    }

    /**
     * Only competitions that have stored statistics produce items. A single-phase competition
     * gives one item, and any other competition gives one item per stored phase entry.
     */
    private fun buildCompetitionSwitcherItems(): List<CompetitionSwitcherItem> {
        val selectedCompetition = competitionSwitcher.getSelectedCompetition()
        // The allowed theme is a competition code, which is mapped back to a competition id. When
        // no code matches, null is passed as the type filter's id.
        val compId = rsRepository
            .getContent(CoreContent.Type.TEAM_DETAIL, selectedCompetition.competitionId)?.allowedTheme
        val themeCompetition = rsRepository.localDataSource.getCachedCompetitions().find { it.competitionCode == compId }
        return rsRepository.getCompetitionsByType(CoreContent.Type.TEAM_DETAIL, themeCompetition?.competitionId)
            .map { competition ->
                // A competition without an id has no statistics.
                val competitionId = competition.competitionId ?: return@map emptyList()
                // Single-phase items take their name from the structure's current phase and season
                // year. Multi-phase items combine that season year with their own stored phase.
                val structure = compStructureRepo.getStructureModel(competitionId)
                val currentPhase = structure.phase
                val currentYear = structure.seasonYear

                (rsRepository.getContent(
                    CoreContent.Type.TEAM_DETAIL,
                    competitionId
                )).let { c ->
                    if (c?.phasesAsCompetitions.isNullOrEmpty())
                    { // single phase
                        // This only checks that at least one stored entry exists. The item always
                        // carries the structure's current phase, not the phase of the stored
                        // entry.
                        phaseStatisticsByCompetition[competitionId]?.firstOrNull()?.let {
                            listOf(
                                CompetitionSwitcherItem(
                                    competitionId,
                                    competition.competitionNameForLang(currentYear, currentPhase),
                                        competitionThemeFactory.create(
                                            themeContextCompetitionId = competitionId,
                                            competitionId = competitionId,
                                            phase = ThemeCompetitionPhase.fromName(currentPhase)
                                        ).uiResources.getCompetitionLogo(null),
                                    currentPhase
                                )
                            )
                        } ?: emptyList()
                    } else { // multi phase
                        // Gives one item per stored entry, in stored order, each named, themed and
                        // tagged with that entry's phase name, so here the switcher also serves as
                        // the phase choice.
                        phaseStatisticsByCompetition[competitionId]?.map { it.phase }
                            ?.map { phase ->
                                CompetitionSwitcherItem(
                                    competitionId,
                                    competition.competitionNameForLang(currentYear, phase.phase.name),

                                    competitionThemeFactory.create(
                                        themeContextCompetitionId = competitionId,
                                        competitionId = competitionId,
                                        phase = ThemeCompetitionPhase.fromName(phase.phase.name)
                                    ).uiResources.getCompetitionLogo(null),
                                    phase.phase.name
                                )
                            } ?: emptyList()
                    }
                }
            }.flatten()
    }

    /**
     * True only when the competition has a stored entry whose phase name equals the requested one.
     * An unknown competition id gives false.
     */
    fun hasPhaseStatistics(phase: CompetitionAndPhase): Boolean {
        return phaseStatisticsByCompetition[phase.competitionId]?.any {
            it.phase.phase.name == phase.phase.name
        } ?: false
    }

    fun selectPhase(phase: CompetitionAndPhase) {
        // Rebuilt on every call so it follows the newly requested competition and phase.
        competitionTheme = competitionThemeFactory.create(
            themeContextCompetitionId = phase.competitionId,
            competitionId = phase.competitionId,
            phase = ThemeCompetitionPhase.fromName(phase.phase.name)
        )

        // An unknown competition gives an empty list, which leaves the dropdown without phases and
        // makes stats null below.
        val candidatesList = phaseStatisticsByCompetition[phase.competitionId] ?: emptyList()

        // True when the TEAM_DETAIL content lists phasesAsCompetitions. Those phases are then
        // offered through the switcher items, so the dropdown gets no phases. Missing content
        // counts as false.
        val noPhaseSelection = rsRepository
            .getContent(CoreContent.Type.TEAM_DETAIL, phase.competitionId)
            ?.phasesAsCompetitions?.isNotEmpty() ?: false

        // distinct keeps the first occurrence of each phase, so the dropdown follows the stored
        // order.
        val phases = if (noPhaseSelection) {
            emptyList()
        } else {
            candidatesList
                .map { it.phase }
                .distinct()
        }

        // Falls back to the first stored phase, then to a model built from the request, so
        // selectedPhase is never null even with no statistics. ALL is no statistics phase: the
        // tournament stands for it.
        val requestedPhase = StatsPhaseDataModel.fromName(resources, phase.phase.name)
        // Example: with stored phases QUALIFYING and TOURNAMENT, a request for TOURNAMENT selects
        // TOURNAMENT, and a request for PREQUALIFYING selects QUALIFYING as the first stored
        // phase. When noPhaseSelection holds, phases is empty, so the requested model is used.
        val selectedPhase = phases.find {
            it == requestedPhase
        } ?: phases.firstOrNull()
            ?: requestedPhase
            ?: StatsPhaseDataModel.fromCompetitionPhase(resources, StatsCompetitionPhase.TOURNAMENT)

        // Null when no stored entry has the selected phase, for example when that phase came only
        // from the request.
        val stats = candidatesList.find { it.phase == selectedPhase }
        val finalStatistics =
            StatsClubStatsGroupingHelper.groupStatistics(stats)

        // Reads allowedTheme (a competition code) from PLAYER_DETAIL content: that competition's
        // theme supplies the resources. Without it, this competition's theme does.
        val allowedThemeFromContent = rsRepository
            .getContent(CoreContent.Type.PLAYER_DETAIL, phase.competitionId)?.allowedTheme
        // A null competition id from getCompetitionByCode also falls back to this competition's
        // resources. The chosen resources go through initResources before the state is built.
        val statsResourceProvider: CoreUiResources =
            (allowedThemeFromContent?.let { theme ->
                rsRepository.getCompetitionByCode(theme).competitionId?.let {
                    uiResourcesProvicer.getResourcesForCompetition(it)
                }
            } ?: uiResourcesProvicer.getResourcesForCompetition(phase.competitionId)).also {
                initResources(it)
            }
        // selectedPhase takes its title from the resolved phase but its phase from the request.
        // selectedCompetition is chosen in three steps, each rebuilding the switcher list: an item
        // with this id and the selected phase name, else any item with this id, else the first
        // item. The last step uses first(), so an empty list ends in NoSuchElementException. The
        // dropdown shows for a single item only when the switcher's competition is NATIONAL.
        val state = StatsState(
            competitionId = phase.competitionId,
            data = phaseStatisticsByCompetition,
            availableCompetitions = buildCompetitionSwitcherItems(),
            availablePhases = phases.map {
                // Gives one dropdown item per distinct stored phase, mapping the stats phase to
                // the matching competition phase model and tying it to the requested competition.
                StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                    title = ComposeStringBuilder(it.title),
                    phase = when (it.phase) {
                        StatsCompetitionPhase.PREQUALIFYING -> CompetitionPhaseModel.PREQUALIFYING
                        StatsCompetitionPhase.QUALIFYING -> CompetitionPhaseModel.QUALIFYING
                        StatsCompetitionPhase.TOURNAMENT -> CompetitionPhaseModel.TOURNAMENT
                    },
                    competitionId = phase.competitionId
                )
            },
            areStatsForPhaseEmpty = finalStatistics.isEmpty(),
            selectedPhase = StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                title = ComposeStringBuilder(selectedPhase.title),
                phase = phase.phase,
                competitionId = phase.competitionId
            ),
            selectedCompetition = buildCompetitionSwitcherItems().find { comp ->
                comp.competitionId == phase.competitionId && comp.phase == selectedPhase.phase.name
            } ?: buildCompetitionSwitcherItems()
                .firstOrNull { comp ->
                    comp.competitionId == phase.competitionId
                } ?: buildCompetitionSwitcherItems().first(),
            stats = statsClubStatsCreator.createClubStats(
                phaseData = finalStatistics,
                theme = screenTheme,
                competitionId = phase.competitionId,
                contextHelper = contextHelper
            ),
            showDropdownForSingleItem = competitionSwitcher.getSelectedCompetition().type == CompetitionType.NATIONAL,
            statsResourceProvider = statsResourceProvider
        )
        // Emitted last, after both themes and the resources are set, so collectors see only a
        // finished state.
        uiStateFlow.value = UIState.Success(state)
    }
}
