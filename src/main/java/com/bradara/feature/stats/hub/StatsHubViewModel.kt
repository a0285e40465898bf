/*
 * Backs the statistics hub screen. It reads navigation arguments from the SavedStateHandle
 * (competition, season, phase and initial tab) and picks a theme from them. On creation it builds
 * the phase dropdown on the IO dispatcher, works out whether sharing is available, and then
 * replaces the initial Loading state with a single Success state. The tab and phase handlers only
 * change that state once Success exists, and phase changes also send a click-tracking event.
 */
package com.bradara.feature.stats.hub

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.stats.hub.di.IStatsConfiguration
import com.bradara.feature.stats.hub.model.StatsHubScreenState
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.feature.stats.hub.overview.getShareUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * competitionSwitcher and themeProvider are used only while the properties are initialised and are
 * not kept as fields.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class StatsHubViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    competitionSwitcher: CompetitionSwitcher,
    private val rsRepository: RSRepository,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val competitionHelper: CompetitionGetterHelper,
    private val statsConfiguration: IStatsConfiguration,
    themeProvider: ThemeProvider,
) : ViewModel() {
    /**
     * A navigation argument wins over the switcher's selected competition. If the switcher's id is
     * null, this becomes an empty string, and every later remote-settings lookup uses it.
     */
    private val competitionId: String =
        savedStateHandle.get<String>("competitionId")
            ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
    /**
     * With no "season" argument, the literal "current" is passed to theme and resource lookups and
     * stored in the screen state.
     */
    private val season: String =
        savedStateHandle.get<String>("season") ?: "current"
    /**
     * This is null when no phase argument was passed. It drives the theme, the default header
     * icon, the header background and the first attempt at choosing the selected dropdown item.
     */
    private val statsPhase: CompetitionPhaseModel? =
        savedStateHandle.get<CompetitionPhaseModel>("statsPhase")
    /**
     * Both ALL and a missing phase give a null theme phase, so the theme then depends only on
     * competition and season.
     */
    val theme = themeProvider.getThemeForCompetitionAndPhase(
        competitionId = competitionId,
        seasonId = season,
        competitionPhase = when (statsPhase) {
            CompetitionPhaseModel.PREQUALIFYING -> ThemeCompetitionPhase.PREQUALIFYING
            CompetitionPhaseModel.QUALIFYING -> ThemeCompetitionPhase.QUALIFYING
            CompetitionPhaseModel.TOURNAMENT -> ThemeCompetitionPhase.TOURNAMENT
            else -> null
        },
    )

    /**
     * This starts as Loading and stays that way until the init coroutine has finished every
     * lookup.
     */
    private val mutableState: MutableStateFlow<UIState<StatsHubScreenState>> =
        MutableStateFlow(UIState.Loading.instance)
    /**
     * The same flow is exposed read-only, so only this class can emit new states.
     */
    val state: StateFlow<UIState<StatsHubScreenState>> = mutableState

    /**
     * This is built on first use and then cached. Every competition without phase data reuses this
     * one-item list, so after flattening the header can appear once per such competition. It is
     * also the last-resort selection.
     */
    private val defaultPhaseItems: Lazy<List<StatsPhaseDropDownSelectorData>> = lazy {
        listOf(
            StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader(
                title = ComposeStringBuilder(R.string.match_card_mini_card_stats),
                iconResourceId = (uiResources.getResourcesForCompetition(
                    competitionId = competitionId,
                    seasonId = season,
                    competitionPhase = when (statsPhase) {
                        CompetitionPhaseModel.PREQUALIFYING -> ThemeCompetitionPhase.PREQUALIFYING
                        CompetitionPhaseModel.QUALIFYING -> ThemeCompetitionPhase.QUALIFYING
                        CompetitionPhaseModel.TOURNAMENT -> ThemeCompetitionPhase.TOURNAMENT
                        // This when lists every case instead of using else, so a new
                        // CompetitionPhaseModel constant makes it stop compiling.
                        CompetitionPhaseModel.ALL -> null
                        null -> null
                    }
                ) as CoreUiResources).getCompetitionLogo(null),
                competitionId = competitionId,
                phase = CompetitionPhaseModel.ALL
            )
        )
    }

    /**
     * The steps must run in order: the share check and the screen state both need the selected
     * dropdown item.
     */
    init {
        viewModelScope.launch {
            // Remote-settings and helper lookups for every competition run off the main thread,
            // and the coroutine then resumes on viewModelScope's dispatcher.
            val (availableDropdownItems, selectedDropdownItem) = withContext(
                Dispatchers.IO
            ) {
                loadDropdownItems(competitionId)
            }

            // Sharing is enabled only when a share URL exists for the selected item's phase in the
            // current app language.
            val isShareEnabled = rsRepository.getShareUrl(
                competitionId = competitionId,
                phase = selectedDropdownItem.phase.name,
                language = LanguageHelper.getCurrentLanguage(),
            ) != null

            // The tab given as a navigation argument is used if present, otherwise OVERVIEW.
            val tabType = savedStateHandle.get<StatsHubTabType>("initialTab")
            val initialTab = tabType ?: StatsHubTabType.OVERVIEW

            // This takes the first gender value of the competition and throws if that value is
            // empty.
            val gender =
                rsRepository.getCompetition(competitionId).gender.first()
            // Every tab type is offered, and the selected phase comes from the dropdown result,
            // not directly from the argument.
            val hubScreenState = StatsHubScreenState(
                selectedTab = initialTab,
                gender = gender,
                tabs = StatsHubTabType.entries,
                statsPhases = availableDropdownItems,
                selectedPhase = selectedDropdownItem,
                season = season,
                backgroundResId = (uiResources.getResourcesForCompetition(
                    competitionId = competitionId,
                    seasonId = season,
                    competitionPhase = when (statsPhase) {
                        CompetitionPhaseModel.PREQUALIFYING -> ThemeCompetitionPhase.PREQUALIFYING
                        CompetitionPhaseModel.QUALIFYING -> ThemeCompetitionPhase.QUALIFYING
                        CompetitionPhaseModel.TOURNAMENT -> ThemeCompetitionPhase.TOURNAMENT
                        else -> null
                    }
                ) as CoreUiResources).getStatsHubHeaderBackground(),
                isShareEnabled = isShareEnabled
            )

            // Success is published only here; if any lookup above throws, the state is never
            // updated.
            mutableState.value = UIState.Success(
                data = hubScreenState
            )
        }
    }

    /**
     * Returns the flattened dropdown list together with the item to preselect, which is always
     * taken from that list or from the default items.
     */
    private suspend fun loadDropdownItems(competitionId: String): Pair<List<StatsPhaseDropDownSelectorData>, StatsPhaseDropDownSelectorData> {
        val allCompetitionsWithStats =
            rsRepository.getCompetitionsByType(
                type = CoreContent.Type.STATISTICS,
                competitionCode = competitionId,
            )
        // Each competition with statistics content yields its own list of items, and these lists
        // are flattened into one dropdown in the order the competitions arrive.
        val availableDropdownItems = allCompetitionsWithStats.map { competition ->

            val c = competitionHelper.getCompetitionById(competition.competitionCode.orEmpty())

            // Load the content for the competition. If phases are available, use them,
            // otherwise fall back to the default items
            val content = rsRepository.getContent2(
                type = CoreContent.Type.STATISTICS,
                competitionId = c.competitionId,
            )
            // The entries here are treated as phase names and must match CompetitionPhaseModel
            // constants.
            val phases = content?.phasesAsCompetitions

            // Load the active season
            val statsSeason =
                statsConfiguration.getActiveSeason(c.competitionId.orEmpty())

            // Build the dropdown items from the content phases
            val statsPhaseDropDownSelectorData =
                if (phases != null) {
                    // valueOf throws IllegalArgumentException for a name that is not a
                    // CompetitionPhaseModel constant, which aborts the whole load.
                    phases.map { it ->
                        val compPhase = CompetitionPhaseModel.valueOf(it)
                        // Icons use the competition's active statistics season, not the screen's
                        // season argument.
                        val resourcesForCompetition = uiResources.getResourcesForCompetition(
                            competitionId = c.competitionId.orEmpty(),
                            seasonId = statsSeason,
                            competitionPhase = ThemeCompetitionPhase.fromName(it),
                        )
                        // The title is the competition name localised for that season and phase.
                        StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader(
                            title = ComposeStringBuilder(
                                c.competitionNameForLang(
                                    season = statsSeason,
                                    phase = compPhase.name,
                                ),
                            ),
                            iconResourceId = (resourcesForCompetition as CoreUiResources).getCompetitionLogo(
                                null
                            ),
                            competitionId = c.competitionId.orEmpty(),
                            phase = compPhase
                        )
                    }
                } else {
                    // With no phase data, the competition gets only the generic stats header,
                    // whose phase is ALL.
                    defaultPhaseItems.value
                }

            statsPhaseDropDownSelectorData
        }.flatten()

        // Selection falls back in three steps. First, the item whose phase matches the argument.
        // Otherwise, the item matching the remote statistics phase, which defaults to TOURNAMENT.
        // Otherwise, the default header. For example, with no argument, a remote phase of
        // "QUALIFYING" and items for QUALIFYING and TOURNAMENT, the QUALIFYING item is chosen.
        val selectedDropdownItem =
            availableDropdownItems.firstOrNull { it.phase == statsPhase } ?: run {
                val statisticPhase =
                    rsRepository.getStatisticsPhase(competitionId)?.let {
                        CompetitionPhaseModel.valueOf(
                            it
                        )
                    } ?: CompetitionPhaseModel.TOURNAMENT
                availableDropdownItems.firstOrNull { dropDownItem -> dropDownItem.phase == statisticPhase }
                    ?: defaultPhaseItems.value.first()
            }
        return Pair(availableDropdownItems, selectedDropdownItem)
    }

    /**
     * The state update and share recheck run only after loading has finished, but the tracking
     * event is sent in every case.
     */
    fun onPhaseSelected(newPhase: StatsPhaseDropDownSelectorData) {
        // Update the state with the new phase
        if (mutableState.value is UIState.Success) {
            val currentState = (mutableState.value as UIState.Success<StatsHubScreenState>).data
            val isShareEnabled = rsRepository.getShareUrl(
                competitionId = competitionId,
                phase = newPhase.phase.name,
                language = LanguageHelper.getCurrentLanguage(),
            ) != null
            // copy keeps the selected tab and everything else, changing only the phase and the
            // share flag.
            val updatedState = currentState.copy(selectedPhase = newPhase, isShareEnabled = isShareEnabled)
            mutableState.value = UIState.Success(updatedState)
        }
        val globalStatPhaseId = newPhase.phase
        // Selecting ALL gives an empty event name and action, and the event is still sent with
        // them.
        var eventName = when (globalStatPhaseId) {
            CompetitionPhaseModel.PREQUALIFYING -> "change_phase_prequalifiers"
            CompetitionPhaseModel.QUALIFYING -> "change_phase_qualifiers"
            CompetitionPhaseModel.TOURNAMENT -> "change_phase_tournament"
            CompetitionPhaseModel.ALL -> ""
        }
        var labelAction = when (globalStatPhaseId) {
            CompetitionPhaseModel.PREQUALIFYING -> "Change phase Prequalifiers"
            CompetitionPhaseModel.QUALIFYING -> "Change phase Qualifiers"
            CompetitionPhaseModel.TOURNAMENT -> "Change phase Tournament"
            CompetitionPhaseModel.ALL -> ""
        }
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = eventName,
                action = labelAction,
                label = "stats",
            )
        )
    }
    /**
     * While the state is still Loading, the selection is dropped rather than stored for later.
     */
    fun onTabSelected(selectedTab: StatsHubTabType) {
        // Update the state with the new tab
        if (mutableState.value is UIState.Success) {
            val currentState = (mutableState.value as UIState.Success<StatsHubScreenState>).data
            val updatedState = currentState.copy(selectedTab = selectedTab)
            mutableState.value = UIState.Success(updatedState)
        }
    }
}
